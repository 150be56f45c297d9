/*
 * Dagger members injector that fills the localizationController and widgetFontController fields of
 * a FortuneMallTextView. The two providers are stored when the injector is built, either directly
 * or through create. Every injectMembers call takes one value from each provider, the localization
 * controller first, and passes it to the matching static inject method. The static methods only do
 * the plain field assignments and can be used with values that are already at hand.
 */
package com.belbera.malls.widget.common;

import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.WidgetFontController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FortuneMallTextView_MembersInjector implements MembersInjector<FortuneMallTextView> {
  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<WidgetFontController> widgetFontControllerProvider;

  public FortuneMallTextView_MembersInjector(
      Provider<LocalizationController> localizationControllerProvider,
      Provider<WidgetFontController> widgetFontControllerProvider) {
    this.localizationControllerProvider = localizationControllerProvider;
    this.widgetFontControllerProvider = widgetFontControllerProvider;
  }

  public static MembersInjector<FortuneMallTextView> create(
      Provider<LocalizationController> localizationControllerProvider,
      Provider<WidgetFontController> widgetFontControllerProvider) {
    return new FortuneMallTextView_MembersInjector(localizationControllerProvider, widgetFontControllerProvider);
  }

  @Override
  public void injectMembers(FortuneMallTextView instance) {
    // Values come from the providers at call time, so whether text views share an instance depends
    // on how the providers are bound.
    injectLocalizationController(instance, localizationControllerProvider.get());
    injectWidgetFontController(instance, widgetFontControllerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package.
   */
  public static void injectLocalizationController(FortuneMallTextView instance,
      LocalizationController localizationController) {
    instance.localizationController = localizationController;
  }

  public static void injectWidgetFontController(FortuneMallTextView instance,
      WidgetFontController widgetFontController) {
    instance.widgetFontController = widgetFontController;
  }
}
