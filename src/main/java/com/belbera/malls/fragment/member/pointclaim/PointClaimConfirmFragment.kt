/*
 * Shows the confirmation screen for redeeming a gift with points and sends the redeem request. The
 * gift, the quantity and the optional full gift come from the navigation arguments. onViewCreated
 * fills the views first and then attaches listeners. The typed phone number is copied into the
 * view model, and together with the checkbox it decides whether the next button is enabled.
 * Pressing next calls either the eCoupon or the gift redeem method, chosen by the full gift's
 * type, and a true result shows a dialog that returns to member home.
 */
package com.belbera.malls.fragment.member.pointclaim

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belbera.malls.R
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.fragment.dialog.ECouponLocationDialog
import com.belbera.malls.model.Gift
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.util.Utility
import com.belbera.malls.widget.common.FortuneMallEditText
import com.belbera.malls.widget.common.FortuneMallTextView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@SuppressLint("CheckResult")
class PointClaimConfirmFragment : BaseFragment() {

    /**
     * Assigned in onCreate, which runs before onViewCreated attaches the phone listener that
     * writes to it.
     */
    private lateinit var model: PointClaimConfirmViewModel
    private val args: PointClaimConfirmFragmentArgs by navArgs()

    /**
     * Collects redeem subscriptions; it is disposed in onDestroy, so it lives as long as the
     * fragment, not its view.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun getToolbarTitle(): String? = null

    override fun isShowToolbarBackBtn(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProviders.of(this)[PointClaimConfirmViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_point_claim_confirm, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the eCoupon checkbox is ticked here before setupView attaches its change
        // listener, so the next button is not re-evaluated until the phone text changes.
        setupViewData(args.gift, args.userSelectedQuantity)
        setupView()
        setupViewEvent()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    private fun setupViewData(gift: Gift, quantity: Int) {
        val imageView: ImageView? = requireView().findViewById(R.id.pointClaimDetailImageView)
        Utility.glideSetImageCenterInside(context, imageView, gift.image)

        val nameText: FortuneMallTextView? = requireView().findViewById(R.id.giftNameTextView)
        nameText?.text = gift.name

        // A gift without points counts as 1 point per item. For example, 300 points times quantity
        // 2 gives 600, and null points with quantity 3 gives 3.
        val point = (gift.points ?: 1) * quantity

        val pointTypeLabel: String = getString(R.string.memberHomeCardPointLabel)
        // The label follows the digits with no separator, so the span boundary below is exactly
        // the digit count.
        val pointContent = "$point$pointTypeLabel"

        val redeemPoint = SpannableString(pointContent)
        // The first span keeps the digits at full size and the second shrinks the label to 80%.
        // For "600" plus the label, the spans are 0..3 and 3..end.
        redeemPoint.setSpan(
            RelativeSizeSpan(1.0f),
            0,
            point.toString().length,
            0
        )
        redeemPoint.setSpan(
            RelativeSizeSpan(0.8f),
            point.toString().length,
            pointContent.length,
            0
        )

        val tvPoint: FortuneMallTextView? = requireView().findViewById(R.id.pointClaimPointText)
        tvPoint?.text = redeemPoint

        val tvExpire: FortuneMallTextView? = requireView().findViewById(R.id.pointClaimExpireText)
        tvExpire?.text = gift.endDate

        // gift detail 可以查到店家 可領取 eCoupon
        if (args.fullGift?.type == Gift.Type.ECoupon) {
            val tvUseRedeemPlace: FortuneMallTextView? = requireView().findViewById(R.id.pointClaimPlaceTitle)
            tvUseRedeemPlace?.text = resources.getString(R.string.eCouponUseLocation)

            val tvPlaceText: FortuneMallTextView? = requireView().findViewById(R.id.pointClaimPlaceText)
            tvPlaceText?.text = resources.getString(R.string.eCouponParticipatingShopsLabel)
            tvPlaceText?.setOnClickListener {
                ECouponLocationDialog.newInstance(gift.merchantShops)
                    .show(parentFragmentManager, null)
            }

            // E Coupon Checkbox預設皆為true
            val checkbox: CheckBox? = view?.findViewById(R.id.pointClaimCheckbox)
            // This branch leaves the checkbox and its text at the visibility the layout gives
            // them; only the other branch forces them visible.
            checkbox?.isChecked = true
        } else {
            val tvUseRedeemPlace: FortuneMallTextView? = requireView().findViewById(R.id.pointClaimPlaceTitle)
            tvUseRedeemPlace?.text = resources.getString(R.string.pointClaimConfirmRedeemPlace)

            val tvPlaceText: FortuneMallTextView? = requireView().findViewById(R.id.pointClaimPlaceText)
            tvPlaceText?.text = gift.mallName

            val checkbox: CheckBox? = view?.findViewById(R.id.pointClaimCheckbox)
            checkbox?.visibility = View.VISIBLE

            val checkboxText: FortuneMallTextView? =
                view?.findViewById(R.id.pointClaimCheckboxText)
            checkboxText?.visibility = View.VISIBLE
            // The label's current layout text is used as the format pattern with the mall name as
            // its argument. The name appears only if that text holds a format specifier.
            checkboxText?.text = String.format(
                view?.findViewById<FortuneMallTextView?>(R.id.pointClaimCheckboxText)?.text?.toString().orEmpty(),
                gift.mallName
            )
        }
    }

    private fun setupView() {
        // 管理電話號碼Edittext
        val phoneEditText: FortuneMallEditText? = view?.findViewById(R.id.pointClaimReceiptPhone)
        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        phoneEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The whole current text is stored. Clearing the field stores an empty string, not
            // null.
            override fun afterTextChanged(s: Editable?) {
                // update data
                model.phone = s.toString()
                // Re-evaluated on every edit so that emptying the field disables the next button
                // at once.
                checkNextButtonValid()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // 管理checkbox勾選以維持button eanbled
        val redeemPlaceCheckbox: CheckBox? = view?.findViewById(R.id.pointClaimCheckbox)
        // Also fires when the label click in setupViewEvent toggles the box, so both routes update
        // the button.
        redeemPlaceCheckbox?.setOnCheckedChangeListener { _, _ ->
            checkNextButtonValid()
        }
    }

    private fun setupViewEvent() {

        val textCheckbox: FortuneMallTextView? = view?.findViewById(R.id.pointClaimCheckboxText)
        textCheckbox?.setOnClickListener {
            val checkbox: CheckBox? = view?.findViewById(R.id.pointClaimCheckbox)

            // A missing checkbox is treated as unchecked; with the safe call, nothing changes when
            // it is absent.
            checkbox?.isChecked = !(checkbox?.isChecked ?: false)
        }

        // 申請兌換禮品
        val tvNext: FortuneMallTextView? = view?.findViewById(R.id.nextButton)
        tvNext?.setOnClickListener {
            startGiftRedeem()
        }

        // 取消兌換禮品
        val tvCancel: FortuneMallTextView? = view?.findViewById(R.id.cancelButton)
        tvCancel?.setOnClickListener {
            findNavController().navigate(R.id.point_claim_confirm_to_member_home_action)
        }
    }

    /**
     * The button is enabled only with a non-empty phone field and a ticked checkbox. For example,
     * "0912" with the box unticked gives a disabled button at alpha 0.5.
     */
    private fun checkNextButtonValid() {
        val phoneEditText: FortuneMallEditText? = view?.findViewById(R.id.pointClaimReceiptPhone)
        // Counts raw characters, so a field holding only spaces still passes.
        val phoneLength = phoneEditText?.editableText?.length ?: 0

        val checkbox: CheckBox? = view?.findViewById(R.id.pointClaimCheckbox)
        val isCheckboxChecked = checkbox?.isChecked ?: false

        if (phoneLength > 0 && isCheckboxChecked) {
            view?.findViewById<FortuneMallTextView>(R.id.nextButton)?.isEnabled = true
            view?.findViewById<FortuneMallTextView>(R.id.nextButton)?.alpha = 1.0F
        } else {
            view?.findViewById<FortuneMallTextView>(R.id.nextButton)?.isEnabled = false
            view?.findViewById<FortuneMallTextView>(R.id.nextButton)?.alpha = 0.5F
        }
    }

