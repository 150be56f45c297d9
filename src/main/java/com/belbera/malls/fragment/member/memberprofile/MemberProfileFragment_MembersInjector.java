/*
 * Fills the injected fields of a MemberProfileFragment from six providers. injectMembers first
 * sets the three fields inherited from the base fragment through BaseFragment_MembersInjector. It
 * then sets the profile fragment's own user controller, API service and photo controller through
 * the static helpers here. Each call asks every provider for a value, so whether an object is
 * fresh or shared depends on how that provider is bound. The static helpers can also be called
 * alone to set a single field.
 */
package com.belbera.malls.fragment.member.memberprofile;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.PhotoController;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberProfileFragment_MembersInjector implements MembersInjector<MemberProfileFragment> {
  /**
   * The class holds providers rather than values, so each injection fetches its dependencies at
   * that moment and not when the class is constructed.
   */
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  private final Provider<PhotoController> photoControllerProvider;

  public MemberProfileFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<PhotoController> photoControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
    this.photoControllerProvider = photoControllerProvider;
  }

  /**
   * This static factory matches the constructor and passes the six providers through in the same
   * order.
   */
  public static MembersInjector<MemberProfileFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<PhotoController> photoControllerProvider) {
    return new MemberProfileFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, userControllerProvider, fortuneMallApiServiceProvider, photoControllerProvider);
  }

  @Override
  public void injectMembers(MemberProfileFragment instance) {
    // Base-class fields are set before the subclass fields. Each setter only assigns a field and
    // reads no other, so no step depends on the result of an earlier one.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    injectUserController(instance, userControllerProvider.get());
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
    injectPhotoController(instance, photoControllerProvider.get());
  }

  public static void injectUserController(MemberProfileFragment instance,
      UserController userController) {
    // This is a plain field assignment from another class, so userController must not be private
    // in MemberProfileFragment.
    instance.userController = userController;
  }

  public static void injectFortuneMallApiService(MemberProfileFragment instance,
      FortuneMallApiService fortuneMallApiService) {
    instance.fortuneMallApiService = fortuneMallApiService;
  }

  public static void injectPhotoController(MemberProfileFragment instance,
      PhotoController photoController) {
    instance.photoController = photoController;
  }
}
