/*
 * Dagger members injector that fills two fields of an already constructed FortuneApplication.
 * injectMembers pulls one value from each stored Provider, the lifecycle controller first and then
 * the localization controller. It hands each value to a static setter that assigns the field
 * directly. The static setters need no injector instance, so they can also be called with a value
 * obtained elsewhere, bypassing the providers.
 */
package com.belbera.malls;

import com.belbera.malls.tool.ActivityLifecycleController;
import com.belbera.malls.tool.LocalizationController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FortuneApplication_MembersInjector implements MembersInjector<FortuneApplication> {
  private final Provider<ActivityLifecycleController> activityLifecycleControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  public FortuneApplication_MembersInjector(
      Provider<ActivityLifecycleController> activityLifecycleControllerProvider,
      Provider<LocalizationController> localizationControllerProvider) {
    this.activityLifecycleControllerProvider = activityLifecycleControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
  }

  public static MembersInjector<FortuneApplication> create(
      Provider<ActivityLifecycleController> activityLifecycleControllerProvider,
      Provider<LocalizationController> localizationControllerProvider) {
    return new FortuneApplication_MembersInjector(activityLifecycleControllerProvider, localizationControllerProvider);
  }

  @Override
  public void injectMembers(FortuneApplication instance) {
    // get() runs on every injectMembers call, so injecting the same application twice asks both
    // providers again.
    injectActivityLifecycleController(instance, activityLifecycleControllerProvider.get());
    injectLocalizationController(instance, localizationControllerProvider.get());
  }

  public static void injectActivityLifecycleController(FortuneApplication instance,
      ActivityLifecycleController activityLifecycleController) {
    instance.activityLifecycleController = activityLifecycleController;
  }

  public static void injectLocalizationController(FortuneApplication instance,
      LocalizationController localizationController) {
    // The localization controller is stored in the field named appLocalizationController, not one
    // named after the parameter.
    instance.appLocalizationController = localizationController;
  }
}
