/*
 * Injects PointHistoryRedeemQRCodeDialog's user controller, localization controller and QR code
 * helper under Dagger's MembersInjector. One Provider per dependency is stored by the constructor
 * or create. injectMembers reads each in turn and passes the value to a static setter that assigns
 * the matching dialog field. Because assignment is direct, the dialog's fields must stay visible
 * to this package. They hold nothing from this class until injectMembers or a setter runs.
 */
package com.belbera.malls.fragment.dialog;

import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.QRCodeGenerateHelper;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointHistoryRedeemQRCodeDialog_MembersInjector implements MembersInjector<PointHistoryRedeemQRCodeDialog> {
  private final Provider<UserController> userControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<QRCodeGenerateHelper> qrCodeGenerateHelperProvider;

  public PointHistoryRedeemQRCodeDialog_MembersInjector(
      Provider<UserController> userControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<QRCodeGenerateHelper> qrCodeGenerateHelperProvider) {
    this.userControllerProvider = userControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.qrCodeGenerateHelperProvider = qrCodeGenerateHelperProvider;
  }

  public static MembersInjector<PointHistoryRedeemQRCodeDialog> create(
      Provider<UserController> userControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<QRCodeGenerateHelper> qrCodeGenerateHelperProvider) {
    return new PointHistoryRedeemQRCodeDialog_MembersInjector(userControllerProvider, localizationControllerProvider, qrCodeGenerateHelperProvider);
  }

  @Override
  public void injectMembers(PointHistoryRedeemQRCodeDialog instance) {
    // The three values are fetched in a fixed order: user, localization, QR helper. Each fetch
    // happens on every injection, so scoping is decided by the bindings, not here.
    injectUserController(instance, userControllerProvider.get());
    injectLocalizationController(instance, localizationControllerProvider.get());
    injectQrCodeGenerateHelper(instance, qrCodeGenerateHelperProvider.get());
  }

  public static void injectUserController(PointHistoryRedeemQRCodeDialog instance, UserController userController) {
    instance.userController = userController;
  }

  public static void injectLocalizationController(PointHistoryRedeemQRCodeDialog instance, LocalizationController localizationController) {
    instance.localizationController = localizationController;
  }

  /**
   * The setter is named injectQrCodeGenerateHelper after the field qrCodeGenerateHelper, not after
   * the type QRCodeGenerateHelper. Calls from other injectors must use this spelling.
   */
  public static void injectQrCodeGenerateHelper(PointHistoryRedeemQRCodeDialog instance, QRCodeGenerateHelper qrCodeGenerateHelper) {
    instance.qrCodeGenerateHelper = qrCodeGenerateHelper;
  }
}
