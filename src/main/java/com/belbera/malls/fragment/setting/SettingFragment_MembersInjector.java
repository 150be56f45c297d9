/*
 * Fills a SettingFragment's injected fields from six Dagger providers captured at construction.
 * injectMembers resolves each provider once per call and routes the values through three owners.
 * BaseFragment_MembersInjector sets the toolbar, localization and bottom navigation controllers,
 * and MallTitleFragment_MembersInjector sets the mall selection controller. This class's own
 * static setters assign the user and notification controllers, and they can also be called on
 * their own to set one field without providers.
 */
package com.belbera.malls.fragment.setting;

import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.fragment.common.MallTitleFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallSelectionController;
import com.belbera.malls.tool.NotificationController;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  /**
   * Stores providers only; nothing is resolved here, so a provider that fails surfaces later
   * inside injectMembers.
   */
  public SettingFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<NotificationController> notificationControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.notificationControllerProvider = notificationControllerProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<NotificationController> notificationControllerProvider) {
    return new SettingFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, mallSelectionControllerProvider, userControllerProvider, notificationControllerProvider);
  }

  /**
   * Setters run in the order written, base fields first. A provider whose get() throws stops
   * injection midway and leaves the later fields unset.
   */
  @Override
  public void injectMembers(SettingFragment instance) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    // The mall selection field is set through MallTitleFragment_MembersInjector's setter rather
    // than one in this class, so changes to that field's name or type must be made there.
    MallTitleFragment_MembersInjector.injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    injectUserController(instance, userControllerProvider.get());
    injectNotificationController(instance, notificationControllerProvider.get());
  }

  /**
   * Direct field write with no null check; the field must be visible within this package.
   */
  public static void injectUserController(SettingFragment instance, UserController userController) {
    instance.userController = userController;
  }

  /**
   * Same pattern as injectUserController, applied to the notification controller.
   */
  public static void injectNotificationController(SettingFragment instance,
      NotificationController notificationController) {
    instance.notificationController = notificationController;
  }
}
