/*
 * Shows one redeem history record in a full-screen, slide-up dialog. The record arrives in the
 * arguments bundle. Its fields fill the text views and its redeem code is drawn as a QR bitmap,
 * while the user name comes from the userHomeEvent stream. onCreate injects dependencies and reads
 * the record, onViewCreated fills the view and starts the subscription, and onDestroy disposes it.
 */
package com.belbera.malls.fragment.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.model.RedeemHistory
import com.belbera.malls.tool.LocalizationController
import com.belbera.malls.tool.QRCodeGenerateHelper
import com.belbera.malls.tool.UserController
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.util.Utility
import com.belbera.malls.widget.common.FortuneMallTextView
import com.google.zxing.BarcodeFormat

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import javax.inject.Inject

class PointHistoryRedeemQRCodeDialog : FullScreenSlideUpDialogFragment() {

    /**
     * Null when the arguments carry no record; setupViewData then leaves every field as the layout
     * defines it.
     */
    private var redeemHistory: RedeemHistory? = null


    @Inject
    lateinit var userController: UserController

    @Inject
    lateinit var localizationController: LocalizationController

    /**
     * Holds the user name subscription so that onDestroy can dispose it.
     */
    private val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var qrCodeGenerateHelper: QRCodeGenerateHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect before the dialog is created, which is why it is called here
        // rather than later.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenNormalDialogStyle)

        FortuneApplication.component.inject(this)

        redeemHistory = arguments?.getParcelable(INTENT_REDEEM_HISTORY_KEY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_redeem_history_qrcode_view, container)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The animation style and transparent status bar are applied to the window of the dialog
        // the base class built; both are skipped if there is no window.
        dialog.window?.let {
            it.attributes?.windowAnimations = R.style.FullScreenNormalDialogStyle
            it.statusBarColor = Color.TRANSPARENT
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewData()

        setupObservable()

        // The listener is on the root view, so any tap that no child consumes closes the dialog.
        view.setOnClickListener { dismiss() }
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun setupViewData() {

        redeemHistory?.let { redeemHistory ->
            requireView().findViewById<FortuneMallTextView>(R.id.redeemHistoryGiftName)?.text = redeemHistory.giftName
            requireView().findViewById<FortuneMallTextView>(R.id.redeemHistoryPlace)?.text = redeemHistory.mallName
            requireView().findViewById<FortuneMallTextView>(R.id.redeemHistoryDate)?.text = redeemHistory.registerDate
            // The quantity label and value are shown only when quantity is non-null, and the value
            // is converted with toInt before display.
            redeemHistory.quantity?.let { quantity ->
                requireView().findViewById<FortuneMallTextView>(R.id.redeemHistoryQuantity)?.text =
                    quantity.toInt().toString()

                requireView().findViewById<FortuneMallTextView>(R.id.redeemHistoryQuantityLabel)?.visibility =
                    View.VISIBLE
                requireView().findViewById<FortuneMallTextView>(R.id.redeemHistoryQuantity)?.visibility = View.VISIBLE
            } ?: run {
                requireView().findViewById<FortuneMallTextView>(R.id.redeemHistoryQuantityLabel)?.visibility =
                    View.GONE
                requireView().findViewById<FortuneMallTextView>(R.id.redeemHistoryQuantity)?.visibility = View.GONE
            }

            requireView().findViewById<FortuneMallTextView>(R.id.redeemHistoryExpireDate)?.text = redeemHistory.endDate

            val qrImageView = requireView().findViewById<ImageView>(R.id.redeemHistoryQRCode)

            // The redeem code is encoded as a 300 by 300 QR bitmap and loaded into the image view
            // center-inside.
            Utility.glideSetImageCenterInside(
                context,
                qrImageView,
                qrCodeGenerateHelper.encodeAsBitmap(
                    redeemHistory.redeemCode ?: "",
                    BarcodeFormat.QR_CODE,
                    300,
                    300
                )
            )
        }
    }

    private fun setupObservable() {

        // Each emitted event replaces the user name text with the value LocalizationController
        // picks from the holder built from the event's names. The view update happens on the main
        // thread, and errors are only logged.
        compositeDisposable += userController.userHomeEvent
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                requireView().findViewById<FortuneMallTextView?>(R.id.redeemHistoryUserName)?.text =
                    localizationController.getValue(LocalizationController.LocalizationHolder(it.nameEn, it.nameCn, it.nameCn))
            }, { Timber.w(it) })

    }

    companion object {

        /**
         * The same key is used by newInstance to write the record and by onCreate to read it back.
         */
        private const val INTENT_REDEEM_HISTORY_KEY = "intent_redeem_history_key"

        fun newInstance(redeemHistory: RedeemHistory): PointHistoryRedeemQRCodeDialog {
            val f = PointHistoryRedeemQRCodeDialog()
            val args = Bundle()
            args.putParcelable(INTENT_REDEEM_HISTORY_KEY, redeemHistory)
            f.arguments = args
            return f
        }
    }

}
