/*
 * Supplies BottomNavigationController from AppModule, which needs no dependencies; get() just
 * calls the module and rejects a null result with NullPointerException.
 */
package com.belbera.malls.dagger.app;

import com.belbera.malls.tool.BottomNavigationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBottomNavigationControllerFactory implements Factory<BottomNavigationController> {
  private final AppModule module;

  public AppModule_ProvideBottomNavigationControllerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * No instance is kept, so each get() returns whatever the module method returns on that call.
   */
  @Override
  public BottomNavigationController get() {
    return provideBottomNavigationController(module);
  }

  public static AppModule_ProvideBottomNavigationControllerFactory create(AppModule module) {
    return new AppModule_ProvideBottomNavigationControllerFactory(module);
  }

  public static BottomNavigationController provideBottomNavigationController(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBottomNavigationController());
  }
}
