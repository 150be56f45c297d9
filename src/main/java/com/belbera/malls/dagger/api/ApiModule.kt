/*
 * Supplies one shared Retrofit instance and the FortuneMallApi service that Retrofit generates
 * from it. Dagger builds the Retrofit first and passes it into provideFortuneMallApi, so both
 * exist once per component.
 */
package com.belbera.malls.dagger.api

import android.content.Context

import com.belbera.malls.api.FortuneMallApi

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class ApiModule {

    @Provides
    @Singleton
    fun provideRetrofit(
        applicationContext: Context
    ): Retrofit {

        // Connect and read timeouts are each 90 seconds; the write timeout is left at OkHttp's
        // default.
        val okHttp = OkHttpClient.Builder().connectTimeout(90, TimeUnit.SECONDS).readTimeout(90, TimeUnit.SECONDS)

        val retrofit = Retrofit.Builder()
            .baseUrl("https://app.mall-api.example")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .client(okHttp.build())
            .build()

        return retrofit
    }

    @Provides
    @Singleton
    fun provideFortuneMallApi(retrofit: Retrofit): FortuneMallApi {
        return retrofit.create(FortuneMallApi::class.java)
    }

}
