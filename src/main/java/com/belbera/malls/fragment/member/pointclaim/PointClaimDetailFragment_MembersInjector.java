/*
 * Fills PointClaimDetailFragment's injected fields from five Providers. injectMembers first sets
 * the three fields the fragment inherits (the toolbar, localization and bottom navigation
 * controllers) through BaseFragment_MembersInjector's static methods. It then sets
 * fortuneMallApiService and userController through this class's own static methods, which write
 * the fields directly. create and the constructor only store the providers, and get is called on
 * each provider once per injectMembers call.
 */
package com.belbera.malls.fragment.member.pointclaim;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointClaimDetailFragment_MembersInjector implements MembersInjector<PointClaimDetailFragment> {
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  private final Provider<UserController> userControllerProvider;

  public PointClaimDetailFragment_MembersInjector(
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

  public static MembersInjector<PointClaimDetailFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<UserController> userControllerProvider) {
    return new PointClaimDetailFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, fortuneMallApiServiceProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(PointClaimDetailFragment instance) {
    // BaseFragment's fields are set through its injector's static methods. A change to
    // BaseFragment's injected fields therefore needs a matching change here and in this class's
    // provider list.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
    injectUserController(instance, userControllerProvider.get());
  }

  /**
   * Writes the field directly, so fortuneMallApiService and userController on
   * PointClaimDetailFragment must stay non-private.
   */
  public static void injectFortuneMallApiService(PointClaimDetailFragment instance, FortuneMallApiService fortuneMallApiService) {
    instance.fortuneMallApiService = fortuneMallApiService;
  }

  public static void injectUserController(PointClaimDetailFragment instance, UserController userController) {
    instance.userController = userController;
  }
}
