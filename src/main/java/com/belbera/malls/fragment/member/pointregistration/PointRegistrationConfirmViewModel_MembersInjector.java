/*
 * Sets the photo controller and the API service on a PointRegistrationConfirmViewModel from two
 * providers. Both are read anew on every injectMembers call and written straight into the view
 * model's fields. Unlike the fragment injectors, it calls no base-class helper.
 */
package com.belbera.malls.fragment.member.pointregistration;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.tool.PhotoController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointRegistrationConfirmViewModel_MembersInjector implements MembersInjector<PointRegistrationConfirmViewModel> {
  private final Provider<PhotoController> photoControllerProvider;

  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  public PointRegistrationConfirmViewModel_MembersInjector(
      Provider<PhotoController> photoControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    this.photoControllerProvider = photoControllerProvider;
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
  }

  public static MembersInjector<PointRegistrationConfirmViewModel> create(
      Provider<PhotoController> photoControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    return new PointRegistrationConfirmViewModel_MembersInjector(photoControllerProvider, fortuneMallApiServiceProvider);
  }

  @Override
  public void injectMembers(PointRegistrationConfirmViewModel instance) {
    // Each provider's get is called exactly once per injection, photo controller first and API
    // service second.
    injectPhotoController(instance, photoControllerProvider.get());
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
  }

  public static void injectPhotoController(PointRegistrationConfirmViewModel instance,
      PhotoController photoController) {
    instance.photoController = photoController;
  }

  public static void injectFortuneMallApiService(PointRegistrationConfirmViewModel instance,
      FortuneMallApiService fortuneMallApiService) {
    // A direct field write, so fortuneMallApiService must stay visible to this package in the view
    // model.
    instance.fortuneMallApiService = fortuneMallApiService;
  }
}
