/*
 * Fills the dependencies of a MemberHomeFragment from Dagger providers. It keeps one provider per
 * dependency and resolves them only when injectMembers runs. First it sets the three fields
 * handled by the BaseFragment injector, then the one handled by the MallTitleFragment injector,
 * and last the four fields declared for MemberHomeFragment itself. The static inject methods write
 * the fields directly, so they can also be called one at a time.
 */
package com.belbera.malls.fragment.member;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.fragment.common.MallTitleFragment_MembersInjector;
import com.belbera.malls.tool.AppCacheController;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallSelectionController;
import com.belbera.malls.tool.QRCodeGenerateHelper;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberHomeFragment_MembersInjector implements MembersInjector<MemberHomeFragment> {
  /**
   * Each provider is held unresolved. Whether get() hands back a shared or a fresh object depends
   * on how its binding is scoped in the Dagger graph.
   */
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<AppCacheController> appCacheControllerProvider;

  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  private final Provider<QRCodeGenerateHelper> qrCodeGenerateHelperProvider;

  /**
   * The constructor only stores the providers and calls get() on none of them, so no dependency is
   * created until injectMembers runs.
   */
  public MemberHomeFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<QRCodeGenerateHelper> qrCodeGenerateHelperProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.appCacheControllerProvider = appCacheControllerProvider;
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
    this.qrCodeGenerateHelperProvider = qrCodeGenerateHelperProvider;
  }

  /**
   * create does exactly what the constructor does, with the same argument order, and returns the
   * injector as the MembersInjector interface.
   */
  public static MembersInjector<MemberHomeFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<QRCodeGenerateHelper> qrCodeGenerateHelperProvider) {
    return new MemberHomeFragment_MembersInjector(fortuneToolbarControllerProvider,
        localizationControllerProvider, bottomNavigationControllerProvider,
        mallSelectionControllerProvider, userControllerProvider, appCacheControllerProvider,
        fortuneMallApiServiceProvider, qrCodeGenerateHelperProvider);
  }

  @Override
  public void injectMembers(MemberHomeFragment instance) {
    // The inherited fields are set before the fragment's own ones, each through the injector of
    // the class that declares the field. Each call to injectMembers calls get() on every provider
    // again.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    // This line and the three after it set the fields declared on MemberHomeFragment, through the
    // static helpers below.
    injectUserController(instance, userControllerProvider.get());
    injectAppCacheController(instance, appCacheControllerProvider.get());
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
    injectQrCodeGenerateHelper(instance, qrCodeGenerateHelperProvider.get());
  }

  /**
   * The helper assigns the field directly and checks nothing, so a null argument leaves the field
   * null. The field must be non-private and non-final for this assignment to compile from this
   * package.
   */
  public static void injectUserController(MemberHomeFragment instance,
      UserController userController) {
    instance.userController = userController;
  }

  public static void injectAppCacheController(MemberHomeFragment instance,
      AppCacheController appCacheController) {
    instance.appCacheController = appCacheController;
  }

  public static void injectFortuneMallApiService(MemberHomeFragment instance,
      FortuneMallApiService fortuneMallApiService) {
    instance.fortuneMallApiService = fortuneMallApiService;
  }

  public static void injectQrCodeGenerateHelper(MemberHomeFragment instance,
      QRCodeGenerateHelper qrCodeGenerateHelper) {
    instance.qrCodeGenerateHelper = qrCodeGenerateHelper;
  }
}
