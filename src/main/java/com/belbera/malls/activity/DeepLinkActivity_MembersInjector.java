/*
 * Sets the single DeepLinkPathController field of a DeepLinkActivity. The constructor, or create,
 * stores the provider, and injectMembers calls get once for each activity passed in and writes the
 * result. The static setter assigns a caller-supplied value instead.
 */
package com.belbera.malls.activity;

import com.belbera.malls.tool.DeepLinkPathController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<DeepLinkPathController> deepLinkPathControllerProvider;

  public DeepLinkActivity_MembersInjector(
      Provider<DeepLinkPathController> deepLinkPathControllerProvider) {
    this.deepLinkPathControllerProvider = deepLinkPathControllerProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(
      Provider<DeepLinkPathController> deepLinkPathControllerProvider) {
    return new DeepLinkActivity_MembersInjector(deepLinkPathControllerProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    instance.deepLinkPathController = deepLinkPathControllerProvider.get();
  }

  public static void injectDeepLinkPathController(
      DeepLinkActivity instance,
      DeepLinkPathController deepLinkPathController) {
    instance.deepLinkPathController = deepLinkPathController;
  }
}
