/*
 * Fills the five injected fields of a CouponDetailFragment: the three BaseFragment controllers,
 * the MallSelectionController declared on MallTitleFragment, and the fragment's own
 * FortuneMallApiService. injectMembers calls get on the five stored providers in that order. Each
 * inherited field is routed through the static setter of the injector that owns it, and only the
 * API service goes through this class's setter. The calls compile only because
 * CouponDetailFragment is a MallTitleFragment subtype, which is itself a BaseFragment.
 */
package com.belbera.malls.fragment.coupon;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.fragment.common.MallTitleFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallSelectionController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponDetailFragment_MembersInjector implements MembersInjector<CouponDetailFragment> {
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  /**
   * The only provider specific to this fragment; the other four mirror the parent injectors'
   * providers.
   */
  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  public CouponDetailFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
  }

  /**
   * Static factory equal to the constructor. The providers are only stored here, so a null one
   * fails later, at injection time.
   */
  public static MembersInjector<CouponDetailFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    return new CouponDetailFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, mallSelectionControllerProvider, fortuneMallApiServiceProvider);
  }

  @Override
  public void injectMembers(CouponDetailFragment instance) {
    // Base controllers are assigned first through BaseFragment_MembersInjector, keeping one place
    // that knows those fields.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    // The mall selection field is declared higher up, so its parent's injector sets it.
    MallTitleFragment_MembersInjector.injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    // Set last, so all four controllers are assigned before the API service provider is asked; an
    // exception from any earlier get leaves this field unset.
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
  }

  /**
   * Writes the field as given, with no null check.
   */
  public static void injectFortuneMallApiService(CouponDetailFragment instance,
      FortuneMallApiService fortuneMallApiService) {
    instance.fortuneMallApiService = fortuneMallApiService;
  }
}
