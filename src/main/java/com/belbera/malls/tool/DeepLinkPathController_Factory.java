/*
 * Supplies DeepLinkPathController objects, which need no dependencies. One shared factory serves
 * all callers, but each get() still builds a new controller.
 */
package com.belbera.malls.tool;

import dagger.internal.Factory;

public final class DeepLinkPathController_Factory implements Factory<DeepLinkPathController> {
  private static final DeepLinkPathController_Factory INSTANCE = new DeepLinkPathController_Factory();

  @Override
  public DeepLinkPathController get() {
    return newInstance();
  }

  public static DeepLinkPathController_Factory create() {
    // The factory holds no state, so create always returns the same INSTANCE.
    return INSTANCE;
  }

  public static DeepLinkPathController newInstance() {
    return new DeepLinkPathController();
  }
}
