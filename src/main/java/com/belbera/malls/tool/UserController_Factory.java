/*
 * Builds UserController objects for Dagger from four providers: application Context, activity
 * lifecycle controller, app cache controller and database. The constructor or create only stores
 * the providers. Each get call reads all four and passes them, in that order, to newInstance,
 * which calls the UserController constructor.
 */
package com.belbera.malls.tool;

import android.content.Context;

import com.belbera.malls.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserController_Factory implements Factory<UserController> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<ActivityLifecycleController> lifecycleControllerProvider;

  private final Provider<AppCacheController> appCacheControllerProvider;

  private final Provider<AppDatabase> databaseProvider;

  public UserController_Factory(Provider<Context> applicationContextProvider,
      Provider<ActivityLifecycleController> lifecycleControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider,
      Provider<AppDatabase> databaseProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.lifecycleControllerProvider = lifecycleControllerProvider;
    this.appCacheControllerProvider = appCacheControllerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserController get() {
    // Providers are read left to right, so if one throws, the later ones are never queried and no
    // UserController is built.
    return newInstance(applicationContextProvider.get(), lifecycleControllerProvider.get(), appCacheControllerProvider.get(), databaseProvider.get());
  }

  public static UserController_Factory create(Provider<Context> applicationContextProvider,
      Provider<ActivityLifecycleController> lifecycleControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider,
      Provider<AppDatabase> databaseProvider) {
    return new UserController_Factory(applicationContextProvider, lifecycleControllerProvider, appCacheControllerProvider, databaseProvider);
  }

  /**
   * Callable directly when the four dependencies are already at hand, skipping the providers. The
   * argument order must match the UserController constructor.
   */
  public static UserController newInstance(Context applicationContext,
      ActivityLifecycleController lifecycleController, AppCacheController appCacheController,
      AppDatabase database) {
    return new UserController(applicationContext, lifecycleController, appCacheController, database);
  }
}
