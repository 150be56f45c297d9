/*
 * Supplies the ActivityLifecycleController from FortuneApplicationModule: get() calls the module's
 * provide method, and Preconditions.checkNotNullFromProvides throws a NullPointerException if that
 * method returns null.
 */
package com.belbera.malls.dagger;

import com.belbera.malls.tool.ActivityLifecycleController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FortuneApplicationModule_ProvideActivityLifecycleControllerFactory implements Factory<ActivityLifecycleController> {
  private final FortuneApplicationModule module;

  public FortuneApplicationModule_ProvideActivityLifecycleControllerFactory(FortuneApplicationModule module) {
    this.module = module;
  }

  @Override
  public ActivityLifecycleController get() {
    return provideActivityLifecycleController(module);
  }

  public static FortuneApplicationModule_ProvideActivityLifecycleControllerFactory create(FortuneApplicationModule module) {
    return new FortuneApplicationModule_ProvideActivityLifecycleControllerFactory(module);
  }

  /**
   * The same module instance is used on every call, so whether each call gets a new controller
   * depends on the module's provide method.
   */
  public static ActivityLifecycleController provideActivityLifecycleController(FortuneApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityLifecycleController());
  }
}
