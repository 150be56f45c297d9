/*
 * Confirms a finished e-coupon use by showing the coupon name and the details of that use, then
 * tells the target fragment. newInstance packs a RedeemHistory and an ECouponUseResult into the
 * arguments, and onCreate unpacks them. setupViewData, run from onViewCreated, copies them into
 * the text views. Both the confirm button and a tap on the root view call the target fragment's
 * onActivityResult with RESULT_OK and no data, then dismiss. Without a target fragment set, the
 * dialog only closes.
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
import com.belbera.malls.model.ECouponUseResult
import com.belbera.malls.model.RedeemHistory
import com.belbera.malls.widget.common.FortuneMallButton
import com.belbera.malls.widget.common.FortuneMallTextView

class ECouponUseSuccessDialog : FullScreenSlideUpDialogFragment() {

    /**
     * Null if the argument is missing; the coupon name view then keeps its layout text.
     */
    private var redeemHistory: RedeemHistory? = null
    /**
     * Null if the argument is missing; all five detail views then keep their layout text.
     */
    private var eCouponUseResult: ECouponUseResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenNormalDialogStyle)
        redeemHistory = arguments?.getParcelable(INTENT_REDEEM_HISTORY_KEY)
        eCouponUseResult = arguments?.getParcelable(INTENT_E_COUPON_USE_RESULT_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_e_coupon_use_success_dialog_view, container)
    }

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
            // Sends the same result as the confirm button. With no Intent attached, the caller can
            // tell this result apart only by its request code.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
            dismiss()
        }
    }

    private fun setupViewData() {
        // The coupon name is the only value taken from the redeem history; every other field comes
        // from the use result.
        redeemHistory?.let {
            requireView().findViewById<FortuneMallTextView>(R.id.eCouponDetailCouponName)?.text =
                it.eCouponName
        }

        eCouponUseResult?.let {
            requireView().findViewById<FortuneMallTextView>(R.id.eCouponDetailRefNo)?.text =
                it.refNo
            requireView().findViewById<FortuneMallTextView>(R.id.eCouponDetailMall)?.text =
                it.mallName
            requireView().findViewById<FortuneMallTextView>(R.id.eCouponDetailShop)?.text =
                it.shopName
            requireView().findViewById<FortuneMallTextView>(R.id.eCouponDetailQuantity)?.text =
                it.quantityUsed.toString()
            // The sign string is put directly before valueUsed with no separator, so a valueUsed
            // of 50 shows as the sign immediately followed by 50.
            requireView().findViewById<FortuneMallTextView>(R.id.eCouponDetailCouponValue)
                ?.text = String.format(
                "%s%s",
                getString(R.string.eCouponDetailECouponValueDollarSign),
                it.valueUsed
            )
        }

        requireView().findViewById<FortuneMallButton>(R.id.confirmButton)?.setOnClickListener {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
            dismiss()
        }
    }

    companion object {
        /**
         * This class never reads this constant; it is public for callers, who compare it with the
         * request code that comes back.
         */
        const val INTENT_REQUEST_KEY = 2939
        private const val INTENT_REDEEM_HISTORY_KEY = "intent_redeem_history_key"
        private const val INTENT_E_COUPON_USE_RESULT_KEY = "intent_e_coupon_use_result_key"

        fun newInstance(redeemHistory: RedeemHistory, eCouponUseResult: ECouponUseResult) =
            ECouponUseSuccessDialog().apply {
                arguments =
                    Bundle().apply {
                        putParcelable(INTENT_REDEEM_HISTORY_KEY, redeemHistory)
                        putParcelable(INTENT_E_COUPON_USE_RESULT_KEY, eCouponUseResult)
                    }
            }
    }
}
