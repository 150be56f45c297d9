/*
 * Builds ApiErrorController objects for Dagger from providers of the application Context, activity
 * lifecycle controller, user controller and app cache controller. The constructor or create stores
 * the providers. get reads them in that order and passes the values to newInstance, which calls
 * the ApiErrorController constructor. UserController's factory in this package also takes
 * lifecycle and cache controller providers. Whether both controllers receive the same objects
 * depends on the providers passed in, not on this class.
 */
package com.belbera.malls.tool.api;

import android.content.Context;

import com.belbera.malls.tool.ActivityLifecycleController;
import com.belbera.malls.tool.AppCacheController;
import com.belbera.malls.tool.UserController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiErrorController_Factory implements Factory<ApiErrorController> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<ActivityLifecycleController> lifecycleControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<AppCacheController> appCacheControllerProvider;

  public ApiErrorController_Factory(Provider<Context> applicationContextProvider,
      Provider<ActivityLifecycleController> lifecycleControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.lifecycleControllerProvider = lifecycleControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.appCacheControllerProvider = appCacheControllerProvider;
  }

  @Override
  public ApiErrorController get() {
    // A throwing provider stops the call before the constructor runs, and the providers after it
    // are not queried.
    return newInstance(applicationContextProvider.get(), lifecycleControllerProvider.get(), userControllerProvider.get(), appCacheControllerProvider.get());
  }

  public static ApiErrorController_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<ActivityLifecycleController> lifecycleControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider) {
    return new ApiErrorController_Factory(applicationContextProvider, lifecycleControllerProvider, userControllerProvider, appCacheControllerProvider);
  }

  /**
   * Lets callers build the controller directly from existing objects, bypassing the providers.
   */
  public static ApiErrorController newInstance(Context applicationContext,
      ActivityLifecycleController lifecycleController, UserController userController,
      AppCacheController appCacheController) {
    return new ApiErrorController(applicationContext, lifecycleController, userController, appCacheController);
  }
}
