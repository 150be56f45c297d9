/*
 * Builds PhotoController objects for Dagger from a provider of the application Context. get asks
 * the provider for the Context and passes it to newInstance, which calls the constructor, so each
 * get returns a new PhotoController.
 */
package com.belbera.malls.tool;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoController_Factory implements Factory<PhotoController> {
  private final Provider<Context> applicationContextProvider;

  public PhotoController_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public PhotoController get() {
    return newInstance(applicationContextProvider.get());
  }

  public static PhotoController_Factory create(
      Provider<Context> applicationContextProvider) {
    return new PhotoController_Factory(applicationContextProvider);
  }

  public static PhotoController newInstance(Context applicationContext) {
    return new PhotoController(applicationContext);
  }
}
