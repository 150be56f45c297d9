/*
 * Shows, in a full-screen dialog, the names of the shops where an e-coupon can be used.
 * newInstance stores the shop list in the argument bundle as a Parcelable array, and onCreate
 * reads it back into merchantShopList. Once the layout exists, onViewCreated calls setupViewData,
 * which joins the names into one text. It also makes the OK button and the root view close the
 * dialog.
 */
package com.belbera.malls.fragment.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belbera.malls.R
import com.belbera.malls.model.MerchantShop
import com.belbera.malls.widget.common.FortuneMallButton
import com.belbera.malls.widget.common.FortuneMallTextView

class ECouponLocationDialog : FullScreenSlideUpDialogFragment() {

    /**
     * Null when no list or a null list was passed to newInstance, in which case the shop text is
     * left empty.
     */
    private var merchantShopList: Array<Parcelable>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenNormalDialogStyle)
        merchantShopList = arguments?.getParcelableArray(INTENT_MERCHANT_SHOP_LIST_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_e_coupon_use_location_view, container)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            // The same style resource also supplies the window's enter and exit animations.
            attributes?.windowAnimations = R.style.FullScreenNormalDialogStyle
            statusBarColor = Color.TRANSPARENT
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewData()
        // A tap anywhere on the root view that a child does not consume closes the dialog.
        view.setOnClickListener {
            dismiss()
        }
    }

    private fun setupViewData() {
        // One shop name per line
        val shopNames = StringBuilder()
        // filterIsInstance drops elements that are not MerchantShop, so a wrongly typed array
        // gives an empty text instead of a cast error. For shops A, B and C the result is
        // "A\nB\nC", because the (index + 1) < size check leaves out the newline after the last
        // name.
        merchantShopList?.filterIsInstance<MerchantShop>()?.let {
            it.forEachIndexed { index, merchantShop ->
                shopNames.append(merchantShop.shopName)
                if ((index + 1) < it.size) {
                    shopNames.append("\n")
                }
            }
        }
        // requireView works here only because setupViewData runs from onViewCreated; calling it
        // before the view exists would throw.
        requireView().findViewById<FortuneMallTextView>(R.id.eCouponShopNames)?.text =
            shopNames.toString()

        requireView().findViewById<FortuneMallButton>(R.id.okButton)?.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val INTENT_MERCHANT_SHOP_LIST_KEY = "intent_merchant_shop_list_key"

        fun newInstance(merchantShopList: List<MerchantShop>?) = ECouponLocationDialog().apply {
            arguments =
                Bundle().apply {
                    putParcelableArray(
                        INTENT_MERCHANT_SHOP_LIST_KEY,
                        merchantShopList?.toTypedArray()
                    )
                }

        }
    }
}
