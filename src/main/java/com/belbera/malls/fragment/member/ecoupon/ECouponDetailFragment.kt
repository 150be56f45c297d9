/*
 * Shows one e-coupon from the navigation args and lets the user pick a quantity, enter a shop code
 * and then use the coupon. onCreate injects dependencies, takes a fragment-scoped view model and
 * an activity-scoped shared one, and records the current locale; onViewCreated feeds the redeem
 * history to the view model, wires LiveData observers and click listeners, and leaves if the
 * language changed. A completed shop code is checked through the view model on the io scheduler.
 * The confirm button opens a dialog whose OK result triggers eCouponUse, and a success dialog's OK
 * then notifies the shared view model and goes back. Every Rx subscription is kept in one
 * CompositeDisposable until onDestroy.
 */
package com.belbera.malls.fragment.member.ecoupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.fragment.dialog.ECouponConfirmDialog
import com.belbera.malls.fragment.dialog.ECouponUseSuccessDialog
import com.belbera.malls.fragment.dialog.ErrorDialog
import com.belbera.malls.model.ECouponUseResult
import com.belbera.malls.tool.UserController
import com.belbera.malls.tool.extension.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_e_coupon_detail.*
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max

class ECouponDetailFragment : BaseFragment() {

    @Inject
    lateinit var userController: UserController

    @Inject
    lateinit var fortuneMallApiService: FortuneMallApiService

    private val args by navArgs<ECouponDetailFragmentArgs>()

    private lateinit var viewModel: ECouponDetailViewModel
    private lateinit var sharedViewModel: ECouponDetailSharedViewModel

    /**
     * Captured once in onCreate, while onViewCreated runs again each time the view is rebuilt from
     * the back stack, so the two can differ after a language switch.
     */
    private var originalLocale: Locale? = null

    /**
     * Disposed in onDestroy rather than with the view, so callbacks can still arrive after the
     * view is gone; they reach views only through nullable synthetic accessors.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortuneApplication.component.inject(this)

        // Scoped to the activity, so other fragments that fetch the same class from the activity
        // receive eCouponUsedEvent.
        sharedViewModel =
            ViewModelProviders.of(requireActivity()).get(ECouponDetailSharedViewModel::class.java)
        viewModel = ViewModelProviders.of(this).get(ECouponDetailViewModel::class.java)

        originalLocale = localizationController.currentLocale
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_e_coupon_detail, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setRedeemHistoryData(args.redeemHistory)
        setupObservable()
        setViewData()

        // Leave this screen when the app language changed after it was created
        val initialLang = originalLocale?.language
        // A null start language skips the check; for example, created under "en" and now "zh", the
        // screen pops itself.
        if (initialLang != null && initialLang != localizationController.currentLocale.language) {
            Timber.d("Detect language changed")
            findNavController().popBackStack()
        }
    }

    override fun getToolbarTitle(): String? = null
    override fun isShowToolbarBackBtn(): Boolean = true

    override fun onLanguageUpdated() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Matches the request code given to ECouponConfirmDialog in showConfirmDialog.
            2938 -> {
                if(resultCode == Activity.RESULT_OK) {
                    onConfirmUseCoupon()
                }
            }
            // Matches the request code given to ECouponUseSuccessDialog in onCouponUseSuccess.
            2939 -> {
                if(resultCode == Activity.RESULT_OK) {
                    // Emitted before navigating back, so listeners on the shared view model learn
                    // of the use first.
                    sharedViewModel.eCouponUsedEvent.onNext(Unit)
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun setupObservable() {
        viewModel.selectedQuantity.observe(viewLifecycleOwner) {
            eCouponDetailQuantityTextView?.text = it.toString()
            // A null valueEach counts as 0, so the shown total becomes zero whatever the quantity.
            setCouponValue(args.redeemHistory.valueEach ?: 0 , it)
        }
        viewModel.selectedQuantityMinusBtnEnable.observe(viewLifecycleOwner) {
            eCouponDetailQuantityMinusBtn?.isEnabled = it
        }
        viewModel.selectedQuantityPlusBtnEnable.observe(viewLifecycleOwner) {
            eCouponDetailQuantityPlusBtn?.isEnabled = it
        }

        // Null only when the input view is absent, and then no box listener is attached.
        val shopCodeLength = shopCodeInputView?.itemCount
        val shopCodeBgList = listOf(
            eCouponShopCodeBg1,
            eCouponShopCodeBg2,
            eCouponShopCodeBg3,
            eCouponShopCodeBg4,
            eCouponShopCodeBg5,
            eCouponShopCodeBg6
        )
        val shopCodeStarList = listOf(
            eCouponShopCodeStar1,
            eCouponShopCodeStar2,
            eCouponShopCodeStar3,
            eCouponShopCodeStar4,
            eCouponShopCodeStar5,
            eCouponShopCodeStar6
        )
        if (shopCodeLength != null) {
            shopCodeInputView?.addTextChangedListener { inputStr ->
                inputStr?.let {
                    // Assumes itemCount is at most six, the size of both lists. With six boxes and
                    // input "123", boxes 0–2 are enabled with stars shown and 3–5 are disabled
                    // with stars gone.
                    for (i in 0 until shopCodeLength) {
                        shopCodeBgList[i].isEnabled = i < inputStr.length
                        shopCodeStarList[i].visibility = if (i < inputStr.length) View.VISIBLE else View.GONE
                    }
                }
            }
        }

        // Hands the whole entered string on to the server-side shop-code check.
        shopCodeInputView?.setOtpCompletionListener { inputStr ->
            onShopCodeInputCompletion(inputStr)
        }

        viewModel.nextBtnEnable.observe(viewLifecycleOwner) {
            confirmButton?.isEnabled = it
        }
    }

    private fun setViewData() {
        val redeemHistory = args.redeemHistory

        eCouponDetailCouponName?.text = redeemHistory.eCouponName

        eCouponDateValidDate?.text = String.format("%s%s", getString(R.string.eCouponDetailValidDateLabel), redeemHistory.endDate)

        redeemHistoryQtyCanUse?.let {
            // Remaining count is quantity minus quantityUsed, each null treated as 0; 5 and 2 give
            // 3.
            it.text = String.format(getString(R.string.eCouponDetailQtyCanUse), (redeemHistory.quantity ?: 0) - (redeemHistory.quantityUsed ?: 0))
        }

        eCouponDetailMall?.text = args.eCouponCheckResult.mallName

        eCouponDetailShop?.text = args.eCouponCheckResult.shopName

        // A missing daily allowance is shown as "0".
        eCouponDetailNumberOfCouponCanUseToday?.text = (redeemHistory.allowedToUseTodayQty?.toString() ?: "0")

        // Uses at least one unit so a value appears before the quantity LiveData has one;
        // valueEach 50 with no quantity shows 50.
        setCouponValue(redeemHistory.valueEach ?: 0, max(viewModel.selectedQuantity.value ?: 0, 1))

        eCouponDetailQuantityMinusBtn?.setOnClickListener {
            viewModel.onSelectQuantityMinusClicked()
        }

        eCouponDetailQuantityPlusBtn?.setOnClickListener {
            viewModel.onSelectQuantityPlusClicked()
        }

        confirmButton?.setOnClickListener {
            showConfirmDialog()
        }
    }

    /**
     * Prefixes the dollar-sign string resource to valueEach × selectedQuantity; 50 and 3 give the
     * sign followed by 150.
     */
    private fun setCouponValue(valueEach: Int, selectedQuantity: Int) {
        eCouponDetailCouponValue?.text = String.format("%s%s",
            getString(R.string.eCouponDetailECouponValueDollarSign),
            valueEach * selectedQuantity
        )
    }

