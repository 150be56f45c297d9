/*
 * Declares the app-wide Dagger graph: one @Singleton component built from six modules, used here
 * only for members injection. Each inject overload takes an object that was already constructed
 * outside Dagger, such as an activity, fragment, dialog, view model or custom view. It fills that
 * object's @Inject fields and methods from the graph. Objects share @Singleton-scoped bindings
 * only when they are injected through the same component instance; two component instances would
 * each hold their own copies. A class gets its own @Inject members set only when it is passed
 * through an overload for that class.
 */
package com.belbera.malls.dagger

import com.belbera.malls.FortuneApplication
import com.belbera.malls.activity.BaseActivity
import com.belbera.malls.activity.ContactUsWebViewActivity
import com.belbera.malls.activity.CustomScannerActivity
import com.belbera.malls.activity.DeepLinkActivity
import com.belbera.malls.activity.LoginActivity
import com.belbera.malls.activity.MainActivity
import com.belbera.malls.activity.PopupActivity
import com.belbera.malls.activity.SplashScreenActivity
import com.belbera.malls.dagger.api.ApiModule
import com.belbera.malls.dagger.app.AppModule
import com.belbera.malls.dagger.database.DatabaseModule
import com.belbera.malls.dagger.localization.LocalizationModule
import com.belbera.malls.dagger.mall.MallModule
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.fragment.common.MallTitleFragment
import com.belbera.malls.fragment.common.SubPageBaseFragment
import com.belbera.malls.fragment.coupon.CouponDetailFragment
import com.belbera.malls.fragment.coupon.CouponFragment
import com.belbera.malls.fragment.coupon.CouponViewModel
import com.belbera.malls.fragment.dialog.DeleteAccountDialog
import com.belbera.malls.fragment.dialog.LivingAreaPickerDialog
import com.belbera.malls.fragment.dialog.MallLocationPickerDialog
import com.belbera.malls.fragment.dialog.MallUpdateDialogFragment
import com.belbera.malls.fragment.dialog.NetworkErrorDialog
import com.belbera.malls.fragment.dialog.OfflineModeFallbackDialog
import com.belbera.malls.fragment.dialog.PhoneCodePickerDialog
import com.belbera.malls.fragment.dialog.PointHistoryRedeemQRCodeDialog
import com.belbera.malls.fragment.dialog.StringItemPickerDialog
import com.belbera.malls.fragment.event.EventDetailFragment
import com.belbera.malls.fragment.event.EventSharedViewModel
import com.belbera.malls.fragment.home.HomeFragment
import com.belbera.malls.fragment.home.HomeViewModel
import com.belbera.malls.fragment.livearea.LiveAreaSelectionViewModel
import com.belbera.malls.fragment.login.ForgotPasswordResetFragment
import com.belbera.malls.fragment.login.ForgotPasswordViewModel
import com.belbera.malls.fragment.login.LoginFragment
import com.belbera.malls.fragment.login.LoginViewModel
import com.belbera.malls.fragment.mall.AbsMallSelectionFragment
import com.belbera.malls.fragment.mall.AbsMallSelectionViewModel
import com.belbera.malls.fragment.mall.InitialMallSelectionFragment
import com.belbera.malls.fragment.mall.InitialMallSelectionViewModel
import com.belbera.malls.fragment.mall.MallContentDownloadFragment
import com.belbera.malls.fragment.mall.MallContentDownloadViewModel
import com.belbera.malls.fragment.mall.OneTimeMallSelectionFragment
import com.belbera.malls.fragment.mall.OneTimeMallSelectionViewModel
import com.belbera.malls.fragment.member.MemberHomeFragment
import com.belbera.malls.fragment.member.anniversaltreat.AnniversalTreatViewModel
import com.belbera.malls.fragment.member.ecoupon.ECouponDetailFragment
import com.belbera.malls.fragment.member.ecoupon.ECouponDetailViewModel
import com.belbera.malls.fragment.member.membernotification.MemberNotificationDetailFragment
import com.belbera.malls.fragment.member.membernotification.MemberNotificationFragment
import com.belbera.malls.fragment.member.membernotification.MemberNotificationViewModel
import com.belbera.malls.fragment.member.memberprofile.ChangePasswordViewModel
import com.belbera.malls.fragment.member.memberprofile.MemberProfileFragment
import com.belbera.malls.fragment.member.memberprofile.MemberProfileViewModel
import com.belbera.malls.fragment.member.memberpromotion.MemberPromotionFragment
import com.belbera.malls.fragment.member.pointclaim.PointClaimConfirmViewModel
import com.belbera.malls.fragment.member.pointclaim.PointClaimDetailFragment
import com.belbera.malls.fragment.member.pointclaim.PointClaimDetailViewModel
import com.belbera.malls.fragment.member.pointclaim.PointClaimFragment
import com.belbera.malls.fragment.member.pointclaim.PointClaimViewModel
import com.belbera.malls.fragment.member.pointhistory.PointHistoryFragment
import com.belbera.malls.fragment.member.pointhistory.PointHistoryPointRecordViewModel
import com.belbera.malls.fragment.member.pointhistory.PointHistoryRedeemRecordViewModel
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationConfirmFragment
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationConfirmViewModel
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationFragment
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationMallSelectionFragment
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationMallSelectionViewModel
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationViewModel
import com.belbera.malls.fragment.register.RegisterMethodFragment
import com.belbera.malls.fragment.register.RegisterMethodViewModel
import com.belbera.malls.fragment.register.RegisterMobileOtpViewModel
import com.belbera.malls.fragment.register.RegisterMobileTermsFragment
import com.belbera.malls.fragment.register.RegisterMobileTermsViewModel
import com.belbera.malls.fragment.register.RegisterMobileViewModel
import com.belbera.malls.fragment.restaurant.RestaurantFragment
import com.belbera.malls.fragment.restaurant.RestaurantViewModel
import com.belbera.malls.fragment.setting.DefaultMallSelectionFragment
import com.belbera.malls.fragment.setting.DefaultMallSelectionViewModel
import com.belbera.malls.fragment.setting.SettingFragment
import com.belbera.malls.fragment.setting.SettingMallContentDownloadFragment
import com.belbera.malls.fragment.setting.SettingViewModel
import com.belbera.malls.fragment.store.StoreDetailFragment
import com.belbera.malls.fragment.store.StoreFragment
import com.belbera.malls.fragment.store.StoreSelectionPageFragment
import com.belbera.malls.fragment.store.StoreSelectionViewModel
import com.belbera.malls.fragment.store.StoreTypeSelectionFragment
import com.belbera.malls.fragment.store.StoreTypeSelectionViewModel
import com.belbera.malls.fragment.wayfinding.WayFindingFragment
import com.belbera.malls.fragment.wayfinding.WayFindingViewModel
import com.belbera.malls.widget.common.FortuneMallButton
import com.belbera.malls.widget.common.FortuneMallEditText
import com.belbera.malls.widget.common.FortuneMallTabLayout
import com.belbera.malls.widget.common.FortuneMallTextView
import com.belbera.malls.widget.navigation.TabController
import com.belbera.malls.widget.toolbar.FortuneToolbar
import com.belbera.malls.widget.wayfinding.TouchMallMapWidget
import dagger.Component
import javax.inject.Singleton

