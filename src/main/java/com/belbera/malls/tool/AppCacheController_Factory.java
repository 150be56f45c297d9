/*
 * Builds AppCacheController objects, giving each new instance the Context supplied by a stored
 * Provider.
 */
package com.belbera.malls.tool;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppCacheController_Factory implements Factory<AppCacheController> {
  private final Provider<Context> applicationContextProvider;

  public AppCacheController_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AppCacheController get() {
    // Each call asks the provider again and constructs a new controller, so any reuse must come
    // from whatever wraps this factory.
    return newInstance(applicationContextProvider.get());
  }

  public static AppCacheController_Factory create(Provider<Context> applicationContextProvider) {
    return new AppCacheController_Factory(applicationContextProvider);
  }

  /**
   * Lets a caller that already holds a Context build the controller without a provider.
   */
  public static AppCacheController newInstance(Context applicationContext) {
    return new AppCacheController(applicationContext);
  }
}
