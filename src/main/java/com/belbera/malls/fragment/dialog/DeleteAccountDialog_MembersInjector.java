/*
 * Sets the three injected fields of DeleteAccountDialog under Dagger's MembersInjector contract:
 * the API service, the user controller and the app cache controller. The constructor, or create,
 * keeps one Provider per dependency. injectMembers asks each provider for a value and hands it to
 * the matching static setter, which writes the dialog's field directly. The setters can also be
 * called on their own with a value the caller already holds.
 */
package com.belbera.malls.fragment.dialog;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.tool.AppCacheController;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountDialog_MembersInjector implements MembersInjector<DeleteAccountDialog> {
  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<AppCacheController> appCacheControllerProvider;

  public DeleteAccountDialog_MembersInjector(
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<UserController> userControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider) {
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
    this.userControllerProvider = userControllerProvider;
    this.appCacheControllerProvider = appCacheControllerProvider;
  }

  public static MembersInjector<DeleteAccountDialog> create(
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<UserController> userControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider) {
    return new DeleteAccountDialog_MembersInjector(fortuneMallApiServiceProvider, userControllerProvider, appCacheControllerProvider);
  }

  @Override
  public void injectMembers(DeleteAccountDialog instance) {
    // get() runs on every injection, not once at construction. Whether the dialog receives a
    // shared or a fresh object therefore depends on how each binding is scoped, not on this class.
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
    injectUserController(instance, userControllerProvider.get());
    injectAppCacheController(instance, appCacheControllerProvider.get());
  }

  public static void injectFortuneMallApiService(DeleteAccountDialog instance, FortuneMallApiService fortuneMallApiService) {
    // The setter assigns the field directly, so the dialog's field must stay visible to this
    // package.
    instance.fortuneMallApiService = fortuneMallApiService;
  }

  public static void injectUserController(DeleteAccountDialog instance, UserController userController) {
    instance.userController = userController;
  }

  public static void injectAppCacheController(DeleteAccountDialog instance, AppCacheController appCacheController) {
    instance.appCacheController = appCacheController;
  }
}
