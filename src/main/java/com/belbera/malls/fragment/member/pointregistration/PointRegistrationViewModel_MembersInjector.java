/*
 * Injects the mall data controller into PointRegistrationViewModel. It stores one Provider and, on
 * each injectMembers call, assigns that provider's current value to the view model's
 * package-visible field.
 */
package com.belbera.malls.fragment.member.pointregistration;

import com.belbera.malls.tool.MallDataController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointRegistrationViewModel_MembersInjector implements MembersInjector<PointRegistrationViewModel> {
  private final Provider<MallDataController> mallDataControllerProvider;

  public PointRegistrationViewModel_MembersInjector(
      Provider<MallDataController> mallDataControllerProvider) {
    this.mallDataControllerProvider = mallDataControllerProvider;
  }

  public static MembersInjector<PointRegistrationViewModel> create(
      Provider<MallDataController> mallDataControllerProvider) {
    return new PointRegistrationViewModel_MembersInjector(mallDataControllerProvider);
  }

  @Override
  public void injectMembers(PointRegistrationViewModel instance) {
    // A new get() happens per injection. Any sharing of the controller depends on the provider's
    // binding.
    injectMallDataController(instance, mallDataControllerProvider.get());
  }

  public static void injectMallDataController(PointRegistrationViewModel instance,
      MallDataController mallDataController) {
    instance.mallDataController = mallDataController;
  }
}
