/*
 * Shows a full-screen confirmation of an e-coupon redemption: the mall, shop, coupon name,
 * quantity and total value. newInstance puts the redeem history, the check result and the quantity
 * into the arguments. onCreate reads them back into fields, and setupViewData fills the text views
 * once the view exists. Confirm reports RESULT_OK to the target fragment and then dismisses.
 * Cancel, or a tap on the empty area, only dismisses, so the target gets no callback at all in
 * that case.
 */
package com.belbera.malls.fragment.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belbera.malls.R
import com.belbera.malls.model.ECouponCheckResult
import com.belbera.malls.model.RedeemHistory
import com.belbera.malls.widget.common.FortuneMallButton
import com.belbera.malls.widget.common.FortuneMallTextView

/**
 * ECoupon confirm
 * ------------------------------------------------
 *
 */
class ECouponConfirmDialog : FullScreenSlideUpDialogFragment() {

    companion object {
        const val INTENT_REQUEST_KEY = 2938

        private const val INTENT_REDEEM_HISTORY_KEY = "intent_redeem_history_key"
        private const val INTENT_E_COUPON_CHECK_RESULT_KEY = "intent_e_coupon_check_result_key"
        private const val INTENT_SELECTED_QUANTITY_KEY = "intent_selected_quantity_key"

        /**
         * All three values travel in the arguments bundle, so they are still available when the
         * fragment is recreated.
         */
        fun newInstance(redeemHistory: RedeemHistory, eCouponCheckResult: ECouponCheckResult, selectedQuantity: Int): ECouponConfirmDialog {
            val dialog = ECouponConfirmDialog()
            val bundle = Bundle()
            bundle.putParcelable(INTENT_REDEEM_HISTORY_KEY, redeemHistory)
            bundle.putParcelable(INTENT_E_COUPON_CHECK_RESULT_KEY, eCouponCheckResult)
            bundle.putInt(INTENT_SELECTED_QUANTITY_KEY, selectedQuantity)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * This stays null when the argument is missing, and setupViewData then skips the fields that
     * depend on it.
     */
    private var redeemHistory: RedeemHistory? = null
    private var eCouponCheckResult: ECouponCheckResult? = null
    private var selectedQuantity: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenNormalDialogStyle)

        redeemHistory = arguments?.getParcelable(INTENT_REDEEM_HISTORY_KEY)
        eCouponCheckResult = arguments?.getParcelable(INTENT_E_COUPON_CHECK_RESULT_KEY)
        // getInt already falls back to 0 for a missing key; the elvis operator covers the case
        // where arguments itself is null.
        selectedQuantity = arguments?.getInt(INTENT_SELECTED_QUANTITY_KEY, 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.layout_e_coupon_confirm_dialog_view, container)

    /**
     * The window setup matches DeleteAccountDialog: it uses the dialog style for the window
     * animation and gives the status bar a transparent colour.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            attributes?.windowAnimations = R.style.FullScreenNormalDialogStyle
            statusBarColor = Color.TRANSPARENT
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewData()

        view.setOnClickListener {
            // Tapping the empty area closes the dialog
            dismiss()
        }
    }

    private fun setupViewData() {
        eCouponCheckResult?.let {
            // The safe call on findViewById skips, without an error, any view that the layout does
            // not contain.
            requireView().findViewById<FortuneMallTextView>(R.id.eCouponDetailMall)?.text = it.mallName
            requireView().findViewById<FortuneMallTextView>(R.id.eCouponDetailShop)?.text = it.shopName
        }
        // The quantity is filled in even when both parcelables are null, and it then shows 0 if
        // the argument was absent.
        requireView().findViewById<FortuneMallTextView>(R.id.eCouponDetailQuantity)?.text = selectedQuantity.toString()

        redeemHistory?.let {
            requireView().findViewById<FortuneMallTextView>(R.id.eCouponDetailCouponName)?.text = it.eCouponName
            // The total is valueEach multiplied by the quantity, placed after the currency-sign
            // string. For example, with valueEach 50 and quantity 3, the sign string is followed
            // by 150. A null valueEach counts as 0.
            val valueText = String.format("%s%s",
                getString(R.string.eCouponDetailECouponValueDollarSign),
                (it.valueEach ?: 0) * selectedQuantity)
            requireView().findViewById<FortuneMallTextView>(R.id.eCouponDetailCouponValue)?.text = valueText
        }

        // Cancel sends no result to the target, unlike confirm.
        requireView().findViewById<FortuneMallButton>(R.id.cancelButton)?.setOnClickListener {
            dismiss()
        }

        requireView().findViewById<FortuneMallButton>(R.id.confirmButton)?.setOnClickListener {
            // No data is returned; the result carries only the request code and RESULT_OK.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
            dismiss()
        }
    }

}
