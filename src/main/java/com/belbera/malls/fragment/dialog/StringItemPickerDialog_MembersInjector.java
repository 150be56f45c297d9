/*
 * Injects StringItemPickerDialog's mall selection and mall data controllers through Dagger's
 * MembersInjector. The two providers are held from construction. injectMembers reads both and
 * writes them through static setters. Those setters take a StringItemPickerDialog, so they accept
 * subclasses too. The living area and phone code picker injectors call them for their own dialogs,
 * which makes this class the single place these two fields are assigned.
 */
package com.belbera.malls.fragment.dialog;

import com.belbera.malls.tool.MallDataController;
import com.belbera.malls.tool.MallSelectionController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StringItemPickerDialog_MembersInjector implements MembersInjector<StringItemPickerDialog> {
  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<MallDataController> mallDataControllerProvider;

  public StringItemPickerDialog_MembersInjector(
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallDataController> mallDataControllerProvider) {
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.mallDataControllerProvider = mallDataControllerProvider;
  }

  public static MembersInjector<StringItemPickerDialog> create(
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallDataController> mallDataControllerProvider) {
    return new StringItemPickerDialog_MembersInjector(mallSelectionControllerProvider, mallDataControllerProvider);
  }

  @Override
  public void injectMembers(StringItemPickerDialog instance) {
    injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    injectMallDataController(instance, mallDataControllerProvider.get());
  }

  /**
   * A change to this setter's behaviour also affects LivingAreaPickerDialog and
   * PhoneCodePickerDialog, whose injectors call it with their own instances.
   */
  public static void injectMallSelectionController(StringItemPickerDialog instance, MallSelectionController mallSelectionController) {
    instance.mallSelectionController = mallSelectionController;
  }

  public static void injectMallDataController(StringItemPickerDialog instance, MallDataController mallDataController) {
    instance.mallDataController = mallDataController;
  }
}
