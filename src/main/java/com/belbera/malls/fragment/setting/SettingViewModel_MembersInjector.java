/*
 * Supplies a SettingViewModel with its API service and user controller. Both providers are held
 * from construction, and injectMembers resolves each once per call and hands the results to the
 * two static setters, API service first.
 */
package com.belbera.malls.fragment.setting;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingViewModel_MembersInjector implements MembersInjector<SettingViewModel> {
  private final Provider<FortuneMallApiService> apiServiceProvider;

  private final Provider<UserController> userControllerProvider;

  public SettingViewModel_MembersInjector(Provider<FortuneMallApiService> apiServiceProvider,
      Provider<UserController> userControllerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<SettingViewModel> create(
      Provider<FortuneMallApiService> apiServiceProvider,
      Provider<UserController> userControllerProvider) {
    return new SettingViewModel_MembersInjector(apiServiceProvider, userControllerProvider);
  }

  /**
   * Each injection calls get() again, so a reused view model may receive different instances
   * depending on the bindings.
   */
  @Override
  public void injectMembers(SettingViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectUserController(instance, userControllerProvider.get());
  }

  /**
   * Assigns the field directly, without a null check.
   */
  public static void injectApiService(SettingViewModel instance, FortuneMallApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * Same direct write, applied to the user controller.
   */
  public static void injectUserController(SettingViewModel instance,
      UserController userController) {
    instance.userController = userController;
  }
}
