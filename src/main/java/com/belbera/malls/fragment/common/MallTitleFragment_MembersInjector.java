/*
 * Fills the fields of a MallTitleFragment: the three controllers it inherits from BaseFragment and
 * its own MallSelectionController. It stores four providers, and injectMembers resolves them in
 * order. The inherited fields go through BaseFragment_MembersInjector's static setters and the new
 * field through this class's own setter. That public static setter is in turn reused by the
 * injectors for SubPageBaseFragment and CouponDetailFragment.
 */
package com.belbera.malls.fragment.common;

import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallSelectionController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallTitleFragment_MembersInjector implements MembersInjector<MallTitleFragment> {
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  /**
   * The only provider whose field this class writes itself; the other three are handed to the base
   * injector's setters.
   */
  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  public MallTitleFragment_MembersInjector(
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
   * Static factory equivalent to the constructor; a null provider is accepted here and only fails
   * when injectMembers calls get.
   */
  public static MembersInjector<MallTitleFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider) {
    return new MallTitleFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, mallSelectionControllerProvider);
  }

  @Override
  public void injectMembers(MallTitleFragment instance) {
    // Inherited fields are set through the base injector rather than written here, so the base
    // fields are assigned in one place. Passing the instance there compiles only because
    // MallTitleFragment is a BaseFragment subtype.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    // Runs last, after all three inherited fields are assigned; a failing get in an earlier step
    // leaves this field unset.
    injectMallSelectionController(instance, mallSelectionControllerProvider.get());
  }

  /**
   * Public and static so subclass injectors can set this inherited field; it writes the value as
   * given, null included.
   */
  public static void injectMallSelectionController(MallTitleFragment instance,
      MallSelectionController mallSelectionController) {
    instance.mallSelectionController = mallSelectionController;
  }
}
