/*
 * Builds and holds the application's object graph. The Builder collects six module instances and
 * the private constructor hands them to initialize, which wires one cached Provider per shared
 * service so that later providers receive earlier ones as dependencies. Each public inject
 * overload forwards to a private helper. The helper pulls values from those providers and writes
 * them into the target through the matching MembersInjector static methods, base-type members
 * first. Every provider field is wrapped by DoubleCheck, so all targets injected by one component
 * receive the same object for a given service, created on the first get(), while
 * ValidationManager, MallDataProgressController and QRCodeGenerateHelper are built with new per
 * injection.
 */
package com.belbera.malls.dagger;

import android.content.Context;

import com.belbera.malls.FortuneApplication;
import com.belbera.malls.FortuneApplication_MembersInjector;
import com.belbera.malls.activity.BaseActivity;
import com.belbera.malls.activity.BaseActivity_MembersInjector;
import com.belbera.malls.activity.ContactUsWebViewActivity;
import com.belbera.malls.activity.ContactUsWebViewActivity_MembersInjector;
import com.belbera.malls.activity.CustomScannerActivity;
import com.belbera.malls.activity.CustomScannerActivity_MembersInjector;
import com.belbera.malls.activity.DeepLinkActivity;
import com.belbera.malls.activity.DeepLinkActivity_MembersInjector;
import com.belbera.malls.activity.LoginActivity;
import com.belbera.malls.activity.LoginActivity_MembersInjector;
import com.belbera.malls.activity.MainActivity;
import com.belbera.malls.activity.MainActivity_MembersInjector;
import com.belbera.malls.activity.PopupActivity;
import com.belbera.malls.activity.PopupActivity_MembersInjector;
import com.belbera.malls.activity.SplashScreenActivity;
import com.belbera.malls.activity.SplashScreenActivity_MembersInjector;
import com.belbera.malls.api.FortuneMallApi;
import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.api.FortuneMallApiService_Factory;
import com.belbera.malls.dagger.api.ApiModule;
import com.belbera.malls.dagger.api.ApiModule_ProvideFortuneMallApiFactory;
import com.belbera.malls.dagger.api.ApiModule_ProvideRetrofitFactory;
import com.belbera.malls.dagger.app.AppModule;
import com.belbera.malls.dagger.app.AppModule_ProvideBottomNavigationControllerFactory;
import com.belbera.malls.dagger.app.AppModule_ProvideFortuneToolbarControllerFactory;
import com.belbera.malls.dagger.database.DatabaseModule;
import com.belbera.malls.dagger.database.DatabaseModule_ProvideAppDatabaseFactory;
import com.belbera.malls.dagger.localization.LocalizationModule;
import com.belbera.malls.dagger.localization.LocalizationModule_ProvideLocalizationControllerFactory;
import com.belbera.malls.dagger.mall.MallModule;
import com.belbera.malls.dagger.mall.MallModule_ProvideMallThemeControllerFactory;
import com.belbera.malls.database.AppDatabase;
import com.belbera.malls.fragment.BaseFragment;
import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.fragment.common.MallTitleFragment;
import com.belbera.malls.fragment.common.MallTitleFragment_MembersInjector;
import com.belbera.malls.fragment.common.SubPageBaseFragment;
import com.belbera.malls.fragment.coupon.CouponDetailFragment;
import com.belbera.malls.fragment.coupon.CouponDetailFragment_MembersInjector;
import com.belbera.malls.fragment.coupon.CouponFragment;
import com.belbera.malls.fragment.coupon.CouponFragment_MembersInjector;
import com.belbera.malls.fragment.coupon.CouponViewModel;
import com.belbera.malls.fragment.coupon.CouponViewModel_MembersInjector;
import com.belbera.malls.fragment.dialog.DeleteAccountDialog;
import com.belbera.malls.fragment.dialog.DeleteAccountDialog_MembersInjector;
import com.belbera.malls.fragment.dialog.LivingAreaPickerDialog;
import com.belbera.malls.fragment.dialog.LivingAreaPickerDialog_MembersInjector;
import com.belbera.malls.fragment.dialog.MallLocationPickerDialog;
import com.belbera.malls.fragment.dialog.MallLocationPickerDialog_MembersInjector;
import com.belbera.malls.fragment.dialog.MallUpdateDialogFragment;
import com.belbera.malls.fragment.dialog.MallUpdateDialogFragment_MembersInjector;
import com.belbera.malls.fragment.dialog.NetworkErrorDialog;
import com.belbera.malls.fragment.dialog.NetworkErrorDialog_MembersInjector;
import com.belbera.malls.fragment.dialog.OfflineModeFallbackDialog;
import com.belbera.malls.fragment.dialog.OfflineModeFallbackDialog_MembersInjector;
import com.belbera.malls.fragment.dialog.PhoneCodePickerDialog;
import com.belbera.malls.fragment.dialog.PhoneCodePickerDialog_MembersInjector;
import com.belbera.malls.fragment.dialog.PointHistoryRedeemQRCodeDialog;
import com.belbera.malls.fragment.dialog.PointHistoryRedeemQRCodeDialog_MembersInjector;
import com.belbera.malls.fragment.dialog.StringItemPickerDialog;
import com.belbera.malls.fragment.dialog.StringItemPickerDialog_MembersInjector;
import com.belbera.malls.fragment.event.EventDetailFragment;
import com.belbera.malls.fragment.event.EventDetailFragment_MembersInjector;
import com.belbera.malls.fragment.event.EventSharedViewModel;
import com.belbera.malls.fragment.event.EventSharedViewModel_MembersInjector;
import com.belbera.malls.fragment.home.HomeFragment;
import com.belbera.malls.fragment.home.HomeFragment_MembersInjector;
import com.belbera.malls.fragment.home.HomeViewModel;
import com.belbera.malls.fragment.home.HomeViewModel_MembersInjector;
import com.belbera.malls.fragment.livearea.LiveAreaSelectionViewModel;
import com.belbera.malls.fragment.livearea.LiveAreaSelectionViewModel_MembersInjector;
import com.belbera.malls.fragment.login.ForgotPasswordResetFragment;
import com.belbera.malls.fragment.login.ForgotPasswordResetFragment_MembersInjector;
import com.belbera.malls.fragment.login.ForgotPasswordViewModel;
import com.belbera.malls.fragment.login.ForgotPasswordViewModel_MembersInjector;
import com.belbera.malls.fragment.login.LoginFragment;
import com.belbera.malls.fragment.login.LoginFragment_MembersInjector;
import com.belbera.malls.fragment.login.LoginViewModel;
import com.belbera.malls.fragment.login.LoginViewModel_MembersInjector;
import com.belbera.malls.fragment.mall.AbsMallSelectionFragment;
import com.belbera.malls.fragment.mall.AbsMallSelectionFragment_MembersInjector;
import com.belbera.malls.fragment.mall.AbsMallSelectionViewModel;
import com.belbera.malls.fragment.mall.AbsMallSelectionViewModel_MembersInjector;
import com.belbera.malls.fragment.mall.InitialMallSelectionFragment;
import com.belbera.malls.fragment.mall.InitialMallSelectionFragment_MembersInjector;
import com.belbera.malls.fragment.mall.InitialMallSelectionViewModel;
import com.belbera.malls.fragment.mall.InitialMallSelectionViewModel_MembersInjector;
import com.belbera.malls.fragment.mall.MallContentDownloadFragment;
import com.belbera.malls.fragment.mall.MallContentDownloadFragment_MembersInjector;
import com.belbera.malls.fragment.mall.MallContentDownloadViewModel;
import com.belbera.malls.fragment.mall.MallContentDownloadViewModel_MembersInjector;
import com.belbera.malls.fragment.mall.OneTimeMallSelectionFragment;
import com.belbera.malls.fragment.mall.OneTimeMallSelectionFragment_MembersInjector;
import com.belbera.malls.fragment.mall.OneTimeMallSelectionViewModel;
import com.belbera.malls.fragment.mall.OneTimeMallSelectionViewModel_MembersInjector;
import com.belbera.malls.fragment.member.MemberHomeFragment;
import com.belbera.malls.fragment.member.MemberHomeFragment_MembersInjector;
import com.belbera.malls.fragment.member.anniversaltreat.AnniversalTreatViewModel;
import com.belbera.malls.fragment.member.anniversaltreat.AnniversalTreatViewModel_MembersInjector;
import com.belbera.malls.fragment.member.ecoupon.ECouponDetailFragment;
import com.belbera.malls.fragment.member.ecoupon.ECouponDetailFragment_MembersInjector;
import com.belbera.malls.fragment.member.ecoupon.ECouponDetailViewModel;
import com.belbera.malls.fragment.member.ecoupon.ECouponDetailViewModel_MembersInjector;
import com.belbera.malls.fragment.member.membernotification.MemberNotificationDetailFragment;
import com.belbera.malls.fragment.member.membernotification.MemberNotificationDetailFragment_MembersInjector;
import com.belbera.malls.fragment.member.membernotification.MemberNotificationFragment;
import com.belbera.malls.fragment.member.membernotification.MemberNotificationFragment_MembersInjector;
import com.belbera.malls.fragment.member.membernotification.MemberNotificationViewModel;
import com.belbera.malls.fragment.member.membernotification.MemberNotificationViewModel_MembersInjector;
import com.belbera.malls.fragment.member.memberprofile.ChangePasswordViewModel;
import com.belbera.malls.fragment.member.memberprofile.ChangePasswordViewModel_MembersInjector;
import com.belbera.malls.fragment.member.memberprofile.MemberProfileFragment;
import com.belbera.malls.fragment.member.memberprofile.MemberProfileFragment_MembersInjector;
import com.belbera.malls.fragment.member.memberprofile.MemberProfileViewModel;
import com.belbera.malls.fragment.member.memberprofile.MemberProfileViewModel_MembersInjector;
import com.belbera.malls.fragment.member.memberpromotion.MemberPromotionFragment;
import com.belbera.malls.fragment.member.memberpromotion.MemberPromotionFragment_MembersInjector;
import com.belbera.malls.fragment.member.pointclaim.PointClaimConfirmViewModel;
import com.belbera.malls.fragment.member.pointclaim.PointClaimConfirmViewModel_MembersInjector;
import com.belbera.malls.fragment.member.pointclaim.PointClaimDetailFragment;
import com.belbera.malls.fragment.member.pointclaim.PointClaimDetailFragment_MembersInjector;
import com.belbera.malls.fragment.member.pointclaim.PointClaimDetailViewModel;
import com.belbera.malls.fragment.member.pointclaim.PointClaimDetailViewModel_MembersInjector;
import com.belbera.malls.fragment.member.pointclaim.PointClaimFragment;
import com.belbera.malls.fragment.member.pointclaim.PointClaimFragment_MembersInjector;
import com.belbera.malls.fragment.member.pointclaim.PointClaimViewModel;
import com.belbera.malls.fragment.member.pointclaim.PointClaimViewModel_MembersInjector;
import com.belbera.malls.fragment.member.pointhistory.PointHistoryFragment;
import com.belbera.malls.fragment.member.pointhistory.PointHistoryFragment_MembersInjector;
import com.belbera.malls.fragment.member.pointhistory.PointHistoryPointRecordViewModel;
import com.belbera.malls.fragment.member.pointhistory.PointHistoryPointRecordViewModel_MembersInjector;
import com.belbera.malls.fragment.member.pointhistory.PointHistoryRedeemRecordViewModel;
import com.belbera.malls.fragment.member.pointhistory.PointHistoryRedeemRecordViewModel_MembersInjector;
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationConfirmFragment;
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationConfirmFragment_MembersInjector;
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationConfirmViewModel;
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationConfirmViewModel_MembersInjector;
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationFragment;
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationFragment_MembersInjector;
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationMallSelectionFragment;
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationMallSelectionFragment_MembersInjector;
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationMallSelectionViewModel;
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationMallSelectionViewModel_MembersInjector;
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationViewModel;
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationViewModel_MembersInjector;
import com.belbera.malls.fragment.register.RegisterMethodFragment;
import com.belbera.malls.fragment.register.RegisterMethodFragment_MembersInjector;
import com.belbera.malls.fragment.register.RegisterMethodViewModel;
import com.belbera.malls.fragment.register.RegisterMethodViewModel_MembersInjector;
import com.belbera.malls.fragment.register.RegisterMobileOtpViewModel;
import com.belbera.malls.fragment.register.RegisterMobileOtpViewModel_MembersInjector;
import com.belbera.malls.fragment.register.RegisterMobileTermsFragment;
import com.belbera.malls.fragment.register.RegisterMobileTermsFragment_MembersInjector;
import com.belbera.malls.fragment.register.RegisterMobileTermsViewModel;
import com.belbera.malls.fragment.register.RegisterMobileTermsViewModel_MembersInjector;
import com.belbera.malls.fragment.register.RegisterMobileViewModel;
import com.belbera.malls.fragment.register.RegisterMobileViewModel_MembersInjector;
import com.belbera.malls.fragment.restaurant.RestaurantFragment;
import com.belbera.malls.fragment.restaurant.RestaurantFragment_MembersInjector;
import com.belbera.malls.fragment.restaurant.RestaurantViewModel;
import com.belbera.malls.fragment.restaurant.RestaurantViewModel_MembersInjector;
import com.belbera.malls.fragment.setting.DefaultMallSelectionFragment;
import com.belbera.malls.fragment.setting.DefaultMallSelectionFragment_MembersInjector;
import com.belbera.malls.fragment.setting.DefaultMallSelectionViewModel;
import com.belbera.malls.fragment.setting.DefaultMallSelectionViewModel_MembersInjector;
import com.belbera.malls.fragment.setting.SettingFragment;
import com.belbera.malls.fragment.setting.SettingFragment_MembersInjector;
import com.belbera.malls.fragment.setting.SettingMallContentDownloadFragment;
import com.belbera.malls.fragment.setting.SettingMallContentDownloadFragment_MembersInjector;
import com.belbera.malls.fragment.setting.SettingViewModel;
import com.belbera.malls.fragment.setting.SettingViewModel_MembersInjector;
import com.belbera.malls.fragment.store.StoreDetailFragment;
import com.belbera.malls.fragment.store.StoreDetailFragment_MembersInjector;
import com.belbera.malls.fragment.store.StoreFragment;
import com.belbera.malls.fragment.store.StoreSelectionPageFragment;
import com.belbera.malls.fragment.store.StoreSelectionPageFragment_MembersInjector;
import com.belbera.malls.fragment.store.StoreSelectionViewModel;
import com.belbera.malls.fragment.store.StoreSelectionViewModel_MembersInjector;
import com.belbera.malls.fragment.store.StoreTypeSelectionFragment;
import com.belbera.malls.fragment.store.StoreTypeSelectionFragment_MembersInjector;
import com.belbera.malls.fragment.store.StoreTypeSelectionViewModel;
import com.belbera.malls.fragment.store.StoreTypeSelectionViewModel_MembersInjector;
import com.belbera.malls.fragment.wayfinding.WayFindingFragment;
import com.belbera.malls.fragment.wayfinding.WayFindingViewModel;
import com.belbera.malls.fragment.wayfinding.WayFindingViewModel_MembersInjector;
import com.belbera.malls.tool.ActivityLifecycleController;
import com.belbera.malls.tool.AppCacheController;
import com.belbera.malls.tool.AppCacheController_Factory;
import com.belbera.malls.tool.AppDataController;
import com.belbera.malls.tool.AppDataController_Factory;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.DeepLinkPathController;
import com.belbera.malls.tool.DeepLinkPathController_Factory;
import com.belbera.malls.tool.FacebookController;
import com.belbera.malls.tool.FacebookController_Factory;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallDataController;
import com.belbera.malls.tool.MallDataController_Factory;
import com.belbera.malls.tool.MallDataProgressController;
import com.belbera.malls.tool.MallMapController;
import com.belbera.malls.tool.MallMapController_Factory;
import com.belbera.malls.tool.MallSelectionController;
import com.belbera.malls.tool.MallSelectionController_Factory;
import com.belbera.malls.tool.MallThemeController;
import com.belbera.malls.tool.MallUpdateController;
import com.belbera.malls.tool.MallUpdateController_Factory;
import com.belbera.malls.tool.NotificationController;
import com.belbera.malls.tool.NotificationController_Factory;
import com.belbera.malls.tool.OfflineModeController;
import com.belbera.malls.tool.OfflineModeController_Factory;
import com.belbera.malls.tool.PhotoController;
import com.belbera.malls.tool.PhotoController_Factory;
import com.belbera.malls.tool.QRCodeGenerateHelper;
import com.belbera.malls.tool.UserController;
import com.belbera.malls.tool.UserController_Factory;
import com.belbera.malls.tool.ValidationManager;
import com.belbera.malls.tool.WidgetFontController;
import com.belbera.malls.tool.WidgetFontController_Factory;
import com.belbera.malls.tool.api.ApiErrorController;
import com.belbera.malls.tool.api.ApiErrorController_Factory;
import com.belbera.malls.widget.common.FortuneMallButton;
import com.belbera.malls.widget.common.FortuneMallButton_MembersInjector;
import com.belbera.malls.widget.common.FortuneMallEditText;
import com.belbera.malls.widget.common.FortuneMallEditText_MembersInjector;
import com.belbera.malls.widget.common.FortuneMallTabLayout;
import com.belbera.malls.widget.common.FortuneMallTabLayout_MembersInjector;
import com.belbera.malls.widget.common.FortuneMallTextView;
import com.belbera.malls.widget.common.FortuneMallTextView_MembersInjector;
import com.belbera.malls.widget.navigation.TabController;
import com.belbera.malls.widget.navigation.TabController_MembersInjector;
import com.belbera.malls.widget.toolbar.FortuneToolbar;
import com.belbera.malls.widget.toolbar.FortuneToolbar_MembersInjector;
import com.belbera.malls.widget.wayfinding.TouchMallMapWidget;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements FortuneApplicationComponent, and instances come only from Builder.build() because the
 * constructor is private. Each instance owns its own provider fields, so two components built
 * separately hold separate cached services even when their Builders shared module objects.
 */
