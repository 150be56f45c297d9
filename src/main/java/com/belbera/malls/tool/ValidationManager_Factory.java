/*
 * Supplies ValidationManager objects for Dagger. With no dependencies, create hands out one static
 * factory whose get builds a new manager on each call.
 */
package com.belbera.malls.tool;

import dagger.internal.Factory;

public final class ValidationManager_Factory implements Factory<ValidationManager> {
  private static final ValidationManager_Factory INSTANCE = new ValidationManager_Factory();

  @Override
  public ValidationManager get() {
    return newInstance();
  }

  public static ValidationManager_Factory create() {
    return INSTANCE;
  }

  public static ValidationManager newInstance() {
    return new ValidationManager();
  }
}
