/*
 * Supplies the Context bound in FortuneApplicationModule; each get() asks the module again, and a
 * null from the module fails at once.
 */
package com.belbera.malls.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FortuneApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final FortuneApplicationModule module;

  public FortuneApplicationModule_ProvideContextFactory(FortuneApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static FortuneApplicationModule_ProvideContextFactory create(FortuneApplicationModule module) {
    return new FortuneApplicationModule_ProvideContextFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException on null, so no null Context is handed on
   * through this path.
   */
  public static Context provideContext(FortuneApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
