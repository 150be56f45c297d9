/*
 * Injects the mall data controller into PointRegistrationMallSelectionViewModel. It holds one
 * Provider and copies that provider's current value into the view model's package-visible field
 * each time injectMembers is called, so the field is unset until then.
 */
package com.belbera.malls.fragment.member.pointregistration;

import com.belbera.malls.tool.MallDataController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointRegistrationMallSelectionViewModel_MembersInjector implements MembersInjector<PointRegistrationMallSelectionViewModel> {
  private final Provider<MallDataController> mallDataControllerProvider;

  public PointRegistrationMallSelectionViewModel_MembersInjector(
      Provider<MallDataController> mallDataControllerProvider) {
    this.mallDataControllerProvider = mallDataControllerProvider;
  }

  public static MembersInjector<PointRegistrationMallSelectionViewModel> create(
      Provider<MallDataController> mallDataControllerProvider) {
    return new PointRegistrationMallSelectionViewModel_MembersInjector(mallDataControllerProvider);
  }

  @Override
  public void injectMembers(PointRegistrationMallSelectionViewModel instance) {
    // The provider is queried per injection, so injecting two view models may or may not give them
    // the same controller, depending on the binding.
    injectMallDataController(instance, mallDataControllerProvider.get());
  }

  public static void injectMallDataController(PointRegistrationMallSelectionViewModel instance,
      MallDataController mallDataController) {
    instance.mallDataController = mallDataController;
  }
}
