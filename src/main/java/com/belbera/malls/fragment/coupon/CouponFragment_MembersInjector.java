/*
 * Fills the injectable fields of a CouponFragment from Dagger providers. Inherited fields are set
 * through the static injectors of the classes that declare them: BaseFragment gets the toolbar,
 * localization and bottom-navigation controllers, and MallTitleFragment gets the mall selection
 * controller. The mall data controller is set here. The fields stay unset until injectMembers
 * runs.
 */
package com.belbera.malls.fragment.coupon;

import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.fragment.common.MallTitleFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallDataController;
import com.belbera.malls.tool.MallSelectionController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponFragment_MembersInjector implements MembersInjector<CouponFragment> {
  /**
   * Each provider is kept rather than its value, so get() runs at injection time; whether a shared
   * or fresh controller comes back depends on the provider's binding.
   */
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<MallDataController> mallDataControllerProvider;

  public CouponFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallDataController> mallDataControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.mallDataControllerProvider = mallDataControllerProvider;
  }

  /**
   * Same as the constructor; the providers are stored as given, with no null check.
   */
  public static MembersInjector<CouponFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallDataController> mallDataControllerProvider) {
    return new CouponFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, mallSelectionControllerProvider, mallDataControllerProvider);
  }

  @Override
  public void injectMembers(CouponFragment instance) {
    // Base-class fields are set first, then the MallTitleFragment field, then the one declared for
    // CouponFragment; each get() is called once per injectMembers call.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    injectMallDataController(instance, mallDataControllerProvider.get());
  }

  /**
   * Writes the field directly, so mallDataController must be reachable from this package; being
   * static, it can be called without an injector instance.
   */
  public static void injectMallDataController(CouponFragment instance,
      MallDataController mallDataController) {
    instance.mallDataController = mallDataController;
  }
}
