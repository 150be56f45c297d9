/*
 * Dagger members injector that fills four fields of a HomeViewModel: the API service and the
 * offline-mode, mall-selection and user controllers. The constructor stores one Provider per
 * dependency. injectMembers then asks each provider for a value at injection time and passes it to
 * the matching static setter, which assigns the field directly.
 */
package com.belbera.malls.fragment.home;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.tool.MallSelectionController;
import com.belbera.malls.tool.OfflineModeController;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<FortuneMallApiService> apiServiceProvider;

  private final Provider<OfflineModeController> offlineModeControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<UserController> userControllerProvider;

  public HomeViewModel_MembersInjector(Provider<FortuneMallApiService> apiServiceProvider,
      Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<UserController> userControllerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<HomeViewModel> create(
      Provider<FortuneMallApiService> apiServiceProvider,
      Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<UserController> userControllerProvider) {
    // Dagger uses this factory. It only stores the providers, so nothing is resolved until
    // injectMembers runs.
    return new HomeViewModel_MembersInjector(apiServiceProvider, offlineModeControllerProvider, mallSelectionControllerProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    // Each get() runs on every injection, so whether two view models share an object depends on
    // how the binding is scoped, not on this class.
    injectApiService(instance, apiServiceProvider.get());
    injectOfflineModeController(instance, offlineModeControllerProvider.get());
    injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    injectUserController(instance, userControllerProvider.get());
  }

  /**
   * Assigns the field directly, so HomeViewModel.apiService must be visible from this package.
   * Because the setter is static, other code can also inject this one field without a full
   * injector.
   */
  public static void injectApiService(HomeViewModel instance, FortuneMallApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectOfflineModeController(HomeViewModel instance, OfflineModeController offlineModeController) {
    instance.offlineModeController = offlineModeController;
  }

  public static void injectMallSelectionController(HomeViewModel instance,
      MallSelectionController mallSelectionController) {
    instance.mallSelectionController = mallSelectionController;
  }

  public static void injectUserController(HomeViewModel instance, UserController userController) {
    instance.userController = userController;
  }
}
