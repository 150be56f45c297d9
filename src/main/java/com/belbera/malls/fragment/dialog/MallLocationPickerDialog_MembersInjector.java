/*
 * Sets MallLocationPickerDialog's mall selection and mall data controllers under Dagger's
 * MembersInjector contract. create and the constructor keep one Provider for each. injectMembers
 * reads both, selection first, and passes each value to a static setter that assigns the field.
 * Unlike the living area and phone code pickers, this injector declares its own setters for both
 * fields instead of calling StringItemPickerDialog_MembersInjector.
 */
package com.belbera.malls.fragment.dialog;

import com.belbera.malls.tool.MallDataController;
import com.belbera.malls.tool.MallSelectionController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallLocationPickerDialog_MembersInjector implements MembersInjector<MallLocationPickerDialog> {
  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<MallDataController> mallDataControllerProvider;

  public MallLocationPickerDialog_MembersInjector(
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallDataController> mallDataControllerProvider) {
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.mallDataControllerProvider = mallDataControllerProvider;
  }

  public static MembersInjector<MallLocationPickerDialog> create(
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallDataController> mallDataControllerProvider) {
    return new MallLocationPickerDialog_MembersInjector(mallSelectionControllerProvider, mallDataControllerProvider);
  }

  @Override
  public void injectMembers(MallLocationPickerDialog instance) {
    // The providers are read at injection time, so a dialog injected later gets whatever the
    // bindings supply at that moment.
    injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    injectMallDataController(instance, mallDataControllerProvider.get());
  }

  public static void injectMallSelectionController(MallLocationPickerDialog instance, MallSelectionController mallSelectionController) {
    instance.mallSelectionController = mallSelectionController;
  }

  public static void injectMallDataController(MallLocationPickerDialog instance, MallDataController mallDataController) {
    instance.mallDataController = mallDataController;
  }
}