public final class DaggerFortuneApplicationComponent implements FortuneApplicationComponent {
  /**
   * Shared FortuneMallApiService provider. Inside initialize it feeds MallSelectionController,
   * OfflineModeController, MallDataController, AppDataController, NotificationController,
   * MallMapController and MallUpdateController, and many view models and fragments read it
   * directly, so one service instance backs all of them.
   */
  private Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  /**
   * Context provider taken from FortuneApplicationModule. Most factories in initialize take it, so
   * it is assigned second, right after the activity lifecycle provider that the
   * LocalizationController factory also needs.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Shared LocalizationController, built from the Context and ActivityLifecycleController
   * providers. The BaseFragment and BaseActivity helpers, the four custom text widgets, several
   * dialogs, CustomScannerActivity and FortuneApplication all receive this one instance.
   */
  private Provider<LocalizationController> provideLocalizationControllerProvider;

  /**
   * Built from the Retrofit provider, so its first get() also creates the Retrofit object. No
   * injection helper reads it; its only consumer is the FortuneMallApiService factory.
   */
  private Provider<FortuneMallApi> provideFortuneMallApiProvider;

  /**
   * Only the FortuneMallApi factory takes this provider. The Retrofit object is made from
   * ApiModule and the Context the first time the API chain is requested.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Shared UserController. Its factory takes Context, ActivityLifecycleController,
   * AppCacheController and AppDatabase, so all four providers are assigned before it, and
   * ApiErrorController and FortuneMallApiService depend on it in turn.
   */
  private Provider<UserController> userControllerProvider;

  /**
   * ApiErrorController provider. It depends on UserController and AppCacheController, and the two
   * error dialogs as well as the FortuneMallApiService factory receive the cached instance.
   */
  private Provider<ApiErrorController> apiErrorControllerProvider;

  /**
   * One AppDatabase per component, from DatabaseModule and the Context. UserController,
   * MallSelectionController, OfflineModeController, MallDataController, MallMapController and
   * MallUpdateController receive it. It is also set directly on the BaseActivity-based helpers and
   * on several mall selection and way-finding targets, always as the same object.
   */
  private Provider<AppDatabase> provideAppDatabaseProvider;

  /**
   * Built from the Context alone. UserController and ApiErrorController take it, so it is assigned
   * before both; login, register, password-reset, member home and delete-account targets read the
   * same instance.
   */
  private Provider<AppCacheController> appCacheControllerProvider;

  /**
   * Comes from AppModule with no other dependency. OfflineModeController and
   * NotificationController receive the very instance that MainActivity and the BaseFragment
   * helpers get.
   */
  private Provider<BottomNavigationController> provideBottomNavigationControllerProvider;

  /**
   * From MallModule and the Context. Inside initialize only the OfflineModeController factory
   * takes it; the remaining readers are injection targets such as the splash, base activity, tab,
   * home and mall selection screens.
   */
  private Provider<MallThemeController> provideMallThemeControllerProvider;

  /**
   * Its factory takes seven providers, including MallSelectionController, MallThemeController and
   * BottomNavigationController. Those three are therefore assigned just before it, and
   * MallDataController and MallUpdateController, which take it, come after.
   */
  private Provider<OfflineModeController> offlineModeControllerProvider;

  /**
   * Read only by the four custom widgets (text view, edit text, button, tab layout). Because
   * creation is deferred to the first get(), the font controller is not created until one of those
   * widgets is injected.
   */
  private Provider<WidgetFontController> widgetFontControllerProvider;

  /**
   * Shared MallDataController. It depends on OfflineModeController and MallSelectionController
   * among others, and MallMapController and MallUpdateController depend on it, which fixes its
   * place between them in initialize.
   */
  private Provider<MallDataController> mallDataControllerProvider;

  /**
   * Built from the AppDatabase and FortuneMallApiService providers. OfflineModeController,
   * MallDataController, MallMapController and MallUpdateController take it in initialize, and
   * ContactUsWebViewActivity receives it through two injectors, as the same object both times.
   */
  private Provider<MallSelectionController> mallSelectionControllerProvider;

  /**
   * Needs Context, LocalizationController and FortuneMallApiService. Unlike the mall controllers
   * it does not depend on mall selection or offline mode, so requesting it does not build those.
   */
  private Provider<AppDataController> appDataControllerProvider;

  /**
   * Created from the Context only; LoginActivity, LoginFragment and RegisterMethodFragment receive
   * the same instance.
   */
  private Provider<FacebookController> facebookControllerProvider;

  /**
   * From FortuneApplicationModule and assigned first in initialize, because the
   * LocalizationController, UserController and ApiErrorController factories take it.
   * FortuneApplication itself receives the cached instance.
   */
  private Provider<ActivityLifecycleController> provideActivityLifecycleControllerProvider;

  /**
   * From AppModule and the Context. The BaseFragment helpers, FortuneToolbar, MainActivity and
   * ContactUsWebViewActivity all read this one provider, so they act on a single toolbar
   * controller.
   */
  private Provider<FortuneToolbarController> provideFortuneToolbarControllerProvider;

  /**
   * Built from Context, FortuneMallApiService and BottomNavigationController. MainActivity, the
   * login and register-terms view models, SettingFragment and MemberNotificationFragment share it.
   */
  private Provider<NotificationController> notificationControllerProvider;

  /**
   * Takes Context, AppDatabase, FortuneMallApiService, MallDataController and
   * MallSelectionController. MallUpdateController depends on it, and the content-download fragment
   * and way-finding view model read it directly.
   */
  private Provider<MallMapController> mallMapControllerProvider;

  /**
   * Takes seven providers, including MallMapController, so it is assigned after every one of them.
   * Only MainActivity and MallUpdateDialogFragment read it.
   */
  private Provider<MallUpdateController> mallUpdateControllerProvider;

  /**
   * The factory takes no dependencies, yet DoubleCheck still caches the result. DeepLinkActivity,
   * MainActivity and PointClaimFragment therefore all receive the same DeepLinkPathController.
   */
  private Provider<DeepLinkPathController> deepLinkPathControllerProvider;

  /**
   * Created from the Context. The point registration fragment, its confirm fragment and view
   * model, and the member profile fragment and view model share this instance.
   */
  private Provider<PhotoController> photoControllerProvider;

  /**
   * Private, so components come only from Builder.build(), which throws when the application
   * module is absent and defaults the other five. All six arguments are therefore non-null here.
   */
  private DaggerFortuneApplicationComponent(FortuneApplicationModule fortuneApplicationModuleParam,
      ApiModule apiModuleParam, DatabaseModule databaseModuleParam,
      LocalizationModule localizationModuleParam, AppModule appModuleParam,
      MallModule mallModuleParam) {

    // Every provider field is assigned inside initialize before the constructor returns, so no
    // inject call on a finished component can read a null provider.
    initialize(fortuneApplicationModuleParam, apiModuleParam, databaseModuleParam, localizationModuleParam, appModuleParam, mallModuleParam);

  }

