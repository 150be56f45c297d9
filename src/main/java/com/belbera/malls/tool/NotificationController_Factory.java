/*
 * Builds NotificationController objects from an application Context, a FortuneMallApiService and a
 * BottomNavigationController. The providers are stored unresolved. get() resolves each one, in
 * that order, on every call, and newInstance passes them to the controller's constructor. Unlike
 * the mall controllers, it takes no database or mall selection.
 */
package com.belbera.malls.tool;

import android.content.Context;

import com.belbera.malls.api.FortuneMallApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationController_Factory implements Factory<NotificationController> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<FortuneMallApiService> apiServiceProvider;

  /**
   * OfflineModeController's factory asks for a BottomNavigationController too, so both can hold
   * the same one if the providers reuse it.
   */
  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  public NotificationController_Factory(Provider<Context> applicationContextProvider,
      Provider<FortuneMallApiService> apiServiceProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
  }

  @Override
  public NotificationController get() {
    // Each call resolves all three providers again and constructs a new controller.
    return newInstance(applicationContextProvider.get(), apiServiceProvider.get(), bottomNavigationControllerProvider.get());
  }

  public static NotificationController_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<FortuneMallApiService> apiServiceProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider) {
    return new NotificationController_Factory(applicationContextProvider, apiServiceProvider, bottomNavigationControllerProvider);
  }

  /**
   * Static route for callers that already hold the three values.
   */
  public static NotificationController newInstance(Context applicationContext,
      FortuneMallApiService apiService,
      BottomNavigationController bottomNavigationController) {
    return new NotificationController(applicationContext, apiService, bottomNavigationController);
  }
}
