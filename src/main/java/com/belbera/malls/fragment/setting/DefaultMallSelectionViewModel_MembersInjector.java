/*
 * Supplies a DefaultMallSelectionViewModel with its MallDataController. The provider is held from
 * construction and is only resolved when injectMembers runs, which passes the result to the static
 * setter.
 */
package com.belbera.malls.fragment.setting;

import com.belbera.malls.tool.MallDataController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultMallSelectionViewModel_MembersInjector implements MembersInjector<DefaultMallSelectionViewModel> {
  private final Provider<MallDataController> mallDataControllerProvider;

  public DefaultMallSelectionViewModel_MembersInjector(
      Provider<MallDataController> mallDataControllerProvider) {
    this.mallDataControllerProvider = mallDataControllerProvider;
  }

  public static MembersInjector<DefaultMallSelectionViewModel> create(
      Provider<MallDataController> mallDataControllerProvider) {
    return new DefaultMallSelectionViewModel_MembersInjector(mallDataControllerProvider);
  }

  @Override
  public void injectMembers(DefaultMallSelectionViewModel instance) {
    injectMallDataController(instance, mallDataControllerProvider.get());
  }

  /**
   * Writes straight into the view model's field without a null check, so a null controller is
   * stored as given.
   */
  public static void injectMallDataController(DefaultMallSelectionViewModel instance,
      MallDataController mallDataController) {
    instance.mallDataController = mallDataController;
  }
}
