/*
 * Builds WidgetFontController objects for Dagger from a provider of the application Context. get
 * fetches the Context on every call and passes it through newInstance to the constructor, so
 * repeated calls yield separate controllers.
 */
package com.belbera.malls.tool;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetFontController_Factory implements Factory<WidgetFontController> {
  private final Provider<Context> applicationContextProvider;

  public WidgetFontController_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public WidgetFontController get() {
    return newInstance(applicationContextProvider.get());
  }

  public static WidgetFontController_Factory create(
      Provider<Context> applicationContextProvider) {
    return new WidgetFontController_Factory(applicationContextProvider);
  }

  /**
   * Usable without Dagger when a Context is already at hand.
   */
  public static WidgetFontController newInstance(Context applicationContext) {
    return new WidgetFontController(applicationContext);
  }
}