@Singleton @Component(modules = [FortuneApplicationModule::class, ApiModule::class, DatabaseModule::class, LocalizationModule::class, AppModule::class, MallModule::class])

interface FortuneApplicationComponent {

    fun inject(app: FortuneApplication)

    fun inject(base: BaseActivity)
    fun inject(fragment: BaseFragment)

    fun inject(fragment: HomeFragment)
    fun inject(model: HomeViewModel)

    fun inject(mallTitleFragment: MallTitleFragment)
    fun inject(subPageBaseFragment: SubPageBaseFragment)

    fun inject(fragment: EventDetailFragment)

    fun inject(view: FortuneMallEditText)
    fun inject(view: FortuneMallTextView)
    fun inject(view: FortuneToolbar)

    fun inject(fragment: AbsMallSelectionFragment)
    fun inject(model: AbsMallSelectionViewModel)

    fun inject(fragment: MallContentDownloadFragment)
    fun inject(model: MallContentDownloadViewModel)

    fun inject(popupActivity: PopupActivity)
    fun inject(contactUsWebViewActivity: ContactUsWebViewActivity)

    fun inject(fragment: MemberHomeFragment)
    fun inject(fragment: StoreDetailFragment)
    fun inject(fragment: StoreFragment)
    fun inject(fragment: StoreSelectionPageFragment)
    fun inject(model: StoreSelectionViewModel)
    fun inject(fragment: StoreTypeSelectionFragment)
    fun inject(model: StoreTypeSelectionViewModel)

