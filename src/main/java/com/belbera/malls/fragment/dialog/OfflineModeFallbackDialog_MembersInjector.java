/*
 * Injects OfflineModeFallbackDialog's API error controller and offline mode controller through
 * Dagger's MembersInjector. Both providers are held from construction. injectMembers reads each,
 * error controller first, and passes the values to static setters that assign the dialog's fields
 * directly. The API error controller is also injected into NetworkErrorDialog, but this class has
 * its own setter for it because each setter is typed to one dialog class.
 */
package com.belbera.malls.fragment.dialog;

import com.belbera.malls.tool.OfflineModeController;
import com.belbera.malls.tool.api.ApiErrorController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineModeFallbackDialog_MembersInjector implements MembersInjector<OfflineModeFallbackDialog> {
  private final Provider<ApiErrorController> apiErrorControllerProvider;

  private final Provider<OfflineModeController> offlineModeControllerProvider;

  public OfflineModeFallbackDialog_MembersInjector(
      Provider<ApiErrorController> apiErrorControllerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider) {
    this.apiErrorControllerProvider = apiErrorControllerProvider;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
  }

  public static MembersInjector<OfflineModeFallbackDialog> create(
      Provider<ApiErrorController> apiErrorControllerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider) {
    return new OfflineModeFallbackDialog_MembersInjector(apiErrorControllerProvider, offlineModeControllerProvider);
  }

  @Override
  public void injectMembers(OfflineModeFallbackDialog instance) {
    injectApiErrorController(instance, apiErrorControllerProvider.get());
    // get() runs per injection, so the dialog receives whatever offline controller the binding
    // supplies at that moment.
    injectOfflineModeController(instance, offlineModeControllerProvider.get());
  }

  public static void injectApiErrorController(OfflineModeFallbackDialog instance, ApiErrorController apiErrorController) {
    instance.apiErrorController = apiErrorController;
  }

  public static void injectOfflineModeController(OfflineModeFallbackDialog instance, OfflineModeController offlineModeController) {
    instance.offlineModeController = offlineModeController;
  }
}
