/*
 * Declares the Retrofit calls the app makes to the mall server. Each method returns a cold RxJava
 * Single that sends its request only when subscribed and emits once, either the response or an
 * error. The POST calls all take a caller-built RequestBody, whose own content type is sent as is.
 * Replies come back as raw String bodies, so parsing is left to the caller, and the Retrofit that
 * builds this interface needs a converter that yields String and an adapter for io.reactivex
 * types.
 */
package com.belbera.malls.api

import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The mall server's API. Every call is at "api/<method name>": form calls are POSTs with a form
 * body, the two list calls without arguments are GETs, and files are fetched from their own URL.
 */
interface FortuneMallApi {
    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path; that base URL
     * must end with a slash for the join to work.
     */
    @POST("api/fetchMallList")
    fun fetchMallList(@Body body: RequestBody): Single<String>

    /**
     * As with every POST here, the interface fixes only the path; which fields a call needs is
     * decided by whoever builds the body.
     */
    @POST("api/login")
    fun login(@Body body: RequestBody): Single<String>

    @POST("api/fbLogin")
    fun fbLogin(@Body body: RequestBody): Single<String>

    @POST("api/register")
    fun register(@Body body: RequestBody): Single<String>

    @POST("api/resendSMS")
    fun resendSMS(@Body body: RequestBody): Single<String>

    @POST("api/verifySMS")
    fun verifySMS(@Body body: RequestBody): Single<String>

    @POST("api/deleteAccount")
    fun deleteAccount(@Body body: RequestBody): Single<String>

    @POST("api/userHome")
    fun userHome(@Body body: RequestBody): Single<String>

    @POST("api/userProfile")
    fun userProfile(@Body body: RequestBody): Single<String>

    @POST("api/updateProfile")
    fun updateProfile(@Body body: RequestBody): Single<String>

    @POST("api/fetchActivityList")
    fun fetchActivityList(@Body body: RequestBody): Single<String>

    @POST("api/fetchCouponList")
    fun fetchCouponList(@Body body: RequestBody): Single<String>

    @POST("api/fetchActivityDetail")
    fun fetchActivityDetail(@Body body: RequestBody): Single<String>

    @POST("api/fetchCouponDetail")
    fun fetchCouponDetail(@Body body: RequestBody): Single<String>

    @POST("api/fetchStoreTypeList")
    fun fetchStoreTypeList(@Body body: RequestBody): Single<String>

    @POST("api/fetchPhaseList")
    fun fetchPhaseList(@Body body: RequestBody): Single<String>

    @POST("api/fetchLevelList")
    fun fetchLevelList(@Body body: RequestBody): Single<String>

    @POST("api/fetchStoreList")
    fun fetchStoreList(@Body body: RequestBody): Single<String>

    @POST("api/fetchStoreDetail")
    fun fetchStoreDetail(@Body body: RequestBody): Single<String>

    @POST("api/fetchLivingAreaList")
    fun fetchLivingAreaList(@Body body: RequestBody): Single<String>

    @POST("api/pointRegisterReUpload")
    fun pointRegisterReUpload(@Body body: RequestBody): Single<String>

    @POST("api/pointRegister")
    fun pointRegister(@Body body: RequestBody): Single<String>

    @POST("api/fetchMallBenefitList")
    fun fetchMallBenefitList(@Body body: RequestBody): Single<String>

    @POST("api/fetchGiftList")
    fun fetchGiftList(@Body body: RequestBody): Single<String>

    @POST("api/fetchGiftAndECouponList")
    fun fetchGiftAndECouponList(@Body body: RequestBody): Single<String>

    @POST("api/fetchGiftDetail")
    fun fetchGiftDetail(@Body body: RequestBody): Single<String>

    @POST("api/fetchECouponDetail")
    fun fetchECouponDetail(@Body body: RequestBody): Single<String>

    /**
     * Redeem and use calls change server state, and because a Single is cold, each new
     * subscription sends the request again.
     */
    @POST("api/giftRedeem")
    fun giftRedeem(@Body body: RequestBody): Single<String>

    @POST("api/eCouponRedeem")
    fun eCouponRedeem(@Body body: RequestBody): Single<String>

    @POST("api/fetchUserNews")
    fun fetchUserNews(@Body body: RequestBody): Single<String>

    @POST("api/notifyReadMessage")
    fun notifyReadMessage(@Body body: RequestBody): Single<String>

    @POST("api/fetchRedeemHistory")
    fun fetchRedeemHistory(@Body body: RequestBody): Single<String>

    @POST("api/fetchPointHistory")
    fun fetchPointHistory(@Body body: RequestBody): Single<String>

    @POST("api/changePassword")
    fun changePassword(@Body body: RequestBody): Single<String>

    @POST("api/forgotPassword")
    fun forgotPassword(@Body body: RequestBody): Single<String>

    @POST("api/fetchStoreOfflineList")
    fun fetchStoreOfflineList(@Body body: RequestBody): Single<String>

    @POST("api/fetchAppSettingTnc")
    fun fetchAppSettingTnc(@Body body: RequestBody): Single<String>

    @POST("api/fetchAppSettingShareMessage")
    fun fetchAppSettingShareMessage(@Body body: RequestBody): Single<String>

    @POST("api/fetchCarParkInfo")
    fun fetchCarParkInfo(@Body body: RequestBody): Single<String>

    @POST("api/fetchTransportationInfo")
    fun fetchTransportationInfo(@Body body: RequestBody): Single<String>

    @POST("api/fetchPointRegisteredApi")
    fun fetchPointRegisteredApi(@Body body: RequestBody): Single<String>

    @POST("api/eCouponCheck")
    fun eCouponCheck(@Body body: RequestBody): Single<String>

    @POST("api/eCouponUse")
    fun eCouponUse(@Body body: RequestBody): Single<String>

    @POST("api/carParkCouponInfo")
    fun carParkCouponInfo(@Body body: RequestBody): Single<String>

    @POST("api/launchAppActivity")
    fun launchAppActivity(@Body body: RequestBody): Single<String>

    /**
     * These two GET calls take no parameters, so the request is the same on every call apart from
     * what the client itself adds.
     */
    @GET("api/fetchPhoneCodeList")
    fun fetchPhoneCodeList(): Single<String>

    @GET("api/fetchLiveArea")
    fun fetchLiveArea(): Single<String>

    /**
     * The token goes as a named text part, while the image part is unnamed here because a
     * MultipartBody.Part carries its own name and file name in its headers.
     */
    @Multipart
    @POST("api/uploadImage")
    fun uploadImage(@Part("api_token") apiToken: RequestBody, @Part image: MultipartBody.Part): Single<String>

    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Single<ResponseBody>
}
