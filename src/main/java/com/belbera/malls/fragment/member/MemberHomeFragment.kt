package com.belbera.malls.fragment.member

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.fragment.common.MallTitleFragment
import com.belbera.malls.fragment.home.PagePushActionInterface
import com.belbera.malls.model.UserHome
import com.belbera.malls.tool.AppCacheController
import com.belbera.malls.tool.LocalizationController
import com.belbera.malls.tool.QRCodeGenerateHelper
import com.belbera.malls.tool.UserController
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.util.Utility
import com.belbera.malls.widget.common.FortuneMallTextView
import com.google.zxing.BarcodeFormat
import com.wajahatkarim3.easyflipview.EasyFlipView
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class MemberHomeFragment : MallTitleFragment(), PagePushActionInterface {

  @Inject
  lateinit var userController: UserController
  @Inject
  lateinit var qrCodeGenerateHelper: QRCodeGenerateHelper
  @Inject
  lateinit var fortuneMallApiService: FortuneMallApiService
  @Inject
  lateinit var appCacheController: AppCacheController

  private lateinit var model: MemberHomeViewModel
  private var notificationActionIcon: ImageView? = null
  private var notificationBadgeText: TextView? = null
  private var userHome: UserHome? = null

  private val compositeDisposable = CompositeDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection must come first, since the @Inject fields are used right after and throughout.
    FortuneApplication.component.inject(this)
    model = ViewModelProviders.of(this).get(MemberHomeViewModel::class.java)

    Timber.d("userController user: %s", userController.currentUser)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_member_home, null)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // setupView must run before fetchUserHome, because setupData reuses the notification views
    // cached there.
    setupView()
    setupViewEvent()
    fetchUserHome()
  }

  override fun onDestroyView() {
    // Subscriptions made for this view end with it; onViewCreated subscribes again.
    compositeDisposable.clear()
    super.onDestroyView()
  }

  override fun onDestroy() {
    // Cancels pending fetch and logout callbacks once the fragment is destroyed. Anything added
    // after this is disposed at once.
    compositeDisposable.dispose()
    super.onDestroy()
  }

  private fun setupView() {
    setupActionView(view!!.findViewById(R.id.memberHomeAnniversalAction),
        R.drawable.icon_annual_reward, R.string.myAccountAnniversalTreat)
    setupActionView(view!!.findViewById(R.id.memberHomePointHistoryAction),
        R.drawable.icon_point_histiory, R.string.myAccountPointHistory)
    setupActionView(view!!.findViewById(R.id.memberHomePointRegistrationAction),
        R.drawable.icon_barcode, R.string.myAccountPointRegistration)
    setupActionView(view!!.findViewById(R.id.memberHomePointClaimAction),
        R.drawable.icon_point_redeem, R.string.myAccountPointClaim)
    setupActionView(view!!.findViewById(R.id.memberHomeNotificationAction),
        R.drawable.icon_mail, R.string.myAccountMemberNotification)
    setupActionView(view!!.findViewById(R.id.memberHomeProfileAction), R.drawable.icon_profile,
        R.string.myAccountMemberProfile)

    // Cached so setupData can recolour the icon and update the badge on every emission without a
    // fresh lookup.
    val notificationAction = view?.findViewById<View>(R.id.memberHomeNotificationAction)
    notificationActionIcon = notificationAction?.findViewById<ImageView>(R.id.memberActionIcon)
    notificationBadgeText = view?.findViewById<TextView>(R.id.memberHomeNotificationBadge)
  }

  /**
   * Each action view is expected to contain memberActionIcon and memberActionIconTitle; either one
   * may be absent.
   */
  private fun setupActionView(actionBtnView: View?, iconResId: Int, titleResId: Int) {
    val actionBtnIcon = actionBtnView?.findViewById<ImageView>(R.id.memberActionIcon)
    val actionBtnTitle = actionBtnView?.findViewById<TextView>(R.id.memberActionIconTitle)
    actionBtnIcon?.setImageResource(iconResId)
    actionBtnTitle?.setText(titleResId)
  }

  private fun setupViewEvent() {
    view?.findViewById<View>(R.id.memberHomePointRegistrationAction)?.setOnClickListener {
      bottomNavigationController.selectTab(R.id.point_registration)
    }

    view?.findViewById<View>(R.id.memberHomeAnniversalAction)?.setOnClickListener {
      findNavController().navigate(R.id.anniversal_treat_action)
    }

    view?.findViewById<View>(R.id.memberHomePointHistoryAction)?.setOnClickListener {
      findNavController().navigate(R.id.point_history_action)
    }

    view?.findViewById<View>(R.id.memberHomePointClaimAction)?.setOnClickListener {
      findNavController().navigate(R.id.point_claim_action)
    }

    view?.findViewById<View>(R.id.memberHomeNotificationAction)?.setOnClickListener {
      findNavController().navigate(R.id.member_notification_action)
    }

    view?.findViewById<View>(R.id.memberHomeProfileAction)?.setOnClickListener {
      findNavController().navigate(R.id.member_profile_action)
    }

    // Tapping either face of the card flips it, so both images share this handler.
    view?.findViewById<ImageView>(R.id.flipQrCodeImageView)?.setOnClickListener {
      view?.findViewById<EasyFlipView>(R.id.memberHomeCardFlipView)?.flipTheView()
    }

    view?.findViewById<ImageView>(R.id.userQrCodeImageView)?.setOnClickListener {
      view?.findViewById<EasyFlipView>(R.id.memberHomeCardFlipView)?.flipTheView()
    }

    view?.findViewById<View>(R.id.layoutUserThumbnail)?.setOnClickListener {
      findNavController().navigate(R.id.member_profile_action)
    }

    view?.findViewById<ImageView>(R.id.memberHomeEdit)?.setOnClickListener {
      // Ignored until user home data has arrived.
      userHome?.let {
        val action = MemberHomeFragmentDirections.memberPromotionAction(it)
        findNavController().navigate(action)
      }
    }
    view?.findViewById<FortuneMallTextView>(R.id.logoutBtn)?.setOnClickListener {
      startLogout()
    }
  }

  @SuppressLint("StringFormatMatches")
  private fun setupData(userHome: UserHome) {
    val pointString = userHome.points.toString()
    val displayText = pointString + resources.getString(R.string.memberHomeCardPointLabel)
    val card_point_size_text = pointString
    val spannableString = SpannableString(displayText)
    // Points digits stay full size and the label after them is half size. For example, with 1200
    // points, characters 0–4 are at 1x and the rest at 0.5x.
    spannableString.setSpan(RelativeSizeSpan(1f), 0, card_point_size_text.length, 0)
    spannableString.setSpan(RelativeSizeSpan(0.5f), card_point_size_text.length,
        displayText.length, 0)
    view?.findViewById<TextView>(R.id.cardUserPoint)?.text = spannableString
    // The second and third values of the holder both take nameCn.
    view?.findViewById<FortuneMallTextView>(R.id.cardUserName)?.text =
        localizationController.getValue(
            LocalizationController.LocalizationHolder(
                userHome.nameEn, userHome.nameCn, userHome.nameCn))
    view?.findViewById<FortuneMallTextView>(R.id.cardNumber)?.text =
        userHome.cardId
    // Builds label, then a localized separator, then the date. The separator comes from the
    // holder, so one language gets no space.
    view?.findViewById<FortuneMallTextView>(R.id.cardExpiryDate)?.text = String.format("%s%s%s",
        resources.getString(R.string.memberHomeCardExpiryDate),
        localizationController.getValue(LocalizationController.LocalizationHolder(
            "", " ", " ")),
        userHome.expireDate)

    Utility.glideSetImage(context, view!!.findViewById<CircleImageView>(R.id.memberThumbnail),
        userHome.profilePic)

    // A null unread count counts as zero. The badge shows only for one or more, otherwise the icon
    // is greyed and the badge hidden.
    val unreadCount = userHome.unreadMsg ?: 0
    if (unreadCount >= 1) {
      notificationActionIcon?.setColorFilter(Color.rgb(240, 23, 22))
      notificationBadgeText?.text = Utility.getNotificationDisplayText(unreadCount)
      notificationBadgeText?.visibility = View.VISIBLE
    } else {
      notificationActionIcon?.setColorFilter(Color.rgb(188, 190, 192))
      notificationBadgeText?.text = "0"
      notificationBadgeText?.visibility = View.GONE
    }

    val userQrCodeView = view?.findViewById<ImageView>(R.id.userQrCodeImageView)
    // Encodes the card id into a 300×300 QR bitmap, or an empty string when there is no card id.
    @Suppress("MagicNumber") Utility.glideSetImageCenterInside(context, userQrCodeView,
        qrCodeGenerateHelper.encodeAsBitmap(userHome.cardId ?: "", BarcodeFormat.QR_CODE,
            300, 300))
  }

  private fun fetchUserHome() {
    // The API result is never rendered directly: it is stored through userController.setUserHome,
    // and the screen updates only from what userHomeEvent emits.
    compositeDisposable += userController.userHomeEvent
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ userHome ->
          this.userHome = userHome
          setupData(userHome)
        }, { e ->
          Timber.w(e)
        })

    compositeDisposable += fortuneMallApiService.userHome()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ userHome ->
          Timber.d("Get user home success")
          userController.setUserHome(userHome)
        }, { e ->
          Timber.w(e, "Unable to get user home.")
        })
  }

  /**
   * Start the logout process.
   */
  private fun startLogout() {
    // The progress bar is hidden on both success and failure.
    showProgressBar()
    compositeDisposable += userController
        .clearCurrentUser()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ _ ->
          Timber.d("Request logout success.")
          // The skipped-login flag is reset before going to the login screen. The hosting activity
          // is then finished.
          appCacheController.setUserSkippedLogin(false)
          hideProgressBar()
          findNavController().navigate(R.id.member_home_login_action)
          activity?.finish()
        }, { e ->
          Timber.w(e, "Request logout failed.")
          hideProgressBar()
        })
  }

  override fun isShowToolbarHomeBtn(): Boolean {
    return true
  }

  override fun isShowToolbarMallBtn(): Boolean {
    return true
  }

  override fun isShowToolbarMenuBtn(): Boolean {
    return true
  }
}
