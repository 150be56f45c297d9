/*
 * Fills the injected fields of a MemberPromotionFragment from five providers. injectMembers first
 * hands the toolbar, localization and bottom navigation fields to BaseFragment_MembersInjector. It
 * then sets the fragment's own API service and user controller through the static helpers here.
 * Every provider is asked for a value on each call, so whether objects are shared depends on how
 * each provider is bound.
 */
package com.belbera.malls.fragment.member.memberpromotion;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberPromotionFragment_MembersInjector implements MembersInjector<MemberPromotionFragment> {
  /**
   * Providers are stored instead of values, so dependencies are fetched only when injectMembers
   * runs.
   */
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  private final Provider<UserController> userControllerProvider;

  public MemberPromotionFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<UserController> userControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * This static factory forwards its five providers unchanged to the constructor.
   */
  public static MembersInjector<MemberPromotionFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<UserController> userControllerProvider) {
    return new MemberPromotionFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, fortuneMallApiServiceProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(MemberPromotionFragment instance) {
    // Inherited fields are set first, then this fragment's own. Each step is a plain assignment
    // that reads no other field, so the order does not change the result.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
    injectUserController(instance, userControllerProvider.get());
  }

  public static void injectFortuneMallApiService(MemberPromotionFragment instance,
      FortuneMallApiService fortuneMallApiService) {
    // This is a direct assignment from another class, so fortuneMallApiService in
    // MemberPromotionFragment must not be private.
    instance.fortuneMallApiService = fortuneMallApiService;
  }

  public static void injectUserController(MemberPromotionFragment instance,
      UserController userController) {
    instance.userController = userController;
  }
}
