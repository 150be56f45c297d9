/*
 * Fills the three injected fields of a MemberProfileViewModel: the user controller, the photo
 * controller and the API service. injectMembers fetches one value from each provider in that order
 * and passes it to the matching static setter, which assigns the field directly. The setters can
 * also be used on their own.
 */
package com.belbera.malls.fragment.member.memberprofile;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.tool.PhotoController;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberProfileViewModel_MembersInjector implements MembersInjector<MemberProfileViewModel> {
  /**
   * Providers are kept instead of values, so each injectMembers call fetches the current instances
   * from them.
   */
  private final Provider<UserController> userControllerProvider;

  private final Provider<PhotoController> photoControllerProvider;

  private final Provider<FortuneMallApiService> apiServiceProvider;

  public MemberProfileViewModel_MembersInjector(Provider<UserController> userControllerProvider,
      Provider<PhotoController> photoControllerProvider,
      Provider<FortuneMallApiService> apiServiceProvider) {
    this.userControllerProvider = userControllerProvider;
    this.photoControllerProvider = photoControllerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MemberProfileViewModel> create(
      Provider<UserController> userControllerProvider,
      Provider<PhotoController> photoControllerProvider,
      Provider<FortuneMallApiService> apiServiceProvider) {
    return new MemberProfileViewModel_MembersInjector(userControllerProvider, photoControllerProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(MemberProfileViewModel instance) {
    // The three setters are independent field writes, so their order has no effect on the result.
    injectUserController(instance, userControllerProvider.get());
    injectPhotoController(instance, photoControllerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectUserController(MemberProfileViewModel instance,
      UserController userController) {
    instance.userController = userController;
  }

  public static void injectPhotoController(MemberProfileViewModel instance,
      PhotoController photoController) {
    instance.photoController = photoController;
  }

  public static void injectApiService(MemberProfileViewModel instance,
      FortuneMallApiService apiService) {
    // This writes the field directly, so apiService in MemberProfileViewModel must not be private.
    instance.apiService = apiService;
  }
}
