/*
 * Sets the three dependency fields of a PointClaimViewModel from providers. injectMembers gets one
 * value from each provider and assigns it through the matching static method: first the API
 * service, then the mall data controller, then the mall selection controller. This class does not
 * create the view model. It only fills in an existing instance, whose fields are set only after
 * this call.
 */
package com.belbera.malls.fragment.member.pointclaim;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.tool.MallDataController;
import com.belbera.malls.tool.MallSelectionController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointClaimViewModel_MembersInjector implements MembersInjector<PointClaimViewModel> {
  /**
   * Providers are held and not resolved, so each injectMembers call gets its values at that
   * moment.
   */
  private final Provider<FortuneMallApiService> apiServiceProvider;

  private final Provider<MallDataController> mallDataControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  public PointClaimViewModel_MembersInjector(
      Provider<FortuneMallApiService> apiServiceProvider,
      Provider<MallDataController> mallDataControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mallDataControllerProvider = mallDataControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
  }

  /**
   * Static factory that passes the three providers to the constructor in the same order.
   */
  public static MembersInjector<PointClaimViewModel> create(
      Provider<FortuneMallApiService> apiServiceProvider,
      Provider<MallDataController> mallDataControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider) {
    return new PointClaimViewModel_MembersInjector(apiServiceProvider, mallDataControllerProvider, mallSelectionControllerProvider);
  }

  @Override
  public void injectMembers(PointClaimViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectMallDataController(instance, mallDataControllerProvider.get());
    injectMallSelectionController(instance, mallSelectionControllerProvider.get());
  }

  /**
   * A single assignment into the view model's field; being static, it can set this one dependency
   * without an injector instance.
   */
  public static void injectApiService(PointClaimViewModel instance,
      FortuneMallApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectMallDataController(PointClaimViewModel instance,
      MallDataController mallDataController) {
    instance.mallDataController = mallDataController;
  }

  public static void injectMallSelectionController(PointClaimViewModel instance,
      MallSelectionController mallSelectionController) {
    instance.mallSelectionController = mallSelectionController;
  }
}