    /**
     * Hides the keyboard and shows progress before the network call; both result branches hide the
     * progress again.
     */
    private fun onShopCodeInputCompletion(shopCode: String) {
        val scannedQRCodeData = args.scannedQRCodeData
        shopCodeInputView?.let {
            hideKeyboard(it)
        }
        showProgressBar()
        val disposable = viewModel.eCouponShopCodeCheck(scannedQRCodeData, shopCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("E-Coupon passcode check success and valid")
                // Only a successful check passes the code to the view model.
                viewModel.onShopCodeCheckResultValid(shopCode)
                hideProgressBar()
            }, { error ->
                Timber.w(error, "E-Coupon passcode check failed / invalid")
                // The dialog text is a fixed resource and ignores the message, but no dialog
                // appears when the error has no message.
                error.message?.let {
                    ErrorDialog.newInstance(getString(R.string.eCouponDetailShopCodeError), null).show(parentFragmentManager, null)
                }
                hideProgressBar()
            })
        compositeDisposable.plusAssign(disposable)
    }

    private fun showConfirmDialog() {
        val redeemHistory = args.redeemHistory
        val eCouponCheckResult = args.eCouponCheckResult
        // A null quantity is passed to the dialog as 0.
        val selectedQuantity = viewModel.selectedQuantity.value ?: 0
        val dialog = ECouponConfirmDialog.newInstance(redeemHistory, eCouponCheckResult, selectedQuantity)
        // The target fragment lets the dialog's result come back through onActivityResult with
        // this request code.
        dialog.setTargetFragment(this, 2938)
        dialog.show(parentFragmentManager, null)
    }

    private fun onConfirmUseCoupon() {
        val scannedQRCodeData = args.scannedQRCodeData
        showProgressBar()
        // Runs only after the confirm dialog returns RESULT_OK.
        val disposable = viewModel.eCouponUse(scannedQRCodeData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("E-Coupon use success")
                onCouponUseSuccess(it)
                hideProgressBar()
            }, {
                // Failure only logs and hides progress; the user sees no error dialog here.
                Timber.w(it, "E-Coupon use failed")
                hideProgressBar()
            })
        compositeDisposable.plusAssign(disposable)
    }

    private fun onCouponUseSuccess(eCouponUseResult: ECouponUseResult) {
        val redeemHistory = args.redeemHistory
        val dialog = ECouponUseSuccessDialog.newInstance(redeemHistory, eCouponUseResult)
        // Its RESULT_OK makes onActivityResult send the used event and leave the screen.
        dialog.setTargetFragment(this, 2939)
        dialog.show(parentFragmentManager, null)
    }
}
