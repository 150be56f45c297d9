/*
 * Shows the detail page for a gift or e-coupon passed in the navigation arguments, lets the user
 * choose a quantity, and passes that choice on to the confirm screen. onViewCreated subscribes to
 * user-home updates, fills the views from the argument gift, and wires up the buttons. It then
 * requests the full detail by type; the result replaces `gift`, clears the stored quantity and
 * refills the views. The selected quantity lives in the view model, while `gift` and `userHome`
 * are fields that every redraw reads. After each change, the add, minus and next buttons are
 * recomputed from the allowed quantity, the gift's points and the user's point balance.
 */
package com.belbera.malls.fragment.member.pointclaim

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.model.Gift
import com.belbera.malls.model.Gift.Type
import com.belbera.malls.model.UserHome
import com.belbera.malls.tool.UserController
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.util.Utility

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_point_claim_detail.*

import timber.log.Timber

class PointClaimDetailFragment : BaseFragment() {

  private val args: PointClaimDetailFragmentArgs by navArgs()

  @Inject
  lateinit var fortuneMallApiService: FortuneMallApiService
  @Inject
  lateinit var userController: UserController

  private lateinit var model: PointClaimDetailViewModel
  private val compositeDisposable = CompositeDisposable()
  /**
   * Handles to the running long-press streams, kept apart so that lifting the finger stops only
   * its own stream. Each is also added to compositeDisposable, so tearing down the view stops it
   * too.
   */
  private var quantityAddDisposable: Disposable? = null
  private var quantityMinusDisposable: Disposable? = null

