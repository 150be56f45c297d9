/*
 * Dagger members injector that fills the localizationController and widgetFontController fields of
 * a FortuneMallButton from two providers. The providers are held from construction, either
 * directly or through create. Each injectMembers call asks both providers for a value, the
 * localization controller first. The static inject methods only do the field assignments, so
 * callers can also use them with objects they already have.
 */
package com.belbera.malls.widget.common;

import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.WidgetFontController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FortuneMallButton_MembersInjector implements MembersInjector<FortuneMallButton> {
  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<WidgetFontController> widgetFontControllerProvider;

  public FortuneMallButton_MembersInjector(
      Provider<LocalizationController> localizationControllerProvider,
      Provider<WidgetFontController> widgetFontControllerProvider) {
    this.localizationControllerProvider = localizationControllerProvider;
    this.widgetFontControllerProvider = widgetFontControllerProvider;
  }

  public static MembersInjector<FortuneMallButton> create(
      Provider<LocalizationController> localizationControllerProvider,
      Provider<WidgetFontController> widgetFontControllerProvider) {
    return new FortuneMallButton_MembersInjector(localizationControllerProvider, widgetFontControllerProvider);
  }

  @Override
  public void injectMembers(FortuneMallButton instance) {
    // Values are fetched on each call. Whether two buttons get the same instance depends on how
    // the providers are bound.
    injectLocalizationController(instance, localizationControllerProvider.get());
    injectWidgetFontController(instance, widgetFontControllerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package.
   */
  public static void injectLocalizationController(FortuneMallButton instance,
      LocalizationController localizationController) {
    instance.localizationController = localizationController;
  }

  public static void injectWidgetFontController(FortuneMallButton instance,
      WidgetFontController widgetFontController) {
    instance.widgetFontController = widgetFontController;
  }
}
