/*
 * Fills the three controller fields of a BaseFragment from Dagger providers. The constructor, or
 * the equivalent static create, stores one provider per field. injectMembers then calls get on
 * each provider in a fixed order and passes the value to the matching static setter, which writes
 * the fragment's field directly. The setters are public and static so that injectors for
 * subclasses in other packages can reuse them for the inherited fields.
 */
package com.belbera.malls.fragment;

import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks for the value again;
   * whether get returns a shared or a new controller depends on how the provider is scoped.
   */
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  public BaseFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
  }

  /**
   * Does the same as the constructor and adds no checks, so a null provider only fails later, when
   * injectMembers calls get on it.
   */
  public static MembersInjector<BaseFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider) {
    return new BaseFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The order is toolbar, then localization, then bottom navigation. Each get runs just before
    // its assignment, so an exception from a later provider leaves the earlier fields already set.
    injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    injectLocalizationController(instance, localizationControllerProvider.get());
    injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
  }

  /**
   * Writes the field with no null check; a null argument leaves the fragment holding a null
   * controller.
   */
  public static void injectFortuneToolbarController(BaseFragment instance,
      FortuneToolbarController fortuneToolbarController) {
    instance.fortuneToolbarController = fortuneToolbarController;
  }

  public static void injectLocalizationController(BaseFragment instance,
      LocalizationController localizationController) {
    instance.localizationController = localizationController;
  }

  public static void injectBottomNavigationController(BaseFragment instance,
      BottomNavigationController bottomNavigationController) {
    instance.bottomNavigationController = bottomNavigationController;
  }
}
