/*
 * Supplies QRCodeGenerateHelper objects for Dagger. The helper takes no dependencies, so create
 * returns one shared factory, and each get builds a new helper.
 */
package com.belbera.malls.tool;

import dagger.internal.Factory;

public final class QRCodeGenerateHelper_Factory implements Factory<QRCodeGenerateHelper> {
  private static final QRCodeGenerateHelper_Factory INSTANCE = new QRCodeGenerateHelper_Factory();

  @Override
  public QRCodeGenerateHelper get() {
    return newInstance();
  }

  public static QRCodeGenerateHelper_Factory create() {
    return INSTANCE;
  }

  public static QRCodeGenerateHelper newInstance() {
    return new QRCodeGenerateHelper();
  }
}
