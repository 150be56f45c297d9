/*
 * Builds FacebookController objects, handing each one the Context from a stored Provider.
 */
package com.belbera.malls.tool;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookController_Factory implements Factory<FacebookController> {
  private final Provider<Context> applicationContextProvider;

  public FacebookController_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public FacebookController get() {
    // Each call asks the provider again and constructs a new controller. Nothing is cached in this
    // factory.
    return newInstance(applicationContextProvider.get());
  }

  public static FacebookController_Factory create(Provider<Context> applicationContextProvider) {
    return new FacebookController_Factory(applicationContextProvider);
  }

  /**
   * Lets code that already holds a Context build the controller without going through a provider.
   */
  public static FacebookController newInstance(Context applicationContext) {
    return new FacebookController(applicationContext);
  }
}
