/*
 * Dagger members injector that sets the localizationController and widgetFontController fields of
 * a FortuneMallEditText. It takes the values from two providers given at construction or through
 * create. injectMembers gets one value from each provider, the localization controller first, and
 * hands them to the static inject methods. Those methods only do the assignment and can be called
 * on their own with values the caller already has.
 */
package com.belbera.malls.widget.common;

import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.WidgetFontController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FortuneMallEditText_MembersInjector implements MembersInjector<FortuneMallEditText> {
  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<WidgetFontController> widgetFontControllerProvider;

  public FortuneMallEditText_MembersInjector(
      Provider<LocalizationController> localizationControllerProvider,
      Provider<WidgetFontController> widgetFontControllerProvider) {
    this.localizationControllerProvider = localizationControllerProvider;
    this.widgetFontControllerProvider = widgetFontControllerProvider;
  }

  public static MembersInjector<FortuneMallEditText> create(
      Provider<LocalizationController> localizationControllerProvider,
      Provider<WidgetFontController> widgetFontControllerProvider) {
    return new FortuneMallEditText_MembersInjector(localizationControllerProvider, widgetFontControllerProvider);
  }

  @Override
  public void injectMembers(FortuneMallEditText instance) {
    // A fresh get is made for every injected instance; sharing of the result depends on the
    // provider's binding.
    injectLocalizationController(instance, localizationControllerProvider.get());
    injectWidgetFontController(instance, widgetFontControllerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package.
   */
  public static void injectLocalizationController(FortuneMallEditText instance,
      LocalizationController localizationController) {
    instance.localizationController = localizationController;
  }

  public static void injectWidgetFontController(FortuneMallEditText instance,
      WidgetFontController widgetFontController) {
    instance.widgetFontController = widgetFontController;
  }
}
