/*
 * Sets the three injectable fields of a CouponViewModel from Dagger providers: the API service,
 * the mall selection controller and the mall data controller. injectMembers calls each provider's
 * get() once, in that order. Each result is stored through a static setter that writes the field
 * directly. Unlike CouponFragment_MembersInjector, no superclass injector is called.
 */
package com.belbera.malls.fragment.coupon;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.tool.MallDataController;
import com.belbera.malls.tool.MallSelectionController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponViewModel_MembersInjector implements MembersInjector<CouponViewModel> {
  /**
   * Providers are kept instead of values, so each injection asks them anew.
   */
  private final Provider<FortuneMallApiService> apiServiceProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<MallDataController> mallDataControllerProvider;

  public CouponViewModel_MembersInjector(Provider<FortuneMallApiService> apiServiceProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallDataController> mallDataControllerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.mallDataControllerProvider = mallDataControllerProvider;
  }

  /**
   * Same as the constructor; the providers are stored as given, with no null check.
   */
  public static MembersInjector<CouponViewModel> create(
      Provider<FortuneMallApiService> apiServiceProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallDataController> mallDataControllerProvider) {
    return new CouponViewModel_MembersInjector(apiServiceProvider, mallSelectionControllerProvider, mallDataControllerProvider);
  }

  @Override
  public void injectMembers(CouponViewModel instance) {
    // get() runs on every injectMembers call, so two view models may receive separate instances
    // unless the provider's binding is scoped.
    injectApiService(instance, apiServiceProvider.get());
    injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    injectMallDataController(instance, mallDataControllerProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; apiService must be reachable from
   * this package.
   */
  public static void injectApiService(CouponViewModel instance,
      FortuneMallApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * Writes the field directly, with no null check on the controller.
   */
  public static void injectMallSelectionController(CouponViewModel instance,
      MallSelectionController mallSelectionController) {
    instance.mallSelectionController = mallSelectionController;
  }

  /**
   * Last of the three setters called by injectMembers; it overwrites any value the field already
   * held.
   */
  public static void injectMallDataController(CouponViewModel instance,
      MallDataController mallDataController) {
    instance.mallDataController = mallDataController;
  }
}