  /**
   * Starts as the argument gift and is later replaced by the fetched detail. While it is null,
   * every button handler does nothing.
   */
  private var gift: Gift? = null
  /**
   * Latest user home from userController. While it is null, the add button and the next button
   * both stay disabled.
   */
  private var userHome: UserHome? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    FortuneApplication.component.inject(this)
    model = ViewModelProviders.of(this).get(PointClaimDetailViewModel::class.java)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_point_claim_detail, null)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Subscribed before `gift` is set, so an early emission only stores userHome; the selector is
    // redrawn only once a gift exists.
    setupObservable()

    args.gift?.let {
      gift = it

      setViewData(it)

      setupViewEvent()

      // Argument data is shown at once; the detail request's success handler later redraws every
      // view with the fuller gift.
      when (it.type) {
        Type.Gift -> requestGiftDetail(it)
        Type.ECoupon -> requestECouponDetail(it)
      }
    }
  }

  override fun onDestroyView() {
    // Everything in the composite is started again from onViewCreated.
    compositeDisposable.clear()
    super.onDestroyView()
  }

  override fun onDestroy() {
    // Unlike clear, dispose leaves the composite unable to take new subscriptions, so it runs only
    // when the fragment itself is destroyed.
    compositeDisposable.dispose()
    super.onDestroy()
  }

  override fun getToolbarTitle(): String? {
    return null
  }

  override fun isShowToolbarBackBtn(): Boolean {
    return true
  }

  override fun onLanguageUpdated() {
    model.clearListData()
  }

  private fun setupObservable() {
    userController.userHomeEvent
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          userHome = it

          // A new point balance changes which quantities are affordable, so the button states are
          // recomputed.
          gift?.let { setupQuantitySelector(it) }
        }, { Timber.w(it) })
        .let { compositeDisposable += it }
  }

  private fun setViewData(gift: Gift) {
    context?.let {
      Utility.glideSetImageCenterInside(it, pointClaimDetailImageView, gift.image)
    }

    val pointStr = gift.points.toString()
    val pointsUnitStr = resources.getString(R.string.memberHomeCardPointLabel)
    // For example, 500 points gives "500" followed by the unit label; the three digits keep full
    // size and the label is drawn at half size.
    val pointString = (pointStr + pointsUnitStr)
    val pointSpannableString = SpannableString(pointString)
    pointSpannableString.setSpan(RelativeSizeSpan(1f), 0, pointStr.length, 0)
    pointSpannableString.setSpan(RelativeSizeSpan(0.5f), pointStr.length, pointString.length, 0)
    pointClaimPoint?.text = pointSpannableString

    pointClaimDetailExpireLabel?.let {
      // The added "\n%s" puts the end date on its own line. A null end date formats as an empty
      // string.
      val redeemAvailableLabelText = resources.getString(R.string.pointClaimDetailRedeemAvailableLabel) + "\n%s"
      it.text = String.format(redeemAvailableLabelText, gift.endDate ?: "")
    }
    giftNameTextView?.text = gift.name
    giftPlaceTextView?.let { v ->
      v.findViewById<ImageView>(R.id.storeInfoIcon)?.setImageResource(R.drawable.small_icon_location)
      v.findViewById<TextView>(R.id.storeInfoTextView)?.let {
        // Checks the argument gift's type, not the parameter's. E-coupons show a fixed
        // participating-shops label instead of a mall name.
        it.text = if (args.gift?.type == Type.ECoupon) {
          context?.resources?.getString(R.string.eCouponParticipatingShopsLabel)
        } else {
          gift.mallName
        }
      }
    }
    giftExpireDateTextView?.let { v ->
      v.findViewById<ImageView>(R.id.storeInfoIcon)?.setImageResource(R.drawable.small_icon_clock)
      v.findViewById<TextView>(R.id.storeInfoTextView)?.let {
        val expireDateText = resources.getString(R.string.pointClaimDetailExpireDateLabel)
        it.text = String.format(expireDateText, gift.endDate ?: "")
      }
    }

    pointClaimDetailDescContent?.text = gift.desc
    // A null quantityLeft is shown as "0".
    pointClaimDetailRemainQuantity?.text = gift.quantityLeft?.toString() ?: "0"
    pointClaimDetailMemberRemainQuantity?.text = if (gift.isRedeemMaxTimesUnlimited == true) {
      resources.getString(R.string.eCouponDetailUnlimited)
    } else {
      gift.allowedQuantity.toString()
    }

    // On the first draw nothing is stored yet, so this stores the default of 1, or 0 when
    // allowedQuantity is 0. After a detail fetch clears the stored value, the default is worked
    // out again against the new gift.
    val initQuantity = getDisplayUserSelectedQuantity(gift)
    model.setUserSelectedQuantity(initQuantity)

    setupQuantitySelector(gift)
    setupNextButtonState(gift, initQuantity)

    pointClaimDetailTerms?.text = gift.terms

    val isUnlimited = gift.isUnlimited ?: false
    // Gifts always show the remaining quantity; e-coupons show it only when showQuantityLeft is
    // true. If the gift is neither unlimited nor shown, the visibility is left as it was.
    val isShowQuantityLeft = if (gift.type == Type.Gift) true else gift.showQuantityLeft ?: false

    if (isUnlimited) {
      pointClaimDetailRemainLabel?.visibility = View.GONE
      pointClaimDetailRemainQuantity?.visibility = View.GONE
    } else if (isShowQuantityLeft) {
      pointClaimDetailRemainLabel?.visibility = View.VISIBLE
      pointClaimDetailRemainQuantity?.visibility = View.VISIBLE
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun setupViewEvent() {
    pointClaimAddBtn?.let {
      it.setOnClickListener {
        gift?.let { gift ->
          if (model.getUserSelectedQuantity()!! < gift.allowedQuantity) {
            model.addUserSelectedQuantity()
            setupQuantitySelector(gift)
          }
        }
      }
      it.setOnLongClickListener {
        gift?.let { gift ->
          startQuantityContinueAdd(gift)
        }
        // Returning true consumes the long click, so no plain click also fires when the finger
        // lifts.
        return@setOnLongClickListener true
      }
      it.setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
          stopQuantityContinueAdd()
        }
        // Returning false leaves click and long-click detection to the button; this listener only
        // watches for the finger lifting or the gesture being cancelled.
        return@setOnTouchListener false
      }
    }
    pointClaimMinusBtn?.let {
      it.setOnClickListener {
        // There is no lower-bound check here; the button is made unclickable once the quantity is
        // 1 or less.
        model.minusUserSelectedQuantity()
        gift?.let { gift ->
          setupQuantitySelector(gift)
        }
      }
      it.setOnLongClickListener {
        gift?.let { gift ->
          startQuantityContinueMinus(gift)
        }
        return@setOnLongClickListener true
      }
      it.setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
          stopQuantityContinueMinus()
        }
        return@setOnTouchListener false
      }
    }
    nextButton?.let {
      it.setOnClickListener {
        val gift = gift
        val selectedQuantity = model.getUserSelectedQuantity()

        if (gift != null && selectedQuantity != null) {
          // Both the argument gift and the current, possibly fetched, gift are passed on.
          val action = PointClaimDetailFragmentDirections.pointClaimConfirmAction(args.gift, gift, selectedQuantity)
          findNavController().navigate(action)
        }
      }
    }
  }

  private fun startQuantityContinueAdd(gift: Gift) {
    // Any earlier stream is stopped first, so two intervals never step the quantity at the same
    // time.
    stopQuantityContinueAdd()
    Observable.interval(150, TimeUnit.MILLISECONDS)
        .filter {
          // Interval ticks arrive off the main thread. Ticks at the cap are skipped, but the
          // stream keeps running until it is stopped by touch-up or by setupQuantityButtonState
          // disabling add.
          model.getUserSelectedQuantity()!! < gift.allowedQuantity
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          model.addUserSelectedQuantity()
          setupQuantitySelector(gift)
        }, { Timber.w(it) })
        .also {
          quantityAddDisposable = it
          compositeDisposable += it
        }
  }

  private fun startQuantityContinueMinus(gift: Gift) {
    stopQuantityContinueMinus()
    Observable.interval(150, TimeUnit.MILLISECONDS)
        .filter {
          // A floor of 1, the same point at which the minus button is disabled.
          model.getUserSelectedQuantity()!! > 1
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          model.minusUserSelectedQuantity()
          setupQuantitySelector(gift)
        }, { Timber.w(it) })
        .also {
          quantityMinusDisposable = it
          compositeDisposable += it
        }
  }

  private fun stopQuantityContinueAdd() {
    // The handle stays in compositeDisposable; disposing it again does nothing.
    quantityAddDisposable?.dispose()
  }

  private fun stopQuantityContinueMinus() {
    quantityMinusDisposable?.dispose()
  }

  private fun setupQuantitySelector(gift: Gift) {
    // The shared redraw after every quantity change: it updates the count text, the +/- buttons
    // and the next button.
    val userSelectedQuantity = getDisplayUserSelectedQuantity(gift)
    pointClaimQuantityText?.text = userSelectedQuantity.toString()
    setupQuantityButtonState(gift, userSelectedQuantity)
    setupNextButtonState(gift, userSelectedQuantity)
  }

  private fun requestGiftDetail(gift: Gift) {
    model.getGiftDetail(gift).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          Timber.d("Get gift detail success")

          // From here on, every handler and every redraw uses the fetched gift instead of the
          // argument.
          this.gift = it

          // refresh default selected quantity
          model.clearUserSelectedQuantity()

          setViewData(it)

        }, { Timber.w(it, "Can't get gift detail") })
        .let { compositeDisposable += it }
  }

  private fun requestECouponDetail(gift: Gift) {
    model.getECouponDetail(gift).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          Timber.d("Get e-coupon detail success")

          this.gift = it

          // refresh default selected quantity
          model.clearUserSelectedQuantity()

          setViewData(it)
        }, { Timber.w(it, "Can't get gift detail") })
        .let { compositeDisposable += it }
  }

  private fun getDisplayUserSelectedQuantity(gift: Gift): Int {
    // A stored value always wins. Otherwise, for example, allowedQuantity 3 gives 1 and
    // allowedQuantity 0 gives 0.
    return model.getUserSelectedQuantity() ?: if (gift.allowedQuantity > 0) 1 else 0
  }

  private fun setupQuantityButtonState(gift: Gift, userSelectedQuantity: Int) {
    val allowedQuantity = gift.allowedQuantity
    // Both buttons lose clickability, but their alpha is left unchanged.
    if (allowedQuantity == 0 || userSelectedQuantity == 0) {
      pointClaimAddBtn?.isClickable = false
      pointClaimAddBtn?.isLongClickable = false
      pointClaimMinusBtn?.isClickable = false
      pointClaimMinusBtn?.isLongClickable = false

      return
    }

    val giftPoint = gift.points
    // Example: points 200, selected 2, balance 500. One more unit needs 600 points, so add is
    // disabled; a balance of 600 enables it. A null userHome compares as Int.MIN_VALUE, so add
    // stays disabled.
    val isCanAdd = userSelectedQuantity < allowedQuantity && giftPoint != null &&
        (userHome?.points ?: Int.MIN_VALUE) >= giftPoint * (userSelectedQuantity + 1)

    if (isCanAdd) {
      pointClaimAddBtn?.alpha = 1f
      pointClaimAddBtn?.isClickable = true
      pointClaimAddBtn?.isLongClickable = true
    } else {
      pointClaimAddBtn?.alpha = 0.5f
      pointClaimAddBtn?.isClickable = false
      pointClaimAddBtn?.isLongClickable = false
      stopQuantityContinueAdd()
    }

    // The quantity cannot go below 1 through this button.
    if (userSelectedQuantity > 1) {
      pointClaimMinusBtn?.alpha = 1f
      pointClaimMinusBtn?.isClickable = true
      pointClaimMinusBtn?.isLongClickable = true
    } else {
      pointClaimMinusBtn?.alpha = 0.5f
      pointClaimMinusBtn?.isClickable = false
      pointClaimMinusBtn?.isLongClickable = false
      stopQuantityContinueMinus()
    }
  }

  private fun setupNextButtonState(gift: Gift, userSelectedQuantity: Int) {
    val giftPoint = gift.points

    if (giftPoint == null) {
      nextButton?.isEnabled = false
      return
    }

    if (gift.allowedQuantity == 0) {
      nextButton?.isEnabled = false
      return
    }

    if (userHome == null) {
      nextButton?.isEnabled = false
    } else {
      // Example: points 200 with 3 selected needs a balance of at least 600 for next to be
      // enabled.
      nextButton?.isEnabled = (userHome?.points ?: Int.MIN_VALUE) >= giftPoint * userSelectedQuantity
    }
  }
}
