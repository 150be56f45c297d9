/*
 * Supplies the dependencies of PointRegistrationMallSelectionFragment through Dagger's
 * MembersInjector contract. The constructor or create captures four Providers, and injectMembers
 * takes one value from each and writes it into the fragment's fields. The three controllers that
 * every BaseFragment shares are assigned through BaseFragment_MembersInjector's static setters.
 * The mall selection controller is written by this class's own static setter. The fields are
 * assigned rather than passed to a constructor, so they stay unset on the fragment until
 * injectMembers has run.
 */
package com.belbera.malls.fragment.member.pointregistration;

import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallSelectionController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The providers are held, not their values, so each call to injectMembers asks the providers
 * afresh. Whether two fragments share a controller depends on how each provider is bound.
 */
public final class PointRegistrationMallSelectionFragment_MembersInjector implements MembersInjector<PointRegistrationMallSelectionFragment> {
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  public PointRegistrationMallSelectionFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
  }

  public static MembersInjector<PointRegistrationMallSelectionFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider) {
    return new PointRegistrationMallSelectionFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, mallSelectionControllerProvider);
  }

  @Override
  public void injectMembers(PointRegistrationMallSelectionFragment instance) {
    // The base-class fields are filled first, in the same order as the constructor parameters.
    // Each get() runs at this point, not when the injector is built.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    // Only the field declared on this fragment is set here. It relies on package access to
    // mallSelectionController, which is why the setter lives in the fragment's package.
    injectMallSelectionController(instance, mallSelectionControllerProvider.get());
  }

  /**
   * Static, so a component can set this one field without building an injector. It assigns
   * whatever it is given, null included.
   */
  public static void injectMallSelectionController(
      PointRegistrationMallSelectionFragment instance,
      MallSelectionController mallSelectionController) {
    instance.mallSelectionController = mallSelectionController;
  }
}
