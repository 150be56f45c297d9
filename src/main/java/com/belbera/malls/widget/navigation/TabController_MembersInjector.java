/*
 * Puts a MallThemeController into a TabController through Dagger's MembersInjector contract. The
 * constructor keeps a Provider, and each injectMembers call asks it for one controller and writes
 * that controller into the target's field.
 */
package com.belbera.malls.widget.navigation;

import com.belbera.malls.tool.MallThemeController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabController_MembersInjector implements MembersInjector<TabController> {
  /**
   * Each injectMembers call queries this Provider again, so whether targets share one controller
   * depends on how the Provider is bound.
   */
  private final Provider<MallThemeController> mallThemeControllerProvider;

  public TabController_MembersInjector(Provider<MallThemeController> mallThemeControllerProvider) {
    this.mallThemeControllerProvider = mallThemeControllerProvider;
  }

  public static MembersInjector<TabController> create(
      Provider<MallThemeController> mallThemeControllerProvider) {
    return new TabController_MembersInjector(mallThemeControllerProvider);
  }

  @Override
  public void injectMembers(TabController instance) {
    // The Provider is read here and not in the constructor, so a controller is only obtained when
    // a target is actually injected.
    injectMallThemeController(instance, mallThemeControllerProvider.get());
  }

  public static void injectMallThemeController(TabController instance,
      MallThemeController mallThemeController) {
    instance.mallThemeController = mallThemeController;
  }
}
