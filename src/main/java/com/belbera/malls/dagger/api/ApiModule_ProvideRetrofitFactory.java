/*
 * Supplies the Retrofit client: get() fetches the application Context from its provider and hands
 * it to ApiModule.provideRetrofit, throwing NullPointerException if that returns null.
 */
package com.belbera.malls.dagger.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Context> applicationContextProvider;

  public ApiModule_ProvideRetrofitFactory(ApiModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Nothing is cached here; each get() asks for the Context again and calls the module again, so
   * sharing one Retrofit relies on scoping.
   */
  @Override
  public Retrofit get() {
    return provideRetrofit(module, applicationContextProvider.get());
  }

  public static ApiModule_ProvideRetrofitFactory create(ApiModule module, Provider<Context> applicationContextProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, applicationContextProvider);
  }

  public static Retrofit provideRetrofit(ApiModule instance, Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(applicationContext));
  }
}
