/*
 * Supplies MallThemeController from MallModule: get() resolves the application Context and passes
 * it to provideMallThemeController, and a null from the module ends in NullPointerException.
 */
package com.belbera.malls.dagger.mall;

import android.content.Context;

import com.belbera.malls.tool.MallThemeController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MallModule_ProvideMallThemeControllerFactory implements Factory<MallThemeController> {
  private final MallModule module;

  private final Provider<Context> applicationContextProvider;

  public MallModule_ProvideMallThemeControllerFactory(MallModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * A new Context lookup and module call happen on every get(), since the factory keeps no
   * instance.
   */
  @Override
  public MallThemeController get() {
    return provideMallThemeController(module, applicationContextProvider.get());
  }

  /**
   * create() only stores the module and provider; nothing is resolved until get().
   */
  public static MallModule_ProvideMallThemeControllerFactory create(MallModule module, Provider<Context> applicationContextProvider) {
    return new MallModule_ProvideMallThemeControllerFactory(module, applicationContextProvider);
  }

  public static MallThemeController provideMallThemeController(MallModule instance, Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideMallThemeController(applicationContext));
  }
}
