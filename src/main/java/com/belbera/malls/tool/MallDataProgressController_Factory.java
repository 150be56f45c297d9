/*
 * Supplies MallDataProgressController objects through one shared, stateless factory. The
 * controller needs no dependencies, and each get() builds a fresh one.
 */
package com.belbera.malls.tool;

import dagger.internal.Factory;

public final class MallDataProgressController_Factory implements Factory<MallDataProgressController> {
  private static final MallDataProgressController_Factory INSTANCE = new MallDataProgressController_Factory();

  @Override
  public MallDataProgressController get() {
    return newInstance();
  }

  public static MallDataProgressController_Factory create() {
    // create never allocates a factory; it returns the single INSTANCE.
    return INSTANCE;
  }

  public static MallDataProgressController newInstance() {
    return new MallDataProgressController();
  }
}
