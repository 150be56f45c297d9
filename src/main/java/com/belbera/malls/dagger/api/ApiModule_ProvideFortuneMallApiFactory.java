/*
 * Supplies FortuneMallApi by resolving a Retrofit from its provider and passing it to
 * ApiModule.provideFortuneMallApi; a null result throws NullPointerException.
 */
package com.belbera.malls.dagger.api;

import com.belbera.malls.api.FortuneMallApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFortuneMallApiFactory implements Factory<FortuneMallApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFortuneMallApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The factory caches nothing, so what each get() returns depends on the Retrofit binding and the
   * module method.
   */
  @Override
  public FortuneMallApi get() {
    return provideFortuneMallApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideFortuneMallApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFortuneMallApiFactory(module, retrofitProvider);
  }

  /**
   * Static form for a caller that already holds a Retrofit.
   */
  public static FortuneMallApi provideFortuneMallApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideFortuneMallApi(retrofit));
  }
}
