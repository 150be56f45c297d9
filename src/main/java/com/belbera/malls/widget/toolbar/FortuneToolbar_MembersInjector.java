/*
 * Puts a FortuneToolbarController into a FortuneToolbar through Dagger's MembersInjector contract.
 * The constructor stores a Provider, injectMembers pulls one controller from it per call, and the
 * static helper does the plain field write.
 */
package com.belbera.malls.widget.toolbar;

import com.belbera.malls.tool.FortuneToolbarController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FortuneToolbar_MembersInjector implements MembersInjector<FortuneToolbar> {
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  public FortuneToolbar_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
  }

  public static MembersInjector<FortuneToolbar> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider) {
    return new FortuneToolbar_MembersInjector(fortuneToolbarControllerProvider);
  }

  @Override
  public void injectMembers(FortuneToolbar instance) {
    injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
  }

  /**
   * This is a direct field assignment, so the field must be visible from this package, and this
   * helper can be called with a controller obtained some other way.
   */
  public static void injectFortuneToolbarController(FortuneToolbar instance,
      FortuneToolbarController fortuneToolbarController) {
    instance.fortuneToolbarController = fortuneToolbarController;
  }
}
