/*
 * Fills the injected fields of a PointRegistrationFragment from six providers. The base fragment's
 * three controllers and the mall-title fragment's mall selection controller go through those
 * classes' static helpers. The app data controller and the photo controller are assigned by this
 * class's own helpers. Each provider's get is called once per injectMembers call, so the providers
 * decide whether instances are shared; it needs the same five controllers as the confirm
 * fragment's injector plus AppDataController.
 */
package com.belbera.malls.fragment.member.pointregistration;

import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.fragment.common.MallTitleFragment_MembersInjector;
import com.belbera.malls.tool.AppDataController;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallSelectionController;
import com.belbera.malls.tool.PhotoController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointRegistrationFragment_MembersInjector implements MembersInjector<PointRegistrationFragment> {
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<AppDataController> appDataControllerProvider;

  private final Provider<PhotoController> photoControllerProvider;

  /**
   * All six providers have distinct type arguments, so an argument placed out of order fails to
   * compile.
   */
  public PointRegistrationFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<AppDataController> appDataControllerProvider,
      Provider<PhotoController> photoControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.appDataControllerProvider = appDataControllerProvider;
    this.photoControllerProvider = photoControllerProvider;
  }

  public static MembersInjector<PointRegistrationFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<AppDataController> appDataControllerProvider,
      Provider<PhotoController> photoControllerProvider) {
    return new PointRegistrationFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, mallSelectionControllerProvider, appDataControllerProvider, photoControllerProvider);
  }

  @Override
  public void injectMembers(PointRegistrationFragment instance) {
    // Superclass fields are set first, then the mall-title field, then the two that belong to this
    // fragment.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    injectAppDataController(instance, appDataControllerProvider.get());
    injectPhotoController(instance, photoControllerProvider.get());
  }

  /**
   * Writes the field directly, so appDataController must stay visible to this package in the
   * fragment.
   */
  public static void injectAppDataController(PointRegistrationFragment instance, AppDataController appDataController) {
    instance.appDataController = appDataController;
  }

  /**
   * Public and static so another injector can set only this field, like the confirm fragment's
   * injector does for its own photoController.
   */
  public static void injectPhotoController(PointRegistrationFragment instance, PhotoController photoController) {
    instance.photoController = photoController;
  }
}
