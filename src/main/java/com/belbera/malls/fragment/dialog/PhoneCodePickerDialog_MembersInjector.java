/*
 * Fills PhoneCodePickerDialog's three controller fields through Dagger's MembersInjector. The mall
 * selection and mall data controllers go through StringItemPickerDialog_MembersInjector's static
 * setters, which only compiles because this dialog is a StringItemPickerDialog. The app data
 * controller is set by this class's own setter. The providers are kept from construction and each
 * is read once per injectMembers call, in the order selection, data, app data.
 */
package com.belbera.malls.fragment.dialog;

import com.belbera.malls.tool.AppDataController;
import com.belbera.malls.tool.MallDataController;
import com.belbera.malls.tool.MallSelectionController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneCodePickerDialog_MembersInjector implements MembersInjector<PhoneCodePickerDialog> {
  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<MallDataController> mallDataControllerProvider;

  private final Provider<AppDataController> appDataControllerProvider;

  public PhoneCodePickerDialog_MembersInjector(
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallDataController> mallDataControllerProvider,
      Provider<AppDataController> appDataControllerProvider) {
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.mallDataControllerProvider = mallDataControllerProvider;
    this.appDataControllerProvider = appDataControllerProvider;
  }

  public static MembersInjector<PhoneCodePickerDialog> create(
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallDataController> mallDataControllerProvider,
      Provider<AppDataController> appDataControllerProvider) {
    return new PhoneCodePickerDialog_MembersInjector(mallSelectionControllerProvider, mallDataControllerProvider, appDataControllerProvider);
  }

  @Override
  public void injectMembers(PhoneCodePickerDialog instance) {
    // These two fields belong to the parent picker, so the parent's setters write them. The wiring
    // matches LivingAreaPickerDialog's injector.
    StringItemPickerDialog_MembersInjector.injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    StringItemPickerDialog_MembersInjector.injectMallDataController(instance, mallDataControllerProvider.get());
    injectAppDataController(instance, appDataControllerProvider.get());
  }

  public static void injectAppDataController(PhoneCodePickerDialog instance, AppDataController appDataController) {
    instance.appDataController = appDataController;
  }
}
