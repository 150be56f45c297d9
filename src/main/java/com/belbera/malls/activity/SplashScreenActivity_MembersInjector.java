/*
 * Fills the five injectable fields of a SplashScreenActivity. The component gets an injector from
 * create() and calls injectMembers() on each new activity; that method asks every provider for a
 * value and hands it to a static setter, one per field. Unlike the popup screen's injector, it
 * sets every field itself and delegates nothing to a base-class injector.
 */
package com.belbera.malls.activity;

import com.belbera.malls.tool.AppCacheController;
import com.belbera.malls.tool.MallDataController;
import com.belbera.malls.tool.MallSelectionController;
import com.belbera.malls.tool.MallThemeController;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  /**
   * Each field holds a provider rather than a value, so lookup waits until an activity is
   * injected.
   */
  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<MallThemeController> mallThemeControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<AppCacheController> appCacheControllerProvider;

  private final Provider<MallDataController> mallDataControllerProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider,
      Provider<MallDataController> mallDataControllerProvider) {
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.mallThemeControllerProvider = mallThemeControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.appCacheControllerProvider = appCacheControllerProvider;
    this.mallDataControllerProvider = mallDataControllerProvider;
  }

  /**
   * Forwards the five providers to the constructor in the same order; their types all differ, so a
   * swapped argument fails to compile.
   */
  public static MembersInjector<SplashScreenActivity> create(
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider,
      Provider<MallDataController> mallDataControllerProvider) {
    return new SplashScreenActivity_MembersInjector(mallSelectionControllerProvider, mallThemeControllerProvider, userControllerProvider, appCacheControllerProvider, mallDataControllerProvider);
  }

  /**
   * Fields are set in declaration order, each from a get() made at injection time rather than when
   * the injector was built.
   */
  @Override
  public void injectMembers(SplashScreenActivity instance) {
    injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    injectMallThemeController(instance, mallThemeControllerProvider.get());
    injectUserController(instance, userControllerProvider.get());
    injectAppCacheController(instance, appCacheControllerProvider.get());
    injectMallDataController(instance, mallDataControllerProvider.get());
  }

  /**
   * Each static setter writes a field straight into the activity, so those fields must be visible
   * within this package.
   */
  public static void injectMallSelectionController(SplashScreenActivity instance, MallSelectionController mallSelectionController) {
    instance.mallSelectionController = mallSelectionController;
  }

  public static void injectMallThemeController(SplashScreenActivity instance, MallThemeController mallThemeController) {
    instance.mallThemeController = mallThemeController;
  }

  public static void injectUserController(SplashScreenActivity instance, UserController userController) {
    instance.userController = userController;
  }

  public static void injectAppCacheController(SplashScreenActivity instance, AppCacheController appCacheController) {
    instance.appCacheController = appCacheController;
  }

  /**
   * The value passed is stored as given, null included; nothing is checked before the write.
   */
  public static void injectMallDataController(SplashScreenActivity instance, MallDataController mallDataController) {
    instance.mallDataController = mallDataController;
  }
}