  /**
   * Returns a fresh Builder on each call, so module choices made on one Builder never leak into
   * another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line wraps a factory in DoubleCheck.provider, whose first get() runs the factory and
   * caches the result, with later get() calls returning that object under double-checked locking.
   * Factories receive provider fields, not instances, so nothing is built here. Because Java
   * passes a field's current value, a provider must be assigned on an earlier line than any
   * factory that takes it, or that factory gets null and fails on first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final FortuneApplicationModule fortuneApplicationModuleParam,
      final ApiModule apiModuleParam, final DatabaseModule databaseModuleParam,
      final LocalizationModule localizationModuleParam, final AppModule appModuleParam,
      final MallModule mallModuleParam) {
    // Assigned first because the LocalizationController, UserController and ApiErrorController
    // factories below all take it.
    this.provideActivityLifecycleControllerProvider = DoubleCheck.provider(FortuneApplicationModule_ProvideActivityLifecycleControllerFactory.create(fortuneApplicationModuleParam));
    // Comes from FortuneApplicationModule, the one module build() refuses to default, so the
    // factory always has a real module to call.
    this.provideContextProvider = DoubleCheck.provider(FortuneApplicationModule_ProvideContextFactory.create(fortuneApplicationModuleParam));
    // Takes the two providers assigned just above; moving this line above either of them would
    // hand the factory a null provider.
    this.provideLocalizationControllerProvider = DoubleCheck.provider(LocalizationModule_ProvideLocalizationControllerFactory.create(localizationModuleParam, provideContextProvider, provideActivityLifecycleControllerProvider));
    // The database needs only the Context, and it must precede UserController,
    // MallSelectionController and the other factories that take it.
    this.provideAppDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideAppDatabaseFactory.create(databaseModuleParam, provideContextProvider));
    // Sits before UserController and ApiErrorController because both factories take it.
    this.appCacheControllerProvider = DoubleCheck.provider(AppCacheController_Factory.create(provideContextProvider));
    // Example of the lazy chain: the first userControllerProvider.get() calls get() on the
    // Context, ActivityLifecycleController, AppCacheController and AppDatabase providers. It
    // creates whichever of them do not exist yet and then caches the UserController; later get()
    // calls return that object without touching the four providers again.
    this.userControllerProvider = DoubleCheck.provider(UserController_Factory.create(provideContextProvider, provideActivityLifecycleControllerProvider, appCacheControllerProvider, provideAppDatabaseProvider));
    // Built from ApiModule and the Context; when the Builder was given no ApiModule, build()
    // supplied a default one, so apiModuleParam is not null here.
    this.provideRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(apiModuleParam, provideContextProvider));
    // Derived from the Retrofit provider on the line above; its only consumer is the
    // FortuneMallApiService factory a little further down.
    this.provideFortuneMallApiProvider = DoubleCheck.provider(ApiModule_ProvideFortuneMallApiFactory.create(apiModuleParam, provideRetrofitProvider));
    // Takes UserController, so it cannot move above the UserController assignment.
    // FortuneMallApiService, which comes next, takes it in turn.
    this.apiErrorControllerProvider = DoubleCheck.provider(ApiErrorController_Factory.create(provideContextProvider, provideActivityLifecycleControllerProvider, userControllerProvider, appCacheControllerProvider));
    // Takes Context, LocalizationController, UserController, FortuneMallApi and
    // ApiErrorController, all assigned above. Most mall-related factories that follow take this
    // provider, which is why it precedes them.
    this.fortuneMallApiServiceProvider = DoubleCheck.provider(FortuneMallApiService_Factory.create(provideContextProvider, provideLocalizationControllerProvider, userControllerProvider, provideFortuneMallApiProvider, apiErrorControllerProvider));
    // Depends on AppDatabase and FortuneMallApiService, and the OfflineModeController,
    // MallDataController, MallMapController and MallUpdateController factories below take it.
    this.mallSelectionControllerProvider = DoubleCheck.provider(MallSelectionController_Factory.create(provideAppDatabaseProvider, fortuneMallApiServiceProvider));
    // Neither this provider nor the BottomNavigationController provider on the next line depends
    // on another controller. They sit here because the OfflineModeController factory right after
    // them takes both.
    this.provideMallThemeControllerProvider = DoubleCheck.provider(MallModule_ProvideMallThemeControllerFactory.create(mallModuleParam, provideContextProvider));
    this.provideBottomNavigationControllerProvider = DoubleCheck.provider(AppModule_ProvideBottomNavigationControllerFactory.create(appModuleParam));
    // All seven inputs are assigned earlier. The first get() on this provider therefore may build
    // the database, the API chain, localization, mall selection, theme and bottom navigation
    // before the OfflineModeController itself.
    this.offlineModeControllerProvider = DoubleCheck.provider(OfflineModeController_Factory.create(provideContextProvider, provideAppDatabaseProvider, fortuneMallApiServiceProvider, provideLocalizationControllerProvider, mallSelectionControllerProvider, provideMallThemeControllerProvider, provideBottomNavigationControllerProvider));
    // Takes OfflineModeController and MallSelectionController, so it must stay below both.
    // MallMapController and MallUpdateController, assigned later, take it.
    this.mallDataControllerProvider = DoubleCheck.provider(MallDataController_Factory.create(provideContextProvider, provideLocalizationControllerProvider, fortuneMallApiServiceProvider, mallSelectionControllerProvider, offlineModeControllerProvider, provideAppDatabaseProvider));
    // Needs only Context, LocalizationController and FortuneMallApiService, all assigned above,
    // and no factory in this method takes it.
    this.appDataControllerProvider = DoubleCheck.provider(AppDataController_Factory.create(provideContextProvider, provideLocalizationControllerProvider, fortuneMallApiServiceProvider));
    // Context-only factory; no other factory in this method takes it.
    this.facebookControllerProvider = DoubleCheck.provider(FacebookController_Factory.create(provideContextProvider));
    // From AppModule and the Context; only injection helpers read it, never another factory.
    this.provideFortuneToolbarControllerProvider = DoubleCheck.provider(AppModule_ProvideFortuneToolbarControllerFactory.create(appModuleParam, provideContextProvider));
    // Takes Context, FortuneMallApiService and BottomNavigationController, each assigned above.
    this.notificationControllerProvider = DoubleCheck.provider(NotificationController_Factory.create(provideContextProvider, fortuneMallApiServiceProvider, provideBottomNavigationControllerProvider));
    // Takes Context, AppDatabase, FortuneMallApiService, MallDataController and
    // MallSelectionController; it must precede MallUpdateController, whose factory takes it.
    this.mallMapControllerProvider = DoubleCheck.provider(MallMapController_Factory.create(provideContextProvider, provideAppDatabaseProvider, fortuneMallApiServiceProvider, mallDataControllerProvider, mallSelectionControllerProvider));
    // The seven inputs include MallMapController from the line above. A first get() here from
    // injectMainActivity can therefore build most of the shared graph in one call.
    this.mallUpdateControllerProvider = DoubleCheck.provider(MallUpdateController_Factory.create(provideContextProvider, mallDataControllerProvider, mallMapControllerProvider, mallSelectionControllerProvider, offlineModeControllerProvider, fortuneMallApiServiceProvider, provideAppDatabaseProvider));
    // Factory with no arguments; placed late because nothing in this method depends on it.
    this.deepLinkPathControllerProvider = DoubleCheck.provider(DeepLinkPathController_Factory.create());
    // Context-only, like the WidgetFontController provider on the next line; no factory takes
    // either of them.
    this.photoControllerProvider = DoubleCheck.provider(PhotoController_Factory.create(provideContextProvider));
    this.widgetFontControllerProvider = DoubleCheck.provider(WidgetFontController_Factory.create(provideContextProvider));
  }

  /**
   * Sets FortuneApplication's members through injectFortuneApplication and discards the returned
   * reference, as every overload here does.
   */
  @Override
  public void inject(FortuneApplication application) {
    injectFortuneApplication(application);
  }

