/*
 * Supplies MallUpdateDialogFragment with its update, theme and data progress controllers through
 * Dagger's MembersInjector. The three providers are stored once. injectMembers fetches one value
 * from each, in the order update, theme, progress, and hands each to a static setter that writes
 * the fragment's field. The fields are assigned directly, so they must remain visible to this
 * package. They are set here only when injectMembers or a setter is called.
 */
package com.belbera.malls.fragment.dialog;

import com.belbera.malls.tool.MallDataProgressController;
import com.belbera.malls.tool.MallThemeController;
import com.belbera.malls.tool.MallUpdateController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallUpdateDialogFragment_MembersInjector implements MembersInjector<MallUpdateDialogFragment> {
  private final Provider<MallUpdateController> mallUpdateControllerProvider;

  private final Provider<MallThemeController> mallThemeControllerProvider;

  private final Provider<MallDataProgressController> mallDataProgressControllerProvider;

  public MallUpdateDialogFragment_MembersInjector(
      Provider<MallUpdateController> mallUpdateControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<MallDataProgressController> mallDataProgressControllerProvider) {
    this.mallUpdateControllerProvider = mallUpdateControllerProvider;
    this.mallThemeControllerProvider = mallThemeControllerProvider;
    this.mallDataProgressControllerProvider = mallDataProgressControllerProvider;
  }

  public static MembersInjector<MallUpdateDialogFragment> create(
      Provider<MallUpdateController> mallUpdateControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<MallDataProgressController> mallDataProgressControllerProvider) {
    return new MallUpdateDialogFragment_MembersInjector(mallUpdateControllerProvider, mallThemeControllerProvider, mallDataProgressControllerProvider);
  }

  @Override
  public void injectMembers(MallUpdateDialogFragment instance) {
    // Each value is read from its provider when the fragment is injected rather than when this
    // injector is built. Two fragments injected at different times can therefore receive different
    // objects from an unscoped binding.
    injectMallUpdateController(instance, mallUpdateControllerProvider.get());
    injectMallThemeController(instance, mallThemeControllerProvider.get());
    injectMallDataProgressController(instance, mallDataProgressControllerProvider.get());
  }

  /**
   * The setter is public and static, so another injector can set this field with a value it
   * already holds. LivingAreaPickerDialog's injector does the same with StringItemPickerDialog's
   * setters.
   */
  public static void injectMallUpdateController(MallUpdateDialogFragment instance, MallUpdateController mallUpdateController) {
    instance.mallUpdateController = mallUpdateController;
  }

  public static void injectMallThemeController(MallUpdateDialogFragment instance, MallThemeController mallThemeController) {
    instance.mallThemeController = mallThemeController;
  }

  public static void injectMallDataProgressController(MallUpdateDialogFragment instance, MallDataProgressController mallDataProgressController) {
    instance.mallDataProgressController = mallDataProgressController;
  }
}