    fun inject(fragment: WayFindingFragment)
    fun inject(model: WayFindingViewModel)
    fun inject(view: TouchMallMapWidget)

    fun inject(model: CouponViewModel)
    fun inject(fragment: CouponDetailFragment)
    fun inject(fragment: RestaurantFragment)
    fun inject(model: RestaurantViewModel)

    fun inject(fragment: InitialMallSelectionFragment)
    fun inject(model: InitialMallSelectionViewModel)

    /**
     * With a MainActivity-typed argument, this overload is more specific than
     * inject(BaseActivity), so it wins. It fills MainActivity's members and those inherited from
     * any superclass in one call. Calling both overloads on the same instance sets the inherited
     * fields twice, and unscoped bindings would then be replaced by fresh instances.
     */
    fun inject(activity: MainActivity)
    fun inject(loginActivity: LoginActivity)
    fun inject(splashScreenActivity: SplashScreenActivity)

    fun inject(dialog: NetworkErrorDialog)

    fun inject (fragment: LoginFragment)

    fun inject(fragment: SettingFragment)
    fun inject(fragment: MemberProfileFragment)
    fun inject(fragment: MemberNotificationDetailFragment)
    fun inject(fragment: MemberNotificationFragment)
    fun inject(model: MemberNotificationViewModel)

    fun inject(fragment: OneTimeMallSelectionFragment)
    fun inject(model: OneTimeMallSelectionViewModel)
    fun inject(dialog: PhoneCodePickerDialog)
    fun inject(model: LoginViewModel)
    fun inject(model: RegisterMobileTermsViewModel)
    fun inject(model: RegisterMobileViewModel)
    fun inject(dialog: LivingAreaPickerDialog)

    fun inject(customScannerActivity: CustomScannerActivity)
    fun inject(eventSharedViewModel: EventSharedViewModel)
    fun inject(dialog: MallLocationPickerDialog)

    fun inject(forgotPasswordResetFragment: ForgotPasswordResetFragment)
    fun inject(registerMobileTermsFragment: RegisterMobileTermsFragment)

    fun inject(deepLinkActivity: DeepLinkActivity)
    fun inject(forgotPasswordViewModel: ForgotPasswordViewModel)
    fun inject(dialog: PointHistoryRedeemQRCodeDialog)

    fun inject(model:MemberProfileViewModel)
    fun inject(model: ChangePasswordViewModel)
    fun inject(liveAreaSelectionViewModel: LiveAreaSelectionViewModel)
    fun inject(dialog: MallUpdateDialogFragment)
    fun inject(fragment: RegisterMethodFragment)

    fun inject(model: RegisterMobileOtpViewModel)
    fun inject(model: PointHistoryPointRecordViewModel)
    fun inject(model: PointHistoryRedeemRecordViewModel)

    fun inject(dialog: DeleteAccountDialog)

    fun inject(model: RegisterMethodViewModel)
    fun inject(fragment: OfflineModeFallbackDialog)
    fun inject(fragment: PointHistoryFragment)

    fun inject(model: ECouponDetailViewModel)
    fun inject(dialog: StringItemPickerDialog)

    fun inject(fragment: SettingMallContentDownloadFragment)
    fun inject(model: SettingViewModel)
    fun inject(fragment:ECouponDetailFragment)
    fun inject(fragment: PointRegistrationFragment)
    fun inject(fragment: PointRegistrationMallSelectionFragment)
    fun inject(fragment:PointRegistrationConfirmFragment)

    fun inject(model:PointRegistrationViewModel)
    fun inject(model:PointRegistrationConfirmViewModel)
    fun inject(model: PointRegistrationMallSelectionViewModel)
    fun inject(fragment: PointClaimFragment)
    fun inject(model: PointClaimViewModel)

    fun inject(pointClaimDetailFragment: PointClaimDetailFragment)
    fun inject(pointClaimDetailViewModel: PointClaimDetailViewModel)
  fun inject(pointClaimConfirmViewModel: PointClaimConfirmViewModel)

    fun inject (couponFragment: CouponFragment)


    fun inject(view : FortuneMallButton)
    fun inject(fragment: DefaultMallSelectionFragment)
    fun inject(fragment: MemberPromotionFragment)
    fun inject(model: DefaultMallSelectionViewModel)
    fun inject(view: FortuneMallTabLayout)
    fun inject(view: TabController)
    fun inject(model: AnniversalTreatViewModel)
}
