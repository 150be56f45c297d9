/*
 * Fills the four controller fields of a SubPageBaseFragment without defining any setter of its
 * own. injectMembers resolves four stored providers in order. The three BaseFragment fields are
 * written through BaseFragment_MembersInjector, and the mall selection field through
 * MallTitleFragment_MembersInjector. These calls compile only because SubPageBaseFragment is a
 * subtype of MallTitleFragment, so a change to either parent's injected fields changes what this
 * class must supply.
 */
package com.belbera.malls.fragment.common;

import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallSelectionController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubPageBaseFragment_MembersInjector implements MembersInjector<SubPageBaseFragment> {
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  /**
   * Its value is written by MallTitleFragment_MembersInjector's setter, not by code in this class.
   */
  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  public SubPageBaseFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
  }

  /**
   * Static factory equal to the constructor; it performs no null checks on the providers.
   */
  public static MembersInjector<SubPageBaseFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider) {
    return new SubPageBaseFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, mallSelectionControllerProvider);
  }

  @Override
  public void injectMembers(SubPageBaseFragment instance) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    // Reuses the parent injector's setter for the field declared on MallTitleFragment.
    MallTitleFragment_MembersInjector.injectMallSelectionController(instance, mallSelectionControllerProvider.get());
  }
}
