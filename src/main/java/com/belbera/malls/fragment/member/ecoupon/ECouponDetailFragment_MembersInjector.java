/*
 * Fills the dependencies of an ECouponDetailFragment from five Providers. injectMembers calls
 * get() on each Provider once per call, in a fixed order. The toolbar, localization and
 * bottom-navigation controllers are set through BaseFragment_MembersInjector. The API service and
 * user controller are written straight to the fragment's fields by the two static methods here, so
 * those fields must be visible from this package. Each injectMembers call sets all five again,
 * replacing any earlier values.
 */
package com.belbera.malls.fragment.member.ecoupon;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ECouponDetailFragment_MembersInjector implements MembersInjector<ECouponDetailFragment> {
  // Providers are kept instead of resolved instances, so what each injection receives depends on
  // how the Provider behaves at the moment get() is called.
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  private final Provider<UserController> userControllerProvider;

  public ECouponDetailFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<UserController> userControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
    this.userControllerProvider = userControllerProvider;
  }

  // Does the same as the constructor but returns the object typed as the MembersInjector
  // interface.
  public static MembersInjector<ECouponDetailFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<UserController> userControllerProvider) {
    return new ECouponDetailFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, fortuneMallApiServiceProvider, userControllerProvider);
  }

  // Base-class fields are set first, then this class's own two, asking every Provider exactly once
  // per injection.
  @Override
  public void injectMembers(ECouponDetailFragment instance) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
    injectUserController(instance, userControllerProvider.get());
  }

  // The annotation records the full name of the field this method writes; being public and static,
  // the method can also set that single field without a Provider.
  @InjectedFieldSignature("com.belbera.malls.fragment.member.ecoupon.ECouponDetailFragment.fortuneMallApiService")
  public static void injectFortuneMallApiService(ECouponDetailFragment instance,
      FortuneMallApiService fortuneMallApiService) {
    instance.fortuneMallApiService = fortuneMallApiService;
  }

  @InjectedFieldSignature("com.belbera.malls.fragment.member.ecoupon.ECouponDetailFragment.userController")
  public static void injectUserController(ECouponDetailFragment instance,
      UserController userController) {
    instance.userController = userController;
  }
}