    @SuppressLint("CheckResult")
    private fun startGiftRedeem() {
        // Returns before showing the progress bar when the fragment has no context.
        val context = context ?: return

        showProgressBar()

        // 應對禮品兌換與 EECoupon 兌換使用不同API
        val redeem: Single<Boolean> = if (args.fullGift?.type == Gift.Type.ECoupon) {
            model.eCouponRedeem(context, args.gift, args.userSelectedQuantity)
        } else {
            model.giftRedeem(context, args.gift, args.userSelectedQuantity)
        }

        // The request runs on the IO scheduler, and results are observed on the main thread
        // because the callbacks touch the dialog and the progress bar.
        val disposable = redeem
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ giftRedeemSuccess ->
                if (giftRedeemSuccess) {
                    showSuccessUploadDialog()
                }
                hideProgressBar()
            }, { throwable ->
                Timber.w(throwable, "Gift Redeem failed.")
                hideProgressBar()
            })

        compositeDisposable += disposable
    }

    private fun showSuccessUploadDialog() {
        // The dialog cannot be cancelled, so OK is the only way out; it takes the same navigation
        // action as the cancel button.
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setMessage(R.string.pointClaimSuccess)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setPositiveButton(R.string.commonOk) { _: DialogInterface, _: Int ->
            findNavController().navigate(R.id.point_claim_confirm_to_member_home_action)
        }

        dialogBuilder.show()
    }

}