  /**
   * Java picks the overload from the argument's compile-time type. A SplashScreenActivity passed
   * here gets exactly the five members listed in its helper.
   */
  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    injectSplashScreenActivity(splashScreenActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  @Override
  public void inject(LoginViewModel loginViewModel) {
    injectLoginViewModel(loginViewModel);
  }

  @Override
  public void inject(PhoneCodePickerDialog phoneCodePickerDialog) {
    injectPhoneCodePickerDialog(phoneCodePickerDialog);
  }

  @Override
  public void inject(RegisterMethodFragment registerMethodFragment) {
    injectRegisterMethodFragment(registerMethodFragment);
  }

  @Override
  public void inject(RegisterMethodViewModel registerMethodViewModel) {
    injectRegisterMethodViewModel(registerMethodViewModel);
  }

  @Override
  public void inject(RegisterMobileViewModel registerMobileViewModel) {
    injectRegisterMobileViewModel(registerMobileViewModel);
  }

  @Override
  public void inject(RegisterMobileTermsFragment registerMobileTermsFragment) {
    injectRegisterMobileTermsFragment(registerMobileTermsFragment);
  }

  @Override
  public void inject(TabController tabController) {
    injectTabController(tabController);
  }

  /**
   * If a MainActivity or other subclass is passed through a BaseActivity-typed reference, this
   * overload runs. Only the five BaseActivity members are then set and the subclass's own members
   * stay unset.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(NetworkErrorDialog networkErrorDialog) {
    injectNetworkErrorDialog(networkErrorDialog);
  }

  @Override
  public void inject(OfflineModeFallbackDialog offlineModeFallbackDialog) {
    injectOfflineModeFallbackDialog(offlineModeFallbackDialog);
  }

  @Override
  public void inject(FortuneToolbar fortuneToolbar) {
    injectFortuneToolbar(fortuneToolbar);
  }

  /**
   * As with BaseActivity, a fragment passed as a BaseFragment reference receives only the toolbar,
   * localization and bottom navigation controllers, not the members its concrete type's helper
   * would add.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public void inject(MallTitleFragment mallTitleFragment) {
    injectMallTitleFragment(mallTitleFragment);
  }

  /**
   * SubPageBaseFragment has its own overload, so a reference of that type gets the mall selection
   * member as well as the base three.
   */
  @Override
  public void inject(SubPageBaseFragment subPageBaseFragment) {
    injectSubPageBaseFragment(subPageBaseFragment);
  }

  @Override
  public void inject(InitialMallSelectionViewModel model) {
    injectInitialMallSelectionViewModel(model);
  }

  @Override
  public void inject(InitialMallSelectionFragment initialMallSelectionFragment) {
    injectInitialMallSelectionFragment(initialMallSelectionFragment);
  }

  @Override
  public void inject(MallContentDownloadFragment mallContentDownloadFragment) {
    injectMallContentDownloadFragment(mallContentDownloadFragment);
  }

  @Override
  public void inject(MallContentDownloadViewModel mallContentDownloadViewModel) {
    injectMallContentDownloadViewModel(mallContentDownloadViewModel);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(HomeViewModel homeViewModel) {
    injectHomeViewModel(homeViewModel);
  }

  @Override
  public void inject(RestaurantFragment restaurantFragment) {
    injectRestaurantFragment(restaurantFragment);
  }

  @Override
  public void inject(RestaurantViewModel restaurantViewModel) {
    injectRestaurantViewModel(restaurantViewModel);
  }

  @Override
  public void inject(StringItemPickerDialog stringItemPickerDialog) {
    injectStringItemPickerDialog(stringItemPickerDialog);
  }

  @Override
  public void inject(MallLocationPickerDialog mallLocationPickerDialog) {
    injectMallLocationPickerDialog(mallLocationPickerDialog);
  }

  @Override
  public void inject(StoreTypeSelectionFragment storeTypeSelectionFragment) {
    injectStoreTypeSelectionFragment(storeTypeSelectionFragment);
  }

  @Override
  public void inject(StoreTypeSelectionViewModel storeTypeSelectionViewModel) {
    injectStoreTypeSelectionViewModel(storeTypeSelectionViewModel);
  }

  @Override
  public void inject(StoreFragment storeFragment) {
    injectStoreFragment(storeFragment);
  }

  @Override
  public void inject(StoreDetailFragment storeDetailFragment) {
    injectStoreDetailFragment(storeDetailFragment);
  }

  @Override
  public void inject(CouponDetailFragment couponDetailFragment) {
    injectCouponDetailFragment(couponDetailFragment);
  }

  @Override
  public void inject(EventSharedViewModel eventSharedViewModel) {
    injectEventSharedViewModel(eventSharedViewModel);
  }

  @Override
  public void inject(EventDetailFragment eventDetailFragment) {
    injectEventDetailFragment(eventDetailFragment);
  }

  @Override
  public void inject(CouponFragment couponFragment) {
    injectCouponFragment(couponFragment);
  }

  @Override
  public void inject(CouponViewModel couponViewModel) {
    injectCouponViewModel(couponViewModel);
  }

  @Override
  public void inject(LivingAreaPickerDialog livingAreaPickerDialog) {
    injectLivingAreaPickerDialog(livingAreaPickerDialog);
  }

  @Override
  public void inject(RegisterMobileTermsViewModel registerMobileTermsViewModel) {
    injectRegisterMobileTermsViewModel(registerMobileTermsViewModel);
  }

  @Override
  public void inject(RegisterMobileOtpViewModel registerMobileOtpViewModel) {
    injectRegisterMobileOtpViewModel(registerMobileOtpViewModel);
  }

  @Override
  public void inject(MemberHomeFragment memberHomeFragment) {
    injectMemberHomeFragment(memberHomeFragment);
  }

  @Override
  public void inject(
      PointRegistrationMallSelectionFragment pointRegistrationMallSelectionFragment) {
    injectPointRegistrationMallSelectionFragment(pointRegistrationMallSelectionFragment);
  }

  @Override
  public void inject(
      PointRegistrationMallSelectionViewModel pointRegistrationMallSelectionViewModel) {
    injectPointRegistrationMallSelectionViewModel(pointRegistrationMallSelectionViewModel);
  }

  @Override
  public void inject(StoreSelectionViewModel storeSelectionViewModel) {
    injectStoreSelectionViewModel(storeSelectionViewModel);
  }

  @Override
  public void inject(StoreSelectionPageFragment storeSelectionPageFragment) {
    injectStoreSelectionPageFragment(storeSelectionPageFragment);
  }

  @Override
  public void inject(PointRegistrationFragment pointRegistrationFragment) {
    injectPointRegistrationFragment(pointRegistrationFragment);
  }

  @Override
  public void inject(PointRegistrationConfirmFragment pointRegistrationConfirmFragment) {
    injectPointRegistrationConfirmFragment(pointRegistrationConfirmFragment);
  }

  @Override
  public void inject(PointRegistrationConfirmViewModel pointRegistrationConfirmViewModel) {
    injectPointRegistrationConfirmViewModel(pointRegistrationConfirmViewModel);
  }

  @Override
  public void inject(AnniversalTreatViewModel anniversalTreatViewModel) {
    injectAnniversalTreatViewModel(anniversalTreatViewModel);
  }

  @Override
  public void inject(PointClaimFragment pointClaimFragment) {
    injectPointClaimFragment(pointClaimFragment);
  }

  @Override
  public void inject(AbsMallSelectionFragment absMallSelectionFragment) {
    injectAbsMallSelectionFragment(absMallSelectionFragment);
  }

  @Override
  public void inject(AbsMallSelectionViewModel absMallSelectionViewModel) {
    injectAbsMallSelectionViewModel(absMallSelectionViewModel);
  }

  @Override
  public void inject(PointClaimViewModel pointClaimViewModel) {
    injectPointClaimViewModel(pointClaimViewModel);
  }

  @Override
  public void inject(PointClaimDetailFragment pointClaimDetailFragment) {
    injectPointClaimDetailFragment(pointClaimDetailFragment);
  }

  @Override
  public void inject(PointClaimDetailViewModel pointClaimDetailViewModel) {
    injectPointClaimDetailViewModel(pointClaimDetailViewModel);
  }

  @Override
  public void inject(PointClaimConfirmViewModel pointClaimConfirmViewModel) {
    injectPointClaimConfirmViewModel(pointClaimConfirmViewModel);
  }

  @Override
  public void inject(MemberNotificationFragment memberNotificationFragment) {
    injectMemberNotificationFragment(memberNotificationFragment);
  }

  @Override
  public void inject(MemberNotificationViewModel memberNotificationViewModel) {
    injectMemberNotificationViewModel(memberNotificationViewModel);
  }

  @Override
  public void inject(PointHistoryFragment pointHistoryFragment) {
    injectPointHistoryFragment(pointHistoryFragment);
  }

  @Override
  public void inject(PointHistoryRedeemRecordViewModel pointHistoryRedeemRecordViewModel) {
    injectPointHistoryRedeemRecordViewModel(pointHistoryRedeemRecordViewModel);
  }

  @Override
  public void inject(PointHistoryPointRecordViewModel pointHistoryPointRecordViewModel) {
    injectPointHistoryPointRecordViewModel(pointHistoryPointRecordViewModel);
  }

  @Override
  public void inject(PointHistoryRedeemQRCodeDialog pointHistoryRedeemQRCodeDialog) {
    injectPointHistoryRedeemQRCodeDialog(pointHistoryRedeemQRCodeDialog);
  }

  @Override
  public void inject(MemberProfileFragment memberProfileFragment) {
    injectMemberProfileFragment(memberProfileFragment);
  }

  @Override
  public void inject(MemberProfileViewModel memberProfileViewModel) {
    injectMemberProfileViewModel(memberProfileViewModel);
  }

  @Override
  public void inject(LiveAreaSelectionViewModel liveAreaSelectionViewModel) {
    injectLiveAreaSelectionViewModel(liveAreaSelectionViewModel);
  }

  @Override
  public void inject(ChangePasswordViewModel changePasswordViewModel) {
    injectChangePasswordViewModel(changePasswordViewModel);
  }

  @Override
  public void inject(SettingFragment settingFragment) {
    injectSettingFragment(settingFragment);
  }

  @Override
  public void inject(SettingViewModel settingViewModel) {
    injectSettingViewModel(settingViewModel);
  }

  @Override
  public void inject(DefaultMallSelectionFragment defaultMallSelectionFragment) {
    injectDefaultMallSelectionFragment(defaultMallSelectionFragment);
  }

  @Override
  public void inject(DefaultMallSelectionViewModel defaultMallSelectionViewModel) {
    injectDefaultMallSelectionViewModel(defaultMallSelectionViewModel);
  }

  @Override
  public void inject(SettingMallContentDownloadFragment settingMallContentDownloadFragment) {
    injectSettingMallContentDownloadFragment(settingMallContentDownloadFragment);
  }

  @Override
  public void inject(OneTimeMallSelectionFragment oneTimeMallSelectionFragment) {
    injectOneTimeMallSelectionFragment(oneTimeMallSelectionFragment);
  }

  @Override
  public void inject(OneTimeMallSelectionViewModel oneTimeMallSelectionViewModel) {
    injectOneTimeMallSelectionViewModel(oneTimeMallSelectionViewModel);
  }

  @Override
  public void inject(ForgotPasswordViewModel forgotPasswordViewModel) {
    injectForgotPasswordViewModel(forgotPasswordViewModel);
  }

  @Override
  public void inject(ForgotPasswordResetFragment forgotPasswordResetFragment) {
    injectForgotPasswordResetFragment(forgotPasswordResetFragment);
  }

  @Override
  public void inject(WayFindingFragment wayFindingFragment) {
    injectWayFindingFragment(wayFindingFragment);
  }

  @Override
  public void inject(WayFindingViewModel wayFindingViewModel) {
    injectWayFindingViewModel(wayFindingViewModel);
  }

  @Override
  public void inject(MallUpdateDialogFragment mallUpdateDialogFragment) {
    injectMallUpdateDialogFragment(mallUpdateDialogFragment);
  }

  @Override
  public void inject(MemberPromotionFragment memberPromotionFragment) {
    injectMemberPromotionFragment(memberPromotionFragment);
  }

  @Override
  public void inject(FortuneMallTextView fortuneMallTextView) {
    injectFortuneMallTextView(fortuneMallTextView);
  }

  @Override
  public void inject(FortuneMallEditText fortuneMallEditText) {
    injectFortuneMallEditText(fortuneMallEditText);
  }

  @Override
  public void inject(FortuneMallButton fortuneMallButton) {
    injectFortuneMallButton(fortuneMallButton);
  }

  @Override
  public void inject(FortuneMallTabLayout fortuneMallTabLayout) {
    injectFortuneMallTabLayout(fortuneMallTabLayout);
  }

  @Override
  public void inject(ContactUsWebViewActivity contactUsWebViewActivity) {
    injectContactUsWebViewActivity(contactUsWebViewActivity);
  }

  @Override
  public void inject(MemberNotificationDetailFragment memberNotificationDetailFragment) {
    injectMemberNotificationDetailFragment(memberNotificationDetailFragment);
  }

  @Override
  public void inject(PointRegistrationViewModel pointRegistrationViewModel) {
    injectPointRegistrationViewModel(pointRegistrationViewModel);
  }

  @Override
  public void inject(PopupActivity popupActivity) {
    injectPopupActivity(popupActivity);
  }

  @Override
  public void inject(DeepLinkActivity deepLinkActivity) {
    injectDeepLinkActivity(deepLinkActivity);
  }

  @Override
  public void inject(ECouponDetailFragment eCouponDetailFragment) {
    injectECouponDetailFragment(eCouponDetailFragment);
  }

  @Override
  public void inject(ECouponDetailViewModel eCouponDetailViewModel) {
    injectECouponDetailViewModel(eCouponDetailViewModel);
  }

  @Override
  public void inject(CustomScannerActivity customScannerActivity) {
    injectCustomScannerActivity(customScannerActivity);
  }

  @Override
  public void inject(DeleteAccountDialog deleteAccountDialog) {
    injectDeleteAccountDialog(deleteAccountDialog);
  }

  @Override
  public void inject(TouchMallMapWidget touchMallMapWidget) {
  }

  /**
   * Sets FortuneApplication's two members. These get() calls are what first create
   * ActivityLifecycleController and LocalizationController if no earlier request has done so, and
   * they also create the Context provider's value.
   */
  private FortuneApplication injectFortuneApplication(FortuneApplication fortuneApplication) {
    FortuneApplication_MembersInjector.injectActivityLifecycleController(fortuneApplication, provideActivityLifecycleControllerProvider.get());
    FortuneApplication_MembersInjector.injectLocalizationController(fortuneApplication, provideLocalizationControllerProvider.get());
    return fortuneApplication;
  }

  /**
   * Sets five members through SplashScreenActivity_MembersInjector alone; no
   * BaseActivity_MembersInjector call appears, so this method sets no LocalizationController or
   * AppDatabase field. The MallDataController request can build OfflineModeController and its
   * seven inputs on first use.
   */
  private SplashScreenActivity injectSplashScreenActivity(
      SplashScreenActivity splashScreenActivity) {
    SplashScreenActivity_MembersInjector.injectMallSelectionController(splashScreenActivity, mallSelectionControllerProvider.get());
    SplashScreenActivity_MembersInjector.injectMallThemeController(splashScreenActivity, provideMallThemeControllerProvider.get());
    SplashScreenActivity_MembersInjector.injectUserController(splashScreenActivity, userControllerProvider.get());
    SplashScreenActivity_MembersInjector.injectAppCacheController(splashScreenActivity, appCacheControllerProvider.get());
    SplashScreenActivity_MembersInjector.injectMallDataController(splashScreenActivity, mallDataControllerProvider.get());
    return splashScreenActivity;
  }

  /**
   * Sets the base members first through BaseActivity_MembersInjector, then LoginActivity's
   * AppDataController and FacebookController. The same five base calls are repeated in the
   * MainActivity, ContactUsWebViewActivity and PopupActivity helpers, so a member added to
   * BaseActivity's injector has to appear in each of them.
   */
  private LoginActivity injectLoginActivity(LoginActivity loginActivity) {
    BaseActivity_MembersInjector.injectLocalizationController(loginActivity, provideLocalizationControllerProvider.get());
    BaseActivity_MembersInjector.injectUserController(loginActivity, userControllerProvider.get());
    BaseActivity_MembersInjector.injectMallSelectionController(loginActivity, mallSelectionControllerProvider.get());
    BaseActivity_MembersInjector.injectMallThemeController(loginActivity, provideMallThemeControllerProvider.get());
    BaseActivity_MembersInjector.injectDatabase(loginActivity, provideAppDatabaseProvider.get());
    LoginActivity_MembersInjector.injectAppDataController(loginActivity, appDataControllerProvider.get());
    LoginActivity_MembersInjector.injectFacebookController(loginActivity, facebookControllerProvider.get());
    return loginActivity;
  }

  /**
   * The three BaseFragment calls (toolbar, localization, bottom navigation) come first in each
   * fragment helper that uses that injector. LoginFragment then adds FacebookController and
   * AppCacheController.
   */
  private LoginFragment injectLoginFragment(LoginFragment loginFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(loginFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(loginFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(loginFragment, provideBottomNavigationControllerProvider.get());
    LoginFragment_MembersInjector.injectFacebookController(loginFragment, facebookControllerProvider.get());
    LoginFragment_MembersInjector.injectAppCacheController(loginFragment, appCacheControllerProvider.get());
    return loginFragment;
  }

  /**
   * Sets the view model's five controllers through field injection. The NotificationController
   * request also creates BottomNavigationController on first use, since that factory takes it.
   */
  private LoginViewModel injectLoginViewModel(LoginViewModel loginViewModel) {
    LoginViewModel_MembersInjector.injectAppDataController(loginViewModel, appDataControllerProvider.get());
    LoginViewModel_MembersInjector.injectAppCacheController(loginViewModel, appCacheControllerProvider.get());
    LoginViewModel_MembersInjector.injectUserController(loginViewModel, userControllerProvider.get());
    LoginViewModel_MembersInjector.injectFortuneMallApiService(loginViewModel, fortuneMallApiServiceProvider.get());
    LoginViewModel_MembersInjector.injectNotificationController(loginViewModel, notificationControllerProvider.get());
    return loginViewModel;
  }

  /**
   * Receives the StringItemPickerDialog members (mall selection and mall data) through that type's
   * injector, then its own AppDataController. injectLivingAreaPickerDialog follows the same
   * pattern.
   */
  private PhoneCodePickerDialog injectPhoneCodePickerDialog(
      PhoneCodePickerDialog phoneCodePickerDialog) {
    StringItemPickerDialog_MembersInjector.injectMallSelectionController(phoneCodePickerDialog, mallSelectionControllerProvider.get());
    StringItemPickerDialog_MembersInjector.injectMallDataController(phoneCodePickerDialog, mallDataControllerProvider.get());
    PhoneCodePickerDialog_MembersInjector.injectAppDataController(phoneCodePickerDialog, appDataControllerProvider.get());
    return phoneCodePickerDialog;
  }

  /**
   * Base trio, then AppCacheController and FacebookController; the FacebookController is the same
   * instance the login screens hold.
   */
  private RegisterMethodFragment injectRegisterMethodFragment(
      RegisterMethodFragment registerMethodFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(registerMethodFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(registerMethodFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(registerMethodFragment, provideBottomNavigationControllerProvider.get());
    RegisterMethodFragment_MembersInjector.injectAppCacheController(registerMethodFragment, appCacheControllerProvider.get());
    RegisterMethodFragment_MembersInjector.injectFacebookController(registerMethodFragment, facebookControllerProvider.get());
    return registerMethodFragment;
  }

  /**
   * Only the LocalizationController is set, so injecting this view model builds the Context and
   * activity lifecycle providers' values at most.
   */
  private RegisterMethodViewModel injectRegisterMethodViewModel(
      RegisterMethodViewModel registerMethodViewModel) {
    RegisterMethodViewModel_MembersInjector.injectLocalizationController(registerMethodViewModel, provideLocalizationControllerProvider.get());
    return registerMethodViewModel;
  }

  /**
   * ValidationManager is created with new on each call, so every RegisterMobileViewModel gets its
   * own, unlike the cached controllers. The terms and OTP view model helpers do the same.
   */
  private RegisterMobileViewModel injectRegisterMobileViewModel(
      RegisterMobileViewModel registerMobileViewModel) {
    RegisterMobileViewModel_MembersInjector.injectLocalizationController(registerMobileViewModel, provideLocalizationControllerProvider.get());
    RegisterMobileViewModel_MembersInjector.injectAppDataController(registerMobileViewModel, appDataControllerProvider.get());
    RegisterMobileViewModel_MembersInjector.injectValidationManager(registerMobileViewModel, new ValidationManager());
    return registerMobileViewModel;
  }

  /**
   * Base trio plus AppDataController; no mall or user controller is requested here.
   */
  private RegisterMobileTermsFragment injectRegisterMobileTermsFragment(
      RegisterMobileTermsFragment registerMobileTermsFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(registerMobileTermsFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(registerMobileTermsFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(registerMobileTermsFragment, provideBottomNavigationControllerProvider.get());
    RegisterMobileTermsFragment_MembersInjector.injectAppDataController(registerMobileTermsFragment, appDataControllerProvider.get());
    return registerMobileTermsFragment;
  }

  /**
   * Sets only MallThemeController, the same one the splash and mall selection screens use.
   */
  private TabController injectTabController(TabController tabController) {
    TabController_MembersInjector.injectMallThemeController(tabController, provideMallThemeControllerProvider.get());
    return tabController;
  }

  /**
   * Sets the five base members in the same order as the activity helpers that extend this list.
   */
  private BaseActivity injectBaseActivity(BaseActivity baseActivity) {
    BaseActivity_MembersInjector.injectLocalizationController(baseActivity, provideLocalizationControllerProvider.get());
    BaseActivity_MembersInjector.injectUserController(baseActivity, userControllerProvider.get());
    BaseActivity_MembersInjector.injectMallSelectionController(baseActivity, mallSelectionControllerProvider.get());
    BaseActivity_MembersInjector.injectMallThemeController(baseActivity, provideMallThemeControllerProvider.get());
    BaseActivity_MembersInjector.injectDatabase(baseActivity, provideAppDatabaseProvider.get());
    return baseActivity;
  }

  /**
   * Besides the five base members it pulls eight controllers. On a cold start its get() calls can
   * create OfflineModeController, NotificationController, MallUpdateController with
   * MallMapController, and DeepLinkPathController if nothing earlier did.
   */
  private MainActivity injectMainActivity(MainActivity mainActivity) {
    BaseActivity_MembersInjector.injectLocalizationController(mainActivity, provideLocalizationControllerProvider.get());
    BaseActivity_MembersInjector.injectUserController(mainActivity, userControllerProvider.get());
    BaseActivity_MembersInjector.injectMallSelectionController(mainActivity, mallSelectionControllerProvider.get());
    BaseActivity_MembersInjector.injectMallThemeController(mainActivity, provideMallThemeControllerProvider.get());
    BaseActivity_MembersInjector.injectDatabase(mainActivity, provideAppDatabaseProvider.get());
    MainActivity_MembersInjector.injectFortuneToolbarController(mainActivity, provideFortuneToolbarControllerProvider.get());
    MainActivity_MembersInjector.injectBottomNavigationController(mainActivity, provideBottomNavigationControllerProvider.get());
    MainActivity_MembersInjector.injectOfflineModeController(mainActivity, offlineModeControllerProvider.get());
    MainActivity_MembersInjector.injectFortuneMallApiService(mainActivity, fortuneMallApiServiceProvider.get());
    MainActivity_MembersInjector.injectNotificationController(mainActivity, notificationControllerProvider.get());
    MainActivity_MembersInjector.injectMallUpdateController(mainActivity, mallUpdateControllerProvider.get());
    MainActivity_MembersInjector.injectAppDataController(mainActivity, appDataControllerProvider.get());
    MainActivity_MembersInjector.injectDeepLinkPathController(mainActivity, deepLinkPathControllerProvider.get());
    return mainActivity;
  }

  /**
   * Sets only ApiErrorController; its first get() also creates UserController and
   * AppCacheController, which that factory takes.
   */
  private NetworkErrorDialog injectNetworkErrorDialog(NetworkErrorDialog networkErrorDialog) {
    NetworkErrorDialog_MembersInjector.injectApiErrorController(networkErrorDialog, apiErrorControllerProvider.get());
    return networkErrorDialog;
  }

  /**
   * Both members are cached, so the dialog sees the same ApiErrorController and
   * OfflineModeController as every other target of this component.
   */
  private OfflineModeFallbackDialog injectOfflineModeFallbackDialog(
      OfflineModeFallbackDialog offlineModeFallbackDialog) {
    OfflineModeFallbackDialog_MembersInjector.injectApiErrorController(offlineModeFallbackDialog, apiErrorControllerProvider.get());
    OfflineModeFallbackDialog_MembersInjector.injectOfflineModeController(offlineModeFallbackDialog, offlineModeControllerProvider.get());
    return offlineModeFallbackDialog;
  }

  /**
   * The toolbar widget gets the FortuneToolbarController that the fragments and MainActivity also
   * receive, so they all act on one controller.
   */
  private FortuneToolbar injectFortuneToolbar(FortuneToolbar fortuneToolbar) {
    FortuneToolbar_MembersInjector.injectFortuneToolbarController(fortuneToolbar, provideFortuneToolbarControllerProvider.get());
    return fortuneToolbar;
  }

  /**
   * Sets the three members every BaseFragment helper starts with.
   */
  private BaseFragment injectBaseFragment(BaseFragment baseFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(baseFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(baseFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(baseFragment, provideBottomNavigationControllerProvider.get());
    return baseFragment;
  }

  /**
   * Adds MallSelectionController to the base trio through MallTitleFragment_MembersInjector.
   */
  private MallTitleFragment injectMallTitleFragment(MallTitleFragment mallTitleFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(mallTitleFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(mallTitleFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(mallTitleFragment, provideBottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(mallTitleFragment, mallSelectionControllerProvider.get());
    return mallTitleFragment;
  }

  /**
   * Uses MallTitleFragment_MembersInjector for its fourth member, so its mall selection field is
   * filled exactly as a MallTitleFragment's would be.
   */
  private SubPageBaseFragment injectSubPageBaseFragment(
      SubPageBaseFragment subPageBaseFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(subPageBaseFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(subPageBaseFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(subPageBaseFragment, provideBottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(subPageBaseFragment, mallSelectionControllerProvider.get());
    return subPageBaseFragment;
  }

  /**
   * Receives MallDataController, MallSelectionController and the AppDatabase; the database is the
   * same instance those controllers were built with.
   */
  private InitialMallSelectionViewModel injectInitialMallSelectionViewModel(
      InitialMallSelectionViewModel initialMallSelectionViewModel) {
    InitialMallSelectionViewModel_MembersInjector.injectMallDataController(initialMallSelectionViewModel, mallDataControllerProvider.get());
    InitialMallSelectionViewModel_MembersInjector.injectMallSelectionController(initialMallSelectionViewModel, mallSelectionControllerProvider.get());
    InitialMallSelectionViewModel_MembersInjector.injectDatabase(initialMallSelectionViewModel, provideAppDatabaseProvider.get());
    return initialMallSelectionViewModel;
  }

  /**
   * Besides the base trio it gets mall selection, theme and the AppDatabase directly, sharing each
   * with the controllers built in initialize.
   */
  private InitialMallSelectionFragment injectInitialMallSelectionFragment(
      InitialMallSelectionFragment initialMallSelectionFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(initialMallSelectionFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(initialMallSelectionFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(initialMallSelectionFragment, provideBottomNavigationControllerProvider.get());
    InitialMallSelectionFragment_MembersInjector.injectMallSelectionController(initialMallSelectionFragment, mallSelectionControllerProvider.get());
    InitialMallSelectionFragment_MembersInjector.injectMallThemeController(initialMallSelectionFragment, provideMallThemeControllerProvider.get());
    InitialMallSelectionFragment_MembersInjector.injectDatabase(initialMallSelectionFragment, provideAppDatabaseProvider.get());
    return initialMallSelectionFragment;
  }

  /**
   * MallDataProgressController is built with new here, so each download fragment has its own
   * progress object while user, cache, offline mode and map controllers stay shared.
   * SettingMallContentDownloadFragment and MallUpdateDialogFragment likewise get fresh ones.
   */
  private MallContentDownloadFragment injectMallContentDownloadFragment(
      MallContentDownloadFragment mallContentDownloadFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(mallContentDownloadFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(mallContentDownloadFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(mallContentDownloadFragment, provideBottomNavigationControllerProvider.get());
    MallContentDownloadFragment_MembersInjector.injectUserController(mallContentDownloadFragment, userControllerProvider.get());
    MallContentDownloadFragment_MembersInjector.injectAppCacheController(mallContentDownloadFragment, appCacheControllerProvider.get());
    MallContentDownloadFragment_MembersInjector.injectOfflineModeController(mallContentDownloadFragment, offlineModeControllerProvider.get());
    MallContentDownloadFragment_MembersInjector.injectMallMapController(mallContentDownloadFragment, mallMapControllerProvider.get());
    MallContentDownloadFragment_MembersInjector.injectMallDataProgressController(mallContentDownloadFragment, new MallDataProgressController());
    return mallContentDownloadFragment;
  }

  /**
   * Sets only MallSelectionController and the AppDatabase.
   */
  private MallContentDownloadViewModel injectMallContentDownloadViewModel(
      MallContentDownloadViewModel mallContentDownloadViewModel) {
    MallContentDownloadViewModel_MembersInjector.injectMallSelectionController(mallContentDownloadViewModel, mallSelectionControllerProvider.get());
    MallContentDownloadViewModel_MembersInjector.injectDatabase(mallContentDownloadViewModel, provideAppDatabaseProvider.get());
    return mallContentDownloadViewModel;
  }

  /**
   * Base trio, the MallTitleFragment mall selection member, then user, theme and mall data
   * controllers.
   */
  private HomeFragment injectHomeFragment(HomeFragment homeFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(homeFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(homeFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(homeFragment, provideBottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(homeFragment, mallSelectionControllerProvider.get());
    HomeFragment_MembersInjector.injectUserController(homeFragment, userControllerProvider.get());
    HomeFragment_MembersInjector.injectMallThemeController(homeFragment, provideMallThemeControllerProvider.get());
    HomeFragment_MembersInjector.injectMallDataController(homeFragment, mallDataControllerProvider.get());
    return homeFragment;
  }

  /**
   * Sets the API service, OfflineModeController, MallSelectionController and UserController, all
   * cached.
   */
  private HomeViewModel injectHomeViewModel(HomeViewModel homeViewModel) {
    HomeViewModel_MembersInjector.injectApiService(homeViewModel, fortuneMallApiServiceProvider.get());
    HomeViewModel_MembersInjector.injectOfflineModeController(homeViewModel, offlineModeControllerProvider.get());
    HomeViewModel_MembersInjector.injectMallSelectionController(homeViewModel, mallSelectionControllerProvider.get());
    HomeViewModel_MembersInjector.injectUserController(homeViewModel, userControllerProvider.get());
    return homeViewModel;
  }

  /**
   * Base trio and mall selection, then app data, mall data and offline mode controllers through
   * RestaurantFragment_MembersInjector.
   */
  private RestaurantFragment injectRestaurantFragment(RestaurantFragment restaurantFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(restaurantFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(restaurantFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(restaurantFragment, provideBottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(restaurantFragment, mallSelectionControllerProvider.get());
    RestaurantFragment_MembersInjector.injectAppDataController(restaurantFragment, appDataControllerProvider.get());
    RestaurantFragment_MembersInjector.injectMallDataController(restaurantFragment, mallDataControllerProvider.get());
    RestaurantFragment_MembersInjector.injectOfflineModeController(restaurantFragment, offlineModeControllerProvider.get());
    return restaurantFragment;
  }

  /**
   * Needs only the API service and OfflineModeController.
   */
  private RestaurantViewModel injectRestaurantViewModel(RestaurantViewModel restaurantViewModel) {
    RestaurantViewModel_MembersInjector.injectApiService(restaurantViewModel, fortuneMallApiServiceProvider.get());
    RestaurantViewModel_MembersInjector.injectOfflineModeController(restaurantViewModel, offlineModeControllerProvider.get());
    return restaurantViewModel;
  }

  /**
   * Sets the two members that PhoneCodePickerDialog and LivingAreaPickerDialog also receive
   * through this same injector.
   */
  private StringItemPickerDialog injectStringItemPickerDialog(
      StringItemPickerDialog stringItemPickerDialog) {
    StringItemPickerDialog_MembersInjector.injectMallSelectionController(stringItemPickerDialog, mallSelectionControllerProvider.get());
    StringItemPickerDialog_MembersInjector.injectMallDataController(stringItemPickerDialog, mallDataControllerProvider.get());
    return stringItemPickerDialog;
  }

  /**
   * Has its own injector but sets the same pair of controllers as StringItemPickerDialog.
   */
  private MallLocationPickerDialog injectMallLocationPickerDialog(
      MallLocationPickerDialog mallLocationPickerDialog) {
    MallLocationPickerDialog_MembersInjector.injectMallSelectionController(mallLocationPickerDialog, mallSelectionControllerProvider.get());
    MallLocationPickerDialog_MembersInjector.injectMallDataController(mallLocationPickerDialog, mallDataControllerProvider.get());
    return mallLocationPickerDialog;
  }

  /**
   * Base trio, then MallDataController and the API service.
   */
  private StoreTypeSelectionFragment injectStoreTypeSelectionFragment(
      StoreTypeSelectionFragment storeTypeSelectionFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(storeTypeSelectionFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(storeTypeSelectionFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(storeTypeSelectionFragment, provideBottomNavigationControllerProvider.get());
    StoreTypeSelectionFragment_MembersInjector.injectMallDataController(storeTypeSelectionFragment, mallDataControllerProvider.get());
    StoreTypeSelectionFragment_MembersInjector.injectFortuneMallApiService(storeTypeSelectionFragment, fortuneMallApiServiceProvider.get());
    return storeTypeSelectionFragment;
  }

  /**
   * Sets the API service, MallDataController and OfflineModeController.
   */
  private StoreTypeSelectionViewModel injectStoreTypeSelectionViewModel(
      StoreTypeSelectionViewModel storeTypeSelectionViewModel) {
    StoreTypeSelectionViewModel_MembersInjector.injectFortuneMallApiService(storeTypeSelectionViewModel, fortuneMallApiServiceProvider.get());
    StoreTypeSelectionViewModel_MembersInjector.injectMallDataController(storeTypeSelectionViewModel, mallDataControllerProvider.get());
    StoreTypeSelectionViewModel_MembersInjector.injectOfflineModeController(storeTypeSelectionViewModel, offlineModeControllerProvider.get());
    return storeTypeSelectionViewModel;
  }

  /**
   * Uses RestaurantFragment_MembersInjector for its last three members, so a StoreFragment
   * receives exactly the controllers a RestaurantFragment does.
   */
  private StoreFragment injectStoreFragment(StoreFragment storeFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(storeFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(storeFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(storeFragment, provideBottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(storeFragment, mallSelectionControllerProvider.get());
    RestaurantFragment_MembersInjector.injectAppDataController(storeFragment, appDataControllerProvider.get());
    RestaurantFragment_MembersInjector.injectMallDataController(storeFragment, mallDataControllerProvider.get());
    RestaurantFragment_MembersInjector.injectOfflineModeController(storeFragment, offlineModeControllerProvider.get());
    return storeFragment;
  }

  /**
   * Base trio and mall selection, then AppDataController and the API service.
   */
  private StoreDetailFragment injectStoreDetailFragment(StoreDetailFragment storeDetailFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(storeDetailFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(storeDetailFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(storeDetailFragment, provideBottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(storeDetailFragment, mallSelectionControllerProvider.get());
    StoreDetailFragment_MembersInjector.injectAppDataController(storeDetailFragment, appDataControllerProvider.get());
    StoreDetailFragment_MembersInjector.injectFortuneMallApiService(storeDetailFragment, fortuneMallApiServiceProvider.get());
    return storeDetailFragment;
  }

  /**
   * Base trio and mall selection, then only the API service.
   */
  private CouponDetailFragment injectCouponDetailFragment(
      CouponDetailFragment couponDetailFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(couponDetailFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(couponDetailFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(couponDetailFragment, provideBottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(couponDetailFragment, mallSelectionControllerProvider.get());
    CouponDetailFragment_MembersInjector.injectFortuneMallApiService(couponDetailFragment, fortuneMallApiServiceProvider.get());
    return couponDetailFragment;
  }

  /**
   * Sets only the API service, so injecting it builds the API chain (Context, localization, user,
   * Retrofit, error controller) on first use.
   */
  private EventSharedViewModel injectEventSharedViewModel(
      EventSharedViewModel eventSharedViewModel) {
    EventSharedViewModel_MembersInjector.injectApiService(eventSharedViewModel, fortuneMallApiServiceProvider.get());
    return eventSharedViewModel;
  }

  /**
   * Same shape as injectStoreDetailFragment: base trio, mall selection, app data and API service.
   */
  private EventDetailFragment injectEventDetailFragment(EventDetailFragment eventDetailFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(eventDetailFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(eventDetailFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(eventDetailFragment, provideBottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(eventDetailFragment, mallSelectionControllerProvider.get());
    EventDetailFragment_MembersInjector.injectAppDataController(eventDetailFragment, appDataControllerProvider.get());
    EventDetailFragment_MembersInjector.injectFortuneMallApiService(eventDetailFragment, fortuneMallApiServiceProvider.get());
    return eventDetailFragment;
  }

  /**
   * Base trio, mall selection and MallDataController.
   */
  private CouponFragment injectCouponFragment(CouponFragment couponFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(couponFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(couponFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(couponFragment, provideBottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(couponFragment, mallSelectionControllerProvider.get());
    CouponFragment_MembersInjector.injectMallDataController(couponFragment, mallDataControllerProvider.get());
    return couponFragment;
  }

  /**
   * API service, mall selection and mall data, all shared with the coupon fragment.
   */
  private CouponViewModel injectCouponViewModel(CouponViewModel couponViewModel) {
    CouponViewModel_MembersInjector.injectApiService(couponViewModel, fortuneMallApiServiceProvider.get());
    CouponViewModel_MembersInjector.injectMallSelectionController(couponViewModel, mallSelectionControllerProvider.get());
    CouponViewModel_MembersInjector.injectMallDataController(couponViewModel, mallDataControllerProvider.get());
    return couponViewModel;
  }

  /**
   * StringItemPickerDialog members first, then its own AppDataController.
   */
  private LivingAreaPickerDialog injectLivingAreaPickerDialog(
      LivingAreaPickerDialog livingAreaPickerDialog) {
    StringItemPickerDialog_MembersInjector.injectMallSelectionController(livingAreaPickerDialog, mallSelectionControllerProvider.get());
    StringItemPickerDialog_MembersInjector.injectMallDataController(livingAreaPickerDialog, mallDataControllerProvider.get());
    LivingAreaPickerDialog_MembersInjector.injectAppDataController(livingAreaPickerDialog, appDataControllerProvider.get());
    return livingAreaPickerDialog;
  }

  /**
   * A new ValidationManager per call, next to four cached controllers including
   * NotificationController.
   */
  private RegisterMobileTermsViewModel injectRegisterMobileTermsViewModel(
      RegisterMobileTermsViewModel registerMobileTermsViewModel) {
    RegisterMobileTermsViewModel_MembersInjector.injectAppDataController(registerMobileTermsViewModel, appDataControllerProvider.get());
    RegisterMobileTermsViewModel_MembersInjector.injectUserController(registerMobileTermsViewModel, userControllerProvider.get());
    RegisterMobileTermsViewModel_MembersInjector.injectValidationManager(registerMobileTermsViewModel, new ValidationManager());
    RegisterMobileTermsViewModel_MembersInjector.injectFortuneMallApiService(registerMobileTermsViewModel, fortuneMallApiServiceProvider.get());
    RegisterMobileTermsViewModel_MembersInjector.injectNotificationController(registerMobileTermsViewModel, notificationControllerProvider.get());
    return registerMobileTermsViewModel;
  }

  /**
   * Like the terms view model but without NotificationController; the ValidationManager is again a
   * fresh instance.
   */
  private RegisterMobileOtpViewModel injectRegisterMobileOtpViewModel(
      RegisterMobileOtpViewModel registerMobileOtpViewModel) {
    RegisterMobileOtpViewModel_MembersInjector.injectAppDataController(registerMobileOtpViewModel, appDataControllerProvider.get());
    RegisterMobileOtpViewModel_MembersInjector.injectUserController(registerMobileOtpViewModel, userControllerProvider.get());
    RegisterMobileOtpViewModel_MembersInjector.injectValidationManager(registerMobileOtpViewModel, new ValidationManager());
    RegisterMobileOtpViewModel_MembersInjector.injectFortuneMallApiService(registerMobileOtpViewModel, fortuneMallApiServiceProvider.get());
    return registerMobileOtpViewModel;
  }

  /**
   * QRCodeGenerateHelper is created with new, so each member home fragment owns one. The user,
   * cache and API service members are shared.
   */
  private MemberHomeFragment injectMemberHomeFragment(MemberHomeFragment memberHomeFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(memberHomeFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(memberHomeFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(memberHomeFragment, provideBottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(memberHomeFragment, mallSelectionControllerProvider.get());
    MemberHomeFragment_MembersInjector.injectUserController(memberHomeFragment, userControllerProvider.get());
    MemberHomeFragment_MembersInjector.injectAppCacheController(memberHomeFragment, appCacheControllerProvider.get());
    MemberHomeFragment_MembersInjector.injectFortuneMallApiService(memberHomeFragment, fortuneMallApiServiceProvider.get());
    MemberHomeFragment_MembersInjector.injectQrCodeGenerateHelper(memberHomeFragment, new QRCodeGenerateHelper());
    return memberHomeFragment;
  }

  /**
   * Base trio plus mall selection through its own injector rather than MallTitleFragment's.
   */
  private PointRegistrationMallSelectionFragment injectPointRegistrationMallSelectionFragment(
      PointRegistrationMallSelectionFragment pointRegistrationMallSelectionFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(pointRegistrationMallSelectionFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(pointRegistrationMallSelectionFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(pointRegistrationMallSelectionFragment, provideBottomNavigationControllerProvider.get());
    PointRegistrationMallSelectionFragment_MembersInjector.injectMallSelectionController(pointRegistrationMallSelectionFragment, mallSelectionControllerProvider.get());
    return pointRegistrationMallSelectionFragment;
  }

  /**
   * Sets only MallDataController.
   */
  private PointRegistrationMallSelectionViewModel injectPointRegistrationMallSelectionViewModel(
      PointRegistrationMallSelectionViewModel pointRegistrationMallSelectionViewModel) {
    PointRegistrationMallSelectionViewModel_MembersInjector.injectMallDataController(pointRegistrationMallSelectionViewModel, mallDataControllerProvider.get());
    return pointRegistrationMallSelectionViewModel;
  }

  /**
   * API service and OfflineModeController only.
   */
  private StoreSelectionViewModel injectStoreSelectionViewModel(
      StoreSelectionViewModel storeSelectionViewModel) {
    StoreSelectionViewModel_MembersInjector.injectApiService(storeSelectionViewModel, fortuneMallApiServiceProvider.get());
    StoreSelectionViewModel_MembersInjector.injectOfflineModeController(storeSelectionViewModel, offlineModeControllerProvider.get());
    return storeSelectionViewModel;
  }

  /**
   * Base trio and mall selection through StoreSelectionPageFragment_MembersInjector.
   */
  private StoreSelectionPageFragment injectStoreSelectionPageFragment(
      StoreSelectionPageFragment storeSelectionPageFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(storeSelectionPageFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(storeSelectionPageFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(storeSelectionPageFragment, provideBottomNavigationControllerProvider.get());
    StoreSelectionPageFragment_MembersInjector.injectMallSelectionController(storeSelectionPageFragment, mallSelectionControllerProvider.get());
    return storeSelectionPageFragment;
  }

  /**
   * Base trio, mall selection, AppDataController and the shared PhotoController.
   */
  private PointRegistrationFragment injectPointRegistrationFragment(
      PointRegistrationFragment pointRegistrationFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(pointRegistrationFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(pointRegistrationFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(pointRegistrationFragment, provideBottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(pointRegistrationFragment, mallSelectionControllerProvider.get());
    PointRegistrationFragment_MembersInjector.injectAppDataController(pointRegistrationFragment, appDataControllerProvider.get());
    PointRegistrationFragment_MembersInjector.injectPhotoController(pointRegistrationFragment, photoControllerProvider.get());
    return pointRegistrationFragment;
  }

  /**
   * Shares the PhotoController with the registration fragment and the confirm view model, so they
   * work with one object.
   */
  private PointRegistrationConfirmFragment injectPointRegistrationConfirmFragment(
      PointRegistrationConfirmFragment pointRegistrationConfirmFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(pointRegistrationConfirmFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(pointRegistrationConfirmFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(pointRegistrationConfirmFragment, provideBottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(pointRegistrationConfirmFragment, mallSelectionControllerProvider.get());
    PointRegistrationConfirmFragment_MembersInjector.injectPhotoController(pointRegistrationConfirmFragment, photoControllerProvider.get());
    return pointRegistrationConfirmFragment;
  }

  /**
   * PhotoController and API service, both cached.
   */
  private PointRegistrationConfirmViewModel injectPointRegistrationConfirmViewModel(
      PointRegistrationConfirmViewModel pointRegistrationConfirmViewModel) {
    PointRegistrationConfirmViewModel_MembersInjector.injectPhotoController(pointRegistrationConfirmViewModel, photoControllerProvider.get());
    PointRegistrationConfirmViewModel_MembersInjector.injectFortuneMallApiService(pointRegistrationConfirmViewModel, fortuneMallApiServiceProvider.get());
    return pointRegistrationConfirmViewModel;
  }

  /**
   * Sets only the API service.
   */
  private AnniversalTreatViewModel injectAnniversalTreatViewModel(
      AnniversalTreatViewModel anniversalTreatViewModel) {
    AnniversalTreatViewModel_MembersInjector.injectFortuneMallApiService(anniversalTreatViewModel, fortuneMallApiServiceProvider.get());
    return anniversalTreatViewModel;
  }

  /**
   * Base trio, then five controllers including DeepLinkPathController, the same instance
   * DeepLinkActivity and MainActivity hold.
   */
  private PointClaimFragment injectPointClaimFragment(PointClaimFragment pointClaimFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(pointClaimFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(pointClaimFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(pointClaimFragment, provideBottomNavigationControllerProvider.get());
    PointClaimFragment_MembersInjector.injectUserController(pointClaimFragment, userControllerProvider.get());
    PointClaimFragment_MembersInjector.injectMallSelectionController(pointClaimFragment, mallSelectionControllerProvider.get());
    PointClaimFragment_MembersInjector.injectMallDataController(pointClaimFragment, mallDataControllerProvider.get());
    PointClaimFragment_MembersInjector.injectFortuneMallApiService(pointClaimFragment, fortuneMallApiServiceProvider.get());
    PointClaimFragment_MembersInjector.injectDeepLinkPathController(pointClaimFragment, deepLinkPathControllerProvider.get());
    return pointClaimFragment;
  }

  /**
   * Base trio, then mall data, mall selection and the API service.
   */
  private AbsMallSelectionFragment injectAbsMallSelectionFragment(
      AbsMallSelectionFragment absMallSelectionFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(absMallSelectionFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(absMallSelectionFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(absMallSelectionFragment, provideBottomNavigationControllerProvider.get());
    AbsMallSelectionFragment_MembersInjector.injectMallDataController(absMallSelectionFragment, mallDataControllerProvider.get());
    AbsMallSelectionFragment_MembersInjector.injectMallSelectionController(absMallSelectionFragment, mallSelectionControllerProvider.get());
    AbsMallSelectionFragment_MembersInjector.injectFortuneMallApiService(absMallSelectionFragment, fortuneMallApiServiceProvider.get());
    return absMallSelectionFragment;
  }

  /**
   * API service and MallDataController.
   */
  private AbsMallSelectionViewModel injectAbsMallSelectionViewModel(
      AbsMallSelectionViewModel absMallSelectionViewModel) {
    AbsMallSelectionViewModel_MembersInjector.injectFortuneMallApiService(absMallSelectionViewModel, fortuneMallApiServiceProvider.get());
    AbsMallSelectionViewModel_MembersInjector.injectMallDataController(absMallSelectionViewModel, mallDataControllerProvider.get());
    return absMallSelectionViewModel;
  }

  /**
   * API service, mall data and mall selection.
   */
  private PointClaimViewModel injectPointClaimViewModel(PointClaimViewModel pointClaimViewModel) {
    PointClaimViewModel_MembersInjector.injectApiService(pointClaimViewModel, fortuneMallApiServiceProvider.get());
    PointClaimViewModel_MembersInjector.injectMallDataController(pointClaimViewModel, mallDataControllerProvider.get());
    PointClaimViewModel_MembersInjector.injectMallSelectionController(pointClaimViewModel, mallSelectionControllerProvider.get());
    return pointClaimViewModel;
  }

  /**
   * Base trio, API service and UserController.
   */
  private PointClaimDetailFragment injectPointClaimDetailFragment(
      PointClaimDetailFragment pointClaimDetailFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(pointClaimDetailFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(pointClaimDetailFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(pointClaimDetailFragment, provideBottomNavigationControllerProvider.get());
    PointClaimDetailFragment_MembersInjector.injectFortuneMallApiService(pointClaimDetailFragment, fortuneMallApiServiceProvider.get());
    PointClaimDetailFragment_MembersInjector.injectUserController(pointClaimDetailFragment, userControllerProvider.get());
    return pointClaimDetailFragment;
  }

  /**
   * Sets only the API service, like the other point-claim and history view models.
   */
  private PointClaimDetailViewModel injectPointClaimDetailViewModel(
      PointClaimDetailViewModel pointClaimDetailViewModel) {
    PointClaimDetailViewModel_MembersInjector.injectApiService(pointClaimDetailViewModel, fortuneMallApiServiceProvider.get());
    return pointClaimDetailViewModel;
  }

  private PointClaimConfirmViewModel injectPointClaimConfirmViewModel(
      PointClaimConfirmViewModel pointClaimConfirmViewModel) {
    PointClaimConfirmViewModel_MembersInjector.injectApiService(pointClaimConfirmViewModel, fortuneMallApiServiceProvider.get());
    return pointClaimConfirmViewModel;
  }

  /**
   * Base trio and the shared NotificationController.
   */
  private MemberNotificationFragment injectMemberNotificationFragment(
      MemberNotificationFragment memberNotificationFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(memberNotificationFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(memberNotificationFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(memberNotificationFragment, provideBottomNavigationControllerProvider.get());
    MemberNotificationFragment_MembersInjector.injectNotificationController(memberNotificationFragment, notificationControllerProvider.get());
    return memberNotificationFragment;
  }

  private MemberNotificationViewModel injectMemberNotificationViewModel(
      MemberNotificationViewModel memberNotificationViewModel) {
    MemberNotificationViewModel_MembersInjector.injectApiService(memberNotificationViewModel, fortuneMallApiServiceProvider.get());
    return memberNotificationViewModel;
  }

  /**
   * Base trio, then user, mall data and API service.
   */
  private PointHistoryFragment injectPointHistoryFragment(
      PointHistoryFragment pointHistoryFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(pointHistoryFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(pointHistoryFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(pointHistoryFragment, provideBottomNavigationControllerProvider.get());
    PointHistoryFragment_MembersInjector.injectUserController(pointHistoryFragment, userControllerProvider.get());
    PointHistoryFragment_MembersInjector.injectMallDataController(pointHistoryFragment, mallDataControllerProvider.get());
    PointHistoryFragment_MembersInjector.injectFortuneMallApiService(pointHistoryFragment, fortuneMallApiServiceProvider.get());
    return pointHistoryFragment;
  }

  private PointHistoryRedeemRecordViewModel injectPointHistoryRedeemRecordViewModel(
      PointHistoryRedeemRecordViewModel pointHistoryRedeemRecordViewModel) {
    PointHistoryRedeemRecordViewModel_MembersInjector.injectApiService(pointHistoryRedeemRecordViewModel, fortuneMallApiServiceProvider.get());
    return pointHistoryRedeemRecordViewModel;
  }

  private PointHistoryPointRecordViewModel injectPointHistoryPointRecordViewModel(
      PointHistoryPointRecordViewModel pointHistoryPointRecordViewModel) {
    PointHistoryPointRecordViewModel_MembersInjector.injectApiService(pointHistoryPointRecordViewModel, fortuneMallApiServiceProvider.get());
    return pointHistoryPointRecordViewModel;
  }

  /**
   * User and localization controllers are shared; QRCodeGenerateHelper is new per dialog.
   */
  private PointHistoryRedeemQRCodeDialog injectPointHistoryRedeemQRCodeDialog(
      PointHistoryRedeemQRCodeDialog pointHistoryRedeemQRCodeDialog) {
    PointHistoryRedeemQRCodeDialog_MembersInjector.injectUserController(pointHistoryRedeemQRCodeDialog, userControllerProvider.get());
    PointHistoryRedeemQRCodeDialog_MembersInjector.injectLocalizationController(pointHistoryRedeemQRCodeDialog, provideLocalizationControllerProvider.get());
    PointHistoryRedeemQRCodeDialog_MembersInjector.injectQrCodeGenerateHelper(pointHistoryRedeemQRCodeDialog, new QRCodeGenerateHelper());
    return pointHistoryRedeemQRCodeDialog;
  }

  /**
   * Base trio, user, API service and the shared PhotoController.
   */
  private MemberProfileFragment injectMemberProfileFragment(
      MemberProfileFragment memberProfileFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(memberProfileFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(memberProfileFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(memberProfileFragment, provideBottomNavigationControllerProvider.get());
    MemberProfileFragment_MembersInjector.injectUserController(memberProfileFragment, userControllerProvider.get());
    MemberProfileFragment_MembersInjector.injectFortuneMallApiService(memberProfileFragment, fortuneMallApiServiceProvider.get());
    MemberProfileFragment_MembersInjector.injectPhotoController(memberProfileFragment, photoControllerProvider.get());
    return memberProfileFragment;
  }

  /**
   * Same three controllers as the profile fragment's own members, as the same instances.
   */
  private MemberProfileViewModel injectMemberProfileViewModel(
      MemberProfileViewModel memberProfileViewModel) {
    MemberProfileViewModel_MembersInjector.injectUserController(memberProfileViewModel, userControllerProvider.get());
    MemberProfileViewModel_MembersInjector.injectPhotoController(memberProfileViewModel, photoControllerProvider.get());
    MemberProfileViewModel_MembersInjector.injectApiService(memberProfileViewModel, fortuneMallApiServiceProvider.get());
    return memberProfileViewModel;
  }

  /**
   * Sets only the API service.
   */
  private LiveAreaSelectionViewModel injectLiveAreaSelectionViewModel(
      LiveAreaSelectionViewModel liveAreaSelectionViewModel) {
    LiveAreaSelectionViewModel_MembersInjector.injectFortuneMallApiService(liveAreaSelectionViewModel, fortuneMallApiServiceProvider.get());
    return liveAreaSelectionViewModel;
  }

  private ChangePasswordViewModel injectChangePasswordViewModel(
      ChangePasswordViewModel changePasswordViewModel) {
    ChangePasswordViewModel_MembersInjector.injectApiService(changePasswordViewModel, fortuneMallApiServiceProvider.get());
    return changePasswordViewModel;
  }

  /**
   * Base trio, mall selection, UserController and NotificationController.
   */
  private SettingFragment injectSettingFragment(SettingFragment settingFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(settingFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(settingFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(settingFragment, provideBottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(settingFragment, mallSelectionControllerProvider.get());
    SettingFragment_MembersInjector.injectUserController(settingFragment, userControllerProvider.get());
    SettingFragment_MembersInjector.injectNotificationController(settingFragment, notificationControllerProvider.get());
    return settingFragment;
  }

  /**
   * API service and UserController.
   */
  private SettingViewModel injectSettingViewModel(SettingViewModel settingViewModel) {
    SettingViewModel_MembersInjector.injectApiService(settingViewModel, fortuneMallApiServiceProvider.get());
    SettingViewModel_MembersInjector.injectUserController(settingViewModel, userControllerProvider.get());
    return settingViewModel;
  }

  /**
   * Base trio and mall selection through DefaultMallSelectionFragment_MembersInjector.
   */
  private DefaultMallSelectionFragment injectDefaultMallSelectionFragment(
      DefaultMallSelectionFragment defaultMallSelectionFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(defaultMallSelectionFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(defaultMallSelectionFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(defaultMallSelectionFragment, provideBottomNavigationControllerProvider.get());
    DefaultMallSelectionFragment_MembersInjector.injectMallSelectionController(defaultMallSelectionFragment, mallSelectionControllerProvider.get());
    return defaultMallSelectionFragment;
  }

  /**
   * Sets only MallDataController.
   */
  private DefaultMallSelectionViewModel injectDefaultMallSelectionViewModel(
      DefaultMallSelectionViewModel defaultMallSelectionViewModel) {
    DefaultMallSelectionViewModel_MembersInjector.injectMallDataController(defaultMallSelectionViewModel, mallDataControllerProvider.get());
    return defaultMallSelectionViewModel;
  }

  /**
   * Theme and offline mode are shared, while the MallDataProgressController is a fresh instance
   * per fragment.
   */
  private SettingMallContentDownloadFragment injectSettingMallContentDownloadFragment(
      SettingMallContentDownloadFragment settingMallContentDownloadFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(settingMallContentDownloadFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(settingMallContentDownloadFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(settingMallContentDownloadFragment, provideBottomNavigationControllerProvider.get());
    SettingMallContentDownloadFragment_MembersInjector.injectMallThemeController(settingMallContentDownloadFragment, provideMallThemeControllerProvider.get());
    SettingMallContentDownloadFragment_MembersInjector.injectOfflineModeController(settingMallContentDownloadFragment, offlineModeControllerProvider.get());
    SettingMallContentDownloadFragment_MembersInjector.injectMallDataProgressController(settingMallContentDownloadFragment, new MallDataProgressController());
    return settingMallContentDownloadFragment;
  }

  /**
   * Base trio, then mall selection, theme and offline mode controllers.
   */
  private OneTimeMallSelectionFragment injectOneTimeMallSelectionFragment(
      OneTimeMallSelectionFragment oneTimeMallSelectionFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(oneTimeMallSelectionFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(oneTimeMallSelectionFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(oneTimeMallSelectionFragment, provideBottomNavigationControllerProvider.get());
    OneTimeMallSelectionFragment_MembersInjector.injectMallSelectionController(oneTimeMallSelectionFragment, mallSelectionControllerProvider.get());
    OneTimeMallSelectionFragment_MembersInjector.injectMallThemeController(oneTimeMallSelectionFragment, provideMallThemeControllerProvider.get());
    OneTimeMallSelectionFragment_MembersInjector.injectOfflineModeController(oneTimeMallSelectionFragment, offlineModeControllerProvider.get());
    return oneTimeMallSelectionFragment;
  }

  /**
   * API service and MallDataController.
   */
  private OneTimeMallSelectionViewModel injectOneTimeMallSelectionViewModel(
      OneTimeMallSelectionViewModel oneTimeMallSelectionViewModel) {
    OneTimeMallSelectionViewModel_MembersInjector.injectFortuneMallApiService(oneTimeMallSelectionViewModel, fortuneMallApiServiceProvider.get());
    OneTimeMallSelectionViewModel_MembersInjector.injectMallDataController(oneTimeMallSelectionViewModel, mallDataControllerProvider.get());
    return oneTimeMallSelectionViewModel;
  }

  /**
   * AppDataController, AppCacheController and API service.
   */
  private ForgotPasswordViewModel injectForgotPasswordViewModel(
      ForgotPasswordViewModel forgotPasswordViewModel) {
    ForgotPasswordViewModel_MembersInjector.injectAppDataController(forgotPasswordViewModel, appDataControllerProvider.get());
    ForgotPasswordViewModel_MembersInjector.injectAppCacheController(forgotPasswordViewModel, appCacheControllerProvider.get());
    ForgotPasswordViewModel_MembersInjector.injectFortuneMallApiService(forgotPasswordViewModel, fortuneMallApiServiceProvider.get());
    return forgotPasswordViewModel;
  }

  /**
   * Base trio and AppCacheController.
   */
  private ForgotPasswordResetFragment injectForgotPasswordResetFragment(
      ForgotPasswordResetFragment forgotPasswordResetFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(forgotPasswordResetFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(forgotPasswordResetFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(forgotPasswordResetFragment, provideBottomNavigationControllerProvider.get());
    ForgotPasswordResetFragment_MembersInjector.injectAppCacheController(forgotPasswordResetFragment, appCacheControllerProvider.get());
    return forgotPasswordResetFragment;
  }

  /**
   * Base trio and mall selection; map data reaches way-finding through its view model.
   */
  private WayFindingFragment injectWayFindingFragment(WayFindingFragment wayFindingFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(wayFindingFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(wayFindingFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(wayFindingFragment, provideBottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(wayFindingFragment, mallSelectionControllerProvider.get());
    return wayFindingFragment;
  }

  /**
   * Mall data, map, mall selection and the AppDatabase, all the same instances the controllers in
   * initialize share.
   */
  private WayFindingViewModel injectWayFindingViewModel(WayFindingViewModel wayFindingViewModel) {
    WayFindingViewModel_MembersInjector.injectMallDataController(wayFindingViewModel, mallDataControllerProvider.get());
    WayFindingViewModel_MembersInjector.injectMallMapController(wayFindingViewModel, mallMapControllerProvider.get());
    WayFindingViewModel_MembersInjector.injectMallSelectionController(wayFindingViewModel, mallSelectionControllerProvider.get());
    WayFindingViewModel_MembersInjector.injectAppDatabase(wayFindingViewModel, provideAppDatabaseProvider.get());
    return wayFindingViewModel;
  }

  /**
   * MallUpdateController and theme are shared; the MallDataProgressController is built anew for
   * each dialog.
   */
  private MallUpdateDialogFragment injectMallUpdateDialogFragment(
      MallUpdateDialogFragment mallUpdateDialogFragment) {
    MallUpdateDialogFragment_MembersInjector.injectMallUpdateController(mallUpdateDialogFragment, mallUpdateControllerProvider.get());
    MallUpdateDialogFragment_MembersInjector.injectMallThemeController(mallUpdateDialogFragment, provideMallThemeControllerProvider.get());
    MallUpdateDialogFragment_MembersInjector.injectMallDataProgressController(mallUpdateDialogFragment, new MallDataProgressController());
    return mallUpdateDialogFragment;
  }

  /**
   * Base trio, API service and UserController.
   */
  private MemberPromotionFragment injectMemberPromotionFragment(
      MemberPromotionFragment memberPromotionFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(memberPromotionFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(memberPromotionFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(memberPromotionFragment, provideBottomNavigationControllerProvider.get());
    MemberPromotionFragment_MembersInjector.injectFortuneMallApiService(memberPromotionFragment, fortuneMallApiServiceProvider.get());
    MemberPromotionFragment_MembersInjector.injectUserController(memberPromotionFragment, userControllerProvider.get());
    return memberPromotionFragment;
  }

  /**
   * The four widget helpers set the same two members. Each widget injected this way gets the
   * shared LocalizationController and WidgetFontController.
   */
  private FortuneMallTextView injectFortuneMallTextView(FortuneMallTextView fortuneMallTextView) {
    FortuneMallTextView_MembersInjector.injectLocalizationController(fortuneMallTextView, provideLocalizationControllerProvider.get());
    FortuneMallTextView_MembersInjector.injectWidgetFontController(fortuneMallTextView, widgetFontControllerProvider.get());
    return fortuneMallTextView;
  }

  private FortuneMallEditText injectFortuneMallEditText(FortuneMallEditText fortuneMallEditText) {
    FortuneMallEditText_MembersInjector.injectLocalizationController(fortuneMallEditText, provideLocalizationControllerProvider.get());
    FortuneMallEditText_MembersInjector.injectWidgetFontController(fortuneMallEditText, widgetFontControllerProvider.get());
    return fortuneMallEditText;
  }

  private FortuneMallButton injectFortuneMallButton(FortuneMallButton fortuneMallButton) {
    FortuneMallButton_MembersInjector.injectLocalizationController(fortuneMallButton, provideLocalizationControllerProvider.get());
    FortuneMallButton_MembersInjector.injectWidgetFontController(fortuneMallButton, widgetFontControllerProvider.get());
    return fortuneMallButton;
  }

  private FortuneMallTabLayout injectFortuneMallTabLayout(
      FortuneMallTabLayout fortuneMallTabLayout) {
    FortuneMallTabLayout_MembersInjector.injectLocalizationController(fortuneMallTabLayout, provideLocalizationControllerProvider.get());
    FortuneMallTabLayout_MembersInjector.injectWidgetFontController(fortuneMallTabLayout, widgetFontControllerProvider.get());
    return fortuneMallTabLayout;
  }

  /**
   * MallSelectionController is set twice, once as a BaseActivity member and once through
   * ContactUsWebViewActivity's own injector. Both calls return the same cached object, so the two
   * fields hold one instance.
   */
  private ContactUsWebViewActivity injectContactUsWebViewActivity(
      ContactUsWebViewActivity contactUsWebViewActivity) {
    BaseActivity_MembersInjector.injectLocalizationController(contactUsWebViewActivity, provideLocalizationControllerProvider.get());
    BaseActivity_MembersInjector.injectUserController(contactUsWebViewActivity, userControllerProvider.get());
    BaseActivity_MembersInjector.injectMallSelectionController(contactUsWebViewActivity, mallSelectionControllerProvider.get());
    BaseActivity_MembersInjector.injectMallThemeController(contactUsWebViewActivity, provideMallThemeControllerProvider.get());
    BaseActivity_MembersInjector.injectDatabase(contactUsWebViewActivity, provideAppDatabaseProvider.get());
    ContactUsWebViewActivity_MembersInjector.injectFortuneToolbarController(contactUsWebViewActivity, provideFortuneToolbarControllerProvider.get());
    ContactUsWebViewActivity_MembersInjector.injectMallSelectController(contactUsWebViewActivity, mallSelectionControllerProvider.get());
    return contactUsWebViewActivity;
  }

  /**
   * Base trio and the API service only.
   */
  private MemberNotificationDetailFragment injectMemberNotificationDetailFragment(
      MemberNotificationDetailFragment memberNotificationDetailFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(memberNotificationDetailFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(memberNotificationDetailFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(memberNotificationDetailFragment, provideBottomNavigationControllerProvider.get());
    MemberNotificationDetailFragment_MembersInjector.injectApiService(memberNotificationDetailFragment, fortuneMallApiServiceProvider.get());
    return memberNotificationDetailFragment;
  }

  /**
   * Sets only MallDataController.
   */
  private PointRegistrationViewModel injectPointRegistrationViewModel(
      PointRegistrationViewModel pointRegistrationViewModel) {
    PointRegistrationViewModel_MembersInjector.injectMallDataController(pointRegistrationViewModel, mallDataControllerProvider.get());
    return pointRegistrationViewModel;
  }

  /**
   * BaseActivity members, then MallDataController.
   */
  private PopupActivity injectPopupActivity(PopupActivity popupActivity) {
    BaseActivity_MembersInjector.injectLocalizationController(popupActivity, provideLocalizationControllerProvider.get());
    BaseActivity_MembersInjector.injectUserController(popupActivity, userControllerProvider.get());
    BaseActivity_MembersInjector.injectMallSelectionController(popupActivity, mallSelectionControllerProvider.get());
    BaseActivity_MembersInjector.injectMallThemeController(popupActivity, provideMallThemeControllerProvider.get());
    BaseActivity_MembersInjector.injectDatabase(popupActivity, provideAppDatabaseProvider.get());
    PopupActivity_MembersInjector.injectMallDataController(popupActivity, mallDataControllerProvider.get());
    return popupActivity;
  }

  /**
   * Sets only DeepLinkPathController, whose factory has no inputs, so this injection builds
   * nothing else.
   */
  private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity deepLinkActivity) {
    DeepLinkActivity_MembersInjector.injectDeepLinkPathController(deepLinkActivity, deepLinkPathControllerProvider.get());
    return deepLinkActivity;
  }

  /**
   * Base trio, API service and UserController.
   */
  private ECouponDetailFragment injectECouponDetailFragment(
      ECouponDetailFragment eCouponDetailFragment) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(eCouponDetailFragment, provideFortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(eCouponDetailFragment, provideLocalizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(eCouponDetailFragment, provideBottomNavigationControllerProvider.get());
    ECouponDetailFragment_MembersInjector.injectFortuneMallApiService(eCouponDetailFragment, fortuneMallApiServiceProvider.get());
    ECouponDetailFragment_MembersInjector.injectUserController(eCouponDetailFragment, userControllerProvider.get());
    return eCouponDetailFragment;
  }

  private ECouponDetailViewModel injectECouponDetailViewModel(
      ECouponDetailViewModel eCouponDetailViewModel) {
    ECouponDetailViewModel_MembersInjector.injectApiService(eCouponDetailViewModel, fortuneMallApiServiceProvider.get());
    return eCouponDetailViewModel;
  }

  /**
   * Sets only LocalizationController; no BaseActivity injector call appears here.
   */
  private CustomScannerActivity injectCustomScannerActivity(
      CustomScannerActivity customScannerActivity) {
    CustomScannerActivity_MembersInjector.injectLocalizationController(customScannerActivity, provideLocalizationControllerProvider.get());
    return customScannerActivity;
  }

  /**
   * API service, UserController and AppCacheController, all shared with the rest of the graph.
   */
  private DeleteAccountDialog injectDeleteAccountDialog(
      DeleteAccountDialog deleteAccountDialog) {
    DeleteAccountDialog_MembersInjector.injectFortuneMallApiService(deleteAccountDialog, fortuneMallApiServiceProvider.get());
    DeleteAccountDialog_MembersInjector.injectUserController(deleteAccountDialog, userControllerProvider.get());
    DeleteAccountDialog_MembersInjector.injectAppCacheController(deleteAccountDialog, appCacheControllerProvider.get());
    return deleteAccountDialog;
  }

  /**
   * Collects module instances. Each setter rejects null through Preconditions.checkNotNull, which
   * throws a NullPointerException, and returns this Builder for chaining; setting a module twice
   * keeps the last value.
   */
  public static final class Builder {
    /**
     * The only module without a default; build() throws if it is still null.
     */
    private FortuneApplicationModule fortuneApplicationModule;

    /**
     * This field and the four module fields after it stay null until a setter runs or build()
     * writes a default instance into them.
     */
    private ApiModule apiModule;

    private DatabaseModule databaseModule;

    private LocalizationModule localizationModule;

    private AppModule appModule;

    private MallModule mallModule;

    /**
     * Private so a Builder is obtained only through DaggerFortuneApplicationComponent.builder().
     */
    private Builder() {
    }

    public Builder fortuneApplicationModule(
        FortuneApplicationModule fortuneApplicationModule) {
      this.fortuneApplicationModule = Preconditions.checkNotNull(fortuneApplicationModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder localizationModule(LocalizationModule localizationModule) {
      this.localizationModule = Preconditions.checkNotNull(localizationModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder mallModule(MallModule mallModule) {
      this.mallModule = Preconditions.checkNotNull(mallModule);
      return this;
    }

    /**
     * Checks the required module, fills the other five with no-argument defaults and passes all
     * six to the private constructor. Defaults are written back into the fields, so a second
     * build() on the same Builder reuses those module objects. It still creates a new component
     * with its own providers and therefore new service instances.
     */
    public FortuneApplicationComponent build() {
      if (fortuneApplicationModule == null) {
        // The message is the module's canonical class name followed by " must be set".
        throw new IllegalStateException(FortuneApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Each of these five checks supplies a module only when the caller set none, so an
      // explicitly set module is never replaced.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (localizationModule == null) {
        this.localizationModule = new LocalizationModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (mallModule == null) {
        this.mallModule = new MallModule();
      }
      // Argument order matches the constructor's parameter order; all six are non-null at this
      // point.
      return new DaggerFortuneApplicationComponent(fortuneApplicationModule, apiModule, databaseModule, localizationModule, appModule, mallModule);
    }
  }
}
