/*
 * Fills the injected fields of a PointRegistrationConfirmFragment from five providers. The three
 * controllers owned by the base fragment are set through BaseFragment_MembersInjector's static
 * helpers, and the mall selection controller through MallTitleFragment_MembersInjector's helper.
 * Only the photo controller is assigned by this class's own helper. Each provider is asked for a
 * value on every injectMembers call, so the providers, not this class, decide whether a fragment
 * gets a shared or a fresh controller.
 */
package com.belbera.malls.fragment.member.pointregistration;

import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.fragment.common.MallTitleFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallSelectionController;
import com.belbera.malls.tool.PhotoController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointRegistrationConfirmFragment_MembersInjector implements MembersInjector<PointRegistrationConfirmFragment> {
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<PhotoController> photoControllerProvider;

  /**
   * Stores providers rather than values, so no controller is obtained until a fragment is actually
   * injected.
   */
  public PointRegistrationConfirmFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<PhotoController> photoControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.photoControllerProvider = photoControllerProvider;
  }

  public static MembersInjector<PointRegistrationConfirmFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<PhotoController> photoControllerProvider) {
    // Each provider has its own type argument, so passing two of them in swapped positions fails
    // to compile.
    return new PointRegistrationConfirmFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, mallSelectionControllerProvider, photoControllerProvider);
  }

  @Override
  public void injectMembers(PointRegistrationConfirmFragment instance) {
    // Fields are set superclass-first: the base fragment's controllers, then the mall-title
    // fragment's, then this fragment's own.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    injectPhotoController(instance, photoControllerProvider.get());
  }

  /**
   * Public and static like the BaseFragment and MallTitleFragment helpers called above, so any
   * injector can set just this one field.
   */
  public static void injectPhotoController(PointRegistrationConfirmFragment instance, PhotoController photoController) {
    // Assigns the field directly, so photoController must stay visible to this package and can't
    // be made private in the fragment.
    instance.photoController = photoController;
  }
}
