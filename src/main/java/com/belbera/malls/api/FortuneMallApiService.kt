/*
 * Wraps the mall backend's endpoints for the app: most public methods build a form body, call the
 * matching FortuneMallApi method and turn the JSON text reply into model objects, a Boolean or raw
 * text inside an RxJava Single. Every form from createNonAuthBuilder carries lang, and
 * createAuthBuilder adds the signed-in user's api_token on top. Replies are judged by their
 * top-level message field, and the data field is parsed by one shared Jackson mapper. Failures are
 * either reported to ApiErrorController (plain, offline fallback or a specific message) or
 * rewritten into a Throwable with a user-facing text. Some calls, including the
 * WithoutErrorHandler ones, report nothing.
 */
package com.belbera.malls.api

import android.content.Context
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue
import com.belbera.malls.R
import com.belbera.malls.model.Benefit
import com.belbera.malls.model.CarParkCouponInfo
import com.belbera.malls.model.CarParkInfo
import com.belbera.malls.model.Coupon
import com.belbera.malls.model.CouponDetail
import com.belbera.malls.model.ECouponCheckResult
import com.belbera.malls.model.ECouponUseResult
import com.belbera.malls.model.FortuneActivity
import com.belbera.malls.model.FortuneActivityDetail
import com.belbera.malls.model.Gift
import com.belbera.malls.model.LiveArea
import com.belbera.malls.model.LivingArea
import com.belbera.malls.model.Mall
import com.belbera.malls.model.MallLevel
import com.belbera.malls.model.MallPhase
import com.belbera.malls.model.News
import com.belbera.malls.model.PhoneCode
import com.belbera.malls.model.PointHistory
import com.belbera.malls.model.PointRegisteredApi
import com.belbera.malls.model.PointRegistrationRequest
import com.belbera.malls.model.RedeemHistory
import com.belbera.malls.model.RegisterRequest
import com.belbera.malls.model.RegisterResult
import com.belbera.malls.model.Store
import com.belbera.malls.model.StoreDetail
import com.belbera.malls.model.StoreType
import com.belbera.malls.model.TransportationInfo
import com.belbera.malls.model.User
import com.belbera.malls.model.UserHome
import com.belbera.malls.model.UserProfile
import com.belbera.malls.tool.LocalizationController
import com.belbera.malls.tool.UserController
import com.belbera.malls.tool.api.ApiErrorController
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

/**
 * One shared instance, so the mapper and the injected controllers are reused by every caller. Each
 * method reads the current or temporary user from UserController at call time, so a sign-in or
 * sign-out takes effect on the next request.
 */
@Singleton
class FortuneMallApiService @Inject constructor(
    private val applicationContext: Context,
    private val localizationController: LocalizationController,
    private val userController: UserController,
    private val fortuneMallApi: FortuneMallApi,
    private val apiErrorController: ApiErrorController
) {

    /**
     * Used by every parser below. Unknown JSON fields are ignored instead of failing, so replies
     * carrying fields the model classes lack still parse.
     */
    private var mapper: ObjectMapper = ObjectMapper().registerModule(KotlinModule())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /**
     * Base form for requests, carrying the lang value from LocalizationController. A fresh builder
     * is made on each call, so fields added for one request never reach another.
     */
    private fun createNonAuthBuilder() = FormBody.Builder().apply {
        add("lang", localizationController.getLocalIdForApi())
    }

    /**
     * Adds api_token after lang. When nobody is signed in or the token is null, the field is still
     * sent with an empty value. launchAppActivity differs: it leaves the field out.
     */
    private fun createAuthBuilder() = createNonAuthBuilder().apply {
        userController.currentUser?.apiToken.orEmpty().let {
            add("api_token", it)
        }
    }

    /**
     * True only when message equals exactly success. getString throws JSONException when message
     * is absent, and callers let that surface as a stream error.
     */
    private fun isStatusMessageSuccess(json: JSONObject) = json.getString("message") == "success"

    /**
     * Reads message from an error body. It returns null for a null or empty body. It also returns
     * null, after logging, for text that is not JSON or has no message. Callers can then fall back
     * to a stock text.
     */
    private fun extractStatusMessage(response: String?): String? {
        if (response.isNullOrEmpty()) {
            return null
        }
        return try {
            val json = JSONObject(response)
            extractStatusMessage(json)
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    private fun extractStatusMessage(json: JSONObject) = json.getString("message")

    /**
     * Checks message before returning data, so a reply whose message is anything but success
     * becomes an error with a fixed English text. The data value is returned as text for the
     * caller to parse. A missing data key throws.
     */
    private fun extractDataLayer(response: String): String {
        val json = JSONObject(response)
        if (!isStatusMessageSuccess(json)) {
            throw Throwable("Result status not equal success")
        }
        return json.getString("data")
    }

    /**
     * Same as extractDataLayer minus the message check. It is used where success has already been
     * decided by another field.
     */
    private fun extractDataLayerWithoutErrorCheck(response: String): String {
        val json = JSONObject(response)
        return json.getString("data")
    }

    /**
     * Returns the data value unparsed, leaving the JSON text to the caller.
     */
    fun fetchMallList(): Single<String> {
        val builder = createNonAuthBuilder()
        return fortuneMallApi.fetchMallList(builder.build())
            .map { extractDataLayer(it) }
            .doOnError { apiErrorController.onApiError(it) }
    }

    /**
     * Signs in with phone and password. Null arguments are left out of the form instead of being
     * sent empty. A reply parsed into User whose message is not success becomes the localized
     * login failure text.
     */
    fun login(
        phoneArea: String?,
        phone: String?,
        password: String?,
        oneSignalId: String?
    ): Single<User> {
        val builder = createNonAuthBuilder().apply {
            add("device", "1")
            phoneArea?.let {
                add("phonearea", it)
            }
            phone?.let {
                add("phone", it)
            }
            password?.let {
                add("password", it)
            }
            oneSignalId?.let {
                add("onesignal_id", it)
            }
        }
        // doOnError sits after onErrorResumeNext, so ApiErrorController receives the rewritten
        // Throwable, not the original HttpException. The same order is used by fbLogin, register,
        // resendSMS and verifySMS.
        return fortuneMallApi.login(builder.build())
            .map {
                mapper.readValue<User>(it).also { user ->
                    if (user.message != "success") {
                        throw Throwable(applicationContext.getString(R.string.loginFailMessage))
                    }
                }
            }
            .onErrorResumeNext {
                // A 401 carries the server's own reason in its error body. That text is shown when
                // it can be read, else the localized failure text. Reading the error body consumes
                // it, so it is read only once. Other errors pass through unchanged.
                if (it is HttpException && it.code() == 401) {
                    val errorMessage = extractStatusMessage(it.response()?.errorBody()?.string())
                    if (errorMessage != null) {
                        Single.error(Throwable(message = errorMessage))
                    } else {
                        Single.error(Throwable(applicationContext.getString(R.string.loginFailMessage)))
                    }
                } else {
                    Single.error(it)
                }
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    /**
     * Facebook sign-in, following the same flow as login. The difference is that a 401 always maps
     * to the localized failure text, without reading the error body.
     */
    fun fbLogin(fbToken: String?, oneSignalId: String?): Single<User> {
        val builder = createNonAuthBuilder().apply {
            add("device", "1")
            fbToken?.let {
                add("fb_token", it)
            }
            oneSignalId?.let {
                add("onesignal_id", it)
            }
        }
        return fortuneMallApi.fbLogin(builder.build())
            .map {
                mapper.readValue<User>(it).also { user ->
                    if (user.message != "success") {
                        throw Throwable(applicationContext.getString(R.string.loginFailMessage))
                    }
                }
            }
            .onErrorResumeNext {
                if (it is HttpException && it.code() == 401) {
                    Single.error(Throwable(applicationContext.getString(R.string.loginFailMessage)))
                } else {
                    Single.error(it)
                }
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    /**
     * Registers a user from RegisterRequest. Null fields are skipped, and an empty email is
     * skipped too. Other fields are sent as given, even when empty.
     */
    fun register(registerRequest: RegisterRequest, oneSignalId: String?): Single<User> {
        val builder = createNonAuthBuilder().apply {
            registerRequest.gender?.let {
                add("gender", it)
            }
            registerRequest.nameCn?.let {
                add("name_cn", it)
            }
            registerRequest.lastNameCn?.let {
                add("lastname_cn", it)
            }
            registerRequest.nameEn?.let {
                add("name_en", it)
            }
            registerRequest.lastNameEn?.let {
                add("lastname_en", it)
            }
            registerRequest.birthMonth?.let {
                add("birth_month", it.toString())
            }
            registerRequest.ageRange?.let {
                add("age", it)
            }
            registerRequest.liveAreaChild?.let {
                add("livearea", it.id.toString())
            }
            // Only isFacebookLogin == true sends fb_token. false and null both send the password
            // as pw, so at most one of the two credential fields is added.
            if (registerRequest.isFacebookLogin == true) {
                registerRequest.fbAccessToken?.let {
                    add("fb_token", it.token)
                }
            } else {
                registerRequest.password?.let {
                    add("pw", it)
                }
            }

            registerRequest.phone?.let {
                add("phone", it)
            }

            registerRequest.phoneArea?.let {
                add("phone_area", it)
            }

            registerRequest.email?.takeIf { it.isNotEmpty() }?.let {
                add("email", it)
            }

            registerRequest.referralCode?.let {
                add("referring_code", it)
            }

            // Sends the same device value 1 that login and fbLogin send.
            add("device", "1")

            oneSignalId?.let {
                add("onesignal_id", it)
            }
        }

        return fortuneMallApi.register(builder.build())
            .map {
                // Success here is judged by the numeric status field, not message. Any status
                // other than 200 becomes an error carrying the text that ApiErrorController parses
                // from the raw reply. The raw reply is then passed on unchanged to the next step.
                mapper.readValue<RegisterResult>(it).also { result ->
                    if (result.status != 200) {
                        throw Throwable(apiErrorController.parseRegisterErrorMessage(it))
                    }
                }
                it
            }
            .map {
                // Uses the unchecked extract because status has already decided success. data is
                // parsed as the newly registered User.
                val data = extractDataLayerWithoutErrorCheck(it)
                mapper.readValue<User>(data)
            }
            .onErrorResumeNext {
                // A 403 carries the registration errors in its body. They are parsed into one
                // message. Any other error passes through.
                if (it is HttpException && it.code() == 403) {
                    val response = it.response()?.errorBody()?.string()
                    val errorMessage = apiErrorController.parseRegisterErrorMessage(response)
                    Single.error(Throwable(message = errorMessage))
                } else {
                    Single.error(it)
                }
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    /**
     * Re-sends the verification SMS for the user still registering. The token therefore comes from
     * tempRegisterUser instead of currentUser, and a missing token is sent as empty.
     */
    fun resendSMS(): Single<Boolean> {
        val builder = createNonAuthBuilder().apply {
            userController.tempRegisterUser?.apiToken.orEmpty().let {
                add("api_token", it)
            }
        }
        // The reply body is ignored and the result is always true, so failure can only arrive as
        // an error. A 403 becomes the localized verify failure text.
        return fortuneMallApi.resendSMS(builder.build())
            .map(resendSmsMapper)
            .onErrorResumeNext {
                if (it is HttpException && it.code() == 403) {
                    Single.error(Throwable(applicationContext.getString(R.string.verifyFailMessage)))
                } else {
                    Single.error(it)
                }
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    /**
     * Submits the SMS code for the registering user. Both 401 and 403 become the localized verify
     * failure text. The body of a successful reply is not inspected.
     */
    fun verifySMS(code: String): Single<Boolean> {
        val builder = createNonAuthBuilder().apply {
            userController.tempRegisterUser?.apiToken.orEmpty().let {
                add("api_token", it)
            }
            add("code", code)
        }
        return fortuneMallApi.verifySMS(builder.build())
            .map(verifySmsMapper)
            .onErrorResumeNext {
                if (it is HttpException && (it.code() == 401 || it.code() == 403)) {
                    Single.error(Throwable(applicationContext.getString(R.string.verifyFailMessage)))
                } else {
                    Single.error(it)
                }
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    /**
     * Deletes the signed-in account. Every error is rewritten into a Throwable whose message comes
     * from onApiErrorMessageReturn, and onApiError is never called, so showing the error is left
     * to the subscriber.
     */
    fun deleteAccount(phone: String?): Single<Boolean> {
        val builder = createAuthBuilder().apply {
            phone?.let {
                add("phone", it)
            }
        }
        return fortuneMallApi.deleteAccount(builder.build())
            .map(deleteAccountMapper)
            .onErrorResumeNext {
                Single.error(Throwable(apiErrorController.onApiErrorMessageReturn(it)))
            }
    }

    /**
     * Loads the signed-in user's home data. A non-success message, a missing data key or
     * unparsable data each become an error reported through onApiError.
     */
    fun userHome(): Single<UserHome> {
        val builder = createAuthBuilder()
        return fortuneMallApi.userHome(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<UserHome>(data)
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    /**
     * Same request and parsing as userHome, but errors only reach the subscriber and are never
     * reported to ApiErrorController.
     */
    fun userHomeWithoutErrorHandler(): Single<UserHome> {
        val builder = createAuthBuilder()
        return fortuneMallApi.userHome(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<UserHome>(data)
            }
    }

    /**
     * Signed-in user's profile, following the same pattern as userHome.
     */
    fun userProfile(): Single<UserProfile> {
        val builder = createAuthBuilder()
        return fortuneMallApi.userProfile(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<UserProfile>(data)
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    /**
     * Same as userProfile without any error reporting.
     */
    fun userProfileWithoutErrorHandler(): Single<UserProfile> {
        val builder = createAuthBuilder()
        return fortuneMallApi.userProfile(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<UserProfile>(data)
            }
    }

    /**
     * Partial update: only non-null arguments are sent, so a caller can change one field by
     * passing just that one. An empty profilePic is skipped, but an empty email is sent as is.
     * Example: updateProfile(defaultMallId = "5") sends lang, api_token and default_mall_id only.
     */
    fun updateProfile(
        email: String? = null,
        profilePic: String? = null,
        liveAreaChild: LiveArea.LiveAreaChild? = null,
        defaultMallId: String? = null
    ): Single<Boolean> {
        val builder = createAuthBuilder().apply {
            email?.let {
                add("email", it)
            }
            profilePic?.takeIf { it.isNotEmpty() }?.let {
                add("profile_pic", it)
            }
            liveAreaChild?.id?.let {
                add("livearea", it.toString())
            }

            defaultMallId?.let {
                add("default_mall_id", it)
            }
        }



        // The result is false, not an error, when message is not success. Only transport failures,
        // HTTP errors and JSON failures reach doOnError.
        return fortuneMallApi.updateProfile(builder.build())
            .map {
                val json = JSONObject(it)
                isStatusMessageSuccess(json)
            }
            .doOnError {
                // A 403 shows the server's message through onSpecificMessageError, and nothing is
                // reported when that message cannot be read. All other errors go to onApiError.
                if (it is HttpException && it.code() == 403) {
                    val response = it.response()?.errorBody()?.string()
                    val errorMessage = extractStatusMessage(response)
                    if (errorMessage != null) {
                        apiErrorController.onSpecificMessageError(errorMessage)
                    }
                } else {
                    apiErrorController.onApiError(it)
                }
            }
    }

    /**
     * Reuses the profile update endpoint with only push_on added. A null pushOn is sent as the
     * text null. Errors are not reported.
     */
    fun updatePushStatusWithoutErrorHandler(pushOn: Int?): Single<Boolean> {
        val builder = createAuthBuilder().apply {
            add("push_on", "${pushOn.toString()}")
        }
        return fortuneMallApi.updateProfile(builder.build())
            .map {
                val json = JSONObject(it)
                isStatusMessageSuccess(json)
            }
    }

    /**
     * Sends no form at all, so no lang value reaches the server.
     */
    fun fetchPhoneCodeList(): Single<List<PhoneCode>> {
        return fortuneMallApi.fetchPhoneCodeList()
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<List<PhoneCode>>(data)
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    /**
     * A mall without an id sends an empty mall_id. fromIdentify is only written to the debug log
     * together with the current time.
     */
    fun fetchActivityList(mall: Mall, isHomeRequest: Boolean = false, isOfflineMode: Boolean = false, fromIdentify: String): Single<List<FortuneActivity>> {
        Timber.d("fetchActivityList fromIdentify: $fromIdentify | ${System.currentTimeMillis()}")
        val builder = createNonAuthBuilder().apply {
            mall.id?.toString().orEmpty().let {
                add("mall_id", it)
            }
        }
        return fortuneMallApi.fetchActivityList(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<List<FortuneActivity>>(data)
            }
            .doOnError {
                // Home requests report through the offline fallback handler, and report nothing
                // when already in offline mode. Other screens use the plain onApiError. Example:
                // isHomeRequest true with isOfflineMode true gives no report at all.
                if (isHomeRequest) {
                    if (!isOfflineMode) {
                        apiErrorController.onApiErrorOfflineFallback(it)
                    }
                } else {
                    apiErrorController.onApiError(it)
                }
            }
    }

    /**
     * Malls are sent as an indexed array: two malls with ids 3 and 8 give mall_id[0]=3 and
     * mall_id[1]=8. A mall with no id sends an empty value, and an empty list sends no mall_id
     * field. A non-null keyword is sent as text even when empty.
     */
    fun fetchCouponList(malls: List<Mall>, isHomeRequest: Boolean = false, keyword: String? = null, isOfflineMode: Boolean = false): Single<List<Coupon>> {
        val builder = createNonAuthBuilder().apply {
            malls.forEachIndexed { index, mall ->
                add(String.format("mall_id[%s]", index), mall.id?.toString().orEmpty())
            }
            keyword?.let {
                add("text", it)
            }
        }
        return fortuneMallApi.fetchCouponList(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<List<Coupon>>(data)
            }
            .doOnError {
                // Same reporting rule as fetchActivityList.
                if (isHomeRequest) {
                    if (!isOfflineMode) {
                        apiErrorController.onApiErrorOfflineFallback(it)
                    }
                } else {
                    apiErrorController.onApiError(it)
                }
            }
    }

    /**
     * A null activity id is sent as an empty id.
     */
    fun fetchActivityDetail(fortuneActivity: FortuneActivity): Single<FortuneActivityDetail> {
        val builder = createNonAuthBuilder().apply {
            fortuneActivity.id?.toString().orEmpty().let {
                add("id", it)
            }
        }
        return fortuneMallApi.fetchActivityDetail(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<FortuneActivityDetail>(data)
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    fun fetchCouponDetail(couponId: Int): Single<CouponDetail> {
        val builder = createNonAuthBuilder().apply {
            add("id", couponId.toString())
        }
        return fortuneMallApi.fetchCouponDetail(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<CouponDetail>(data)
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    /**
     * storeGroupId 1 sends two ids, store_group_id[0]=1 and store_group_id[1]=3. 2 sends
     * store_group_id[0]=2. Null or any other value sends no group filter. Errors always go to the
     * offline fallback handler, whichever screen calls.
     */
    fun fetchStoreTypeList(storeGroupId: Int? = null): Single<List<StoreType>> {
        val builder = createNonAuthBuilder().apply {
            when (storeGroupId) {
                1 -> {
                    add(String.format("store_group_id[%s]", 0), "1")
                    add(String.format("store_group_id[%s]", 1), "3")
                }
                2 -> {
                    add(String.format("store_group_id[%s]", 0), "2")
                }
                else -> {}
            }
        }
        return fortuneMallApi.fetchStoreTypeList(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<List<StoreType>>(data)
            }
            .doOnError { apiErrorController.onApiErrorOfflineFallback(it) }
    }

    /**
     * Errors go to the offline fallback handler, like the other store directory calls that follow.
     */
    fun fetchPhaseList(mall: Mall): Single<List<MallPhase>> {
        val builder = createNonAuthBuilder().apply {
            mall.id?.toString().orEmpty().let {
                add("mall_id", it)
            }
        }
        return fortuneMallApi.fetchPhaseList(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<List<MallPhase>>(data)
            }
            .doOnError { apiErrorController.onApiErrorOfflineFallback(it) }
    }

    /**
     * mallphase_id is sent only when a phase is given. A phase with a null id sends it empty.
     */
    fun fetchLevelList(mall: Mall, mallPhase: MallPhase? = null): Single<List<MallLevel>> {
        val builder = createNonAuthBuilder().apply {
            add("mall_id", mall.id?.toString().orEmpty())

            mallPhase?.let {
                add("mallphase_id", it.id?.toString().orEmpty())
            }
        }
        return fortuneMallApi.fetchLevelList(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<List<MallLevel>>(data)
            }
            .doOnError { apiErrorController.onApiErrorOfflineFallback(it) }
    }

    /**
     * Builds the store search filter. The group mapping matches fetchStoreTypeList. keyword is
     * sent only when non-empty, unlike fetchCouponList, and phase and level only when non-null.
     */
    fun fetchStoreList(storeGroupId: Int?, mall: Mall, keyword: String?, phaseId: Int?, levelId: Int?): Single<List<Store>> {
        val builder = createNonAuthBuilder().apply {
            add("mall_id", mall.id?.toString().orEmpty())

            when (storeGroupId) {
                1 -> {
                    add(String.format("store_group_id[%s]", 0), "1")
                    add(String.format("store_group_id[%s]", 1), "3")
                }
                2 -> {
                    add(String.format("store_group_id[%s]", 0), "2")
                }
                else -> {}
            }

            if (keyword.isNullOrEmpty().not()) {
                // The !! cannot fail here because the check above has already excluded null.
                add("text", keyword!!)
            }
            phaseId?.let {
                add("phase", it.toString())
            }

            levelId?.let {
                add("level", it.toString())
            }
        }
        return fortuneMallApi.fetchStoreList(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<List<Store>>(data)
            }
            .doOnError { apiErrorController.onApiErrorOfflineFallback(it) }
    }

    /**
     * A store without an id sends an empty id.
     */
    fun fetchStoreDetail(store: Store): Single<StoreDetail> {
        val builder = createNonAuthBuilder().apply {
            add("id", store.id?.toString().orEmpty())
        }
        return fortuneMallApi.fetchStoreDetail(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<StoreDetail>(data)
            }
            .doOnError { apiErrorController.onApiErrorOfflineFallback(it) }
    }

    /**
     * Reported through onApiError, unlike the store directory calls above.
     */
    fun fetchLivingArea(): Single<List<LivingArea>> {
        val builder = createNonAuthBuilder()
        return fortuneMallApi.fetchLivingAreaList(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<List<LivingArea>>(data)
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    /**
     * Multipart upload instead of a form. api_token goes as a text/plain part and the file as part
     * image, keeping its own file name and typed image/jpg. No lang is sent. The raw reply string
     * is returned without a message check, so the caller must interpret it.
     */
    fun uploadImage(file: File): Single<String> {
        val mediaType = "text/plain".toMediaTypeOrNull()
        val apiToken = userController.currentUser?.apiToken.orEmpty()
        val apiTokenBody = RequestBody.create(mediaType, apiToken)

        val fileBody = RequestBody.create("image/jpg".toMediaTypeOrNull(), file)
        val fileImage = MultipartBody.Part.createFormData("image", file.name, fileBody)
        return fortuneMallApi.uploadImage(apiTokenBody, fileImage)
            .doOnError { apiErrorController.onApiError(it) }
    }

    /**
     * Submits a purchase for points. Each receipt path becomes an indexed field: two paths give
     * receipt_img[0] and receipt_img[1]. Card receipt paths go to credit_card_receipt[i] the same
     * way.
     */
    fun pointRegister(
        pointRegistrationRequest: PointRegistrationRequest,
        receiptImageFilePathList: List<String>,
        electReceiptImagePathList: List<String>
    ): Single<Boolean> {
        val builder = createAuthBuilder().apply {
            receiptImageFilePathList.forEachIndexed { index, path ->
                add(String.format("receipt_img[%s]", index), path)
            }
            electReceiptImagePathList.forEachIndexed { index, path ->
                add(String.format("credit_card_receipt[%s]", index), path)
            }
            add("mall_id", pointRegistrationRequest.mallId.toString())
            add("store_id", pointRegistrationRequest.storeId.toString())
            // Null receiptDate and phone are sent as empty fields. receipt_number is added only
            // when non-empty.
            add("receipt_date", pointRegistrationRequest.receiptDate ?: "")
            add("value", pointRegistrationRequest.value.toString())
            if (pointRegistrationRequest.receiptNumber.isNullOrEmpty().not()) {
                add("receipt_number", pointRegistrationRequest.receiptNumber ?: "")
            }
            add("phone", pointRegistrationRequest.phone ?: "")
        }
        // A known pointRegisteredItemId switches to the re-upload endpoint and adds
        // point_register_id to the same builder before build. Without it, the form goes to the new
        // registration endpoint. Both return whether message is success.
        return if (pointRegistrationRequest.pointRegisteredItemId != null) {
            builder.add("point_register_id", pointRegistrationRequest.pointRegisteredItemId.toString())
            fortuneMallApi.pointRegisterReUpload(builder.build())
                .map {
                    val json = JSONObject(it)
                    isStatusMessageSuccess(json)
                }
                .doOnError { apiErrorController.onApiError(it) }
        } else {
            fortuneMallApi.pointRegister(builder.build())
                .map {
                    val json = JSONObject(it)
                    isStatusMessageSuccess(json)
                }
                .doOnError { apiErrorController.onApiError(it) }
        }
    }

    /**
     * A mall without an id sends an empty mall_id.
     */
    fun fetchMallBenefitList(mall: Mall): Single<List<Benefit>> {
        val builder = createNonAuthBuilder().apply {
            mall.id?.toString().orEmpty().let {
                add("mall_id", it)
            }
        }
        return fortuneMallApi.fetchMallBenefitList(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<List<Benefit>>(data)
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    /**
     * Same form and parsing as fetchGiftAndECouponList, against a separate gift endpoint.
     */
    @Deprecated("Use fetchGiftAndECouponList instead")
    fun fetchGiftList(malls: List<Mall>): Single<List<Gift>> {
        val builder = createNonAuthBuilder().apply {
            malls.forEachIndexed { index, mall ->
                add(String.format("mall_id[%s]", index), mall.id?.toString().orEmpty())
            }
        }
        return fortuneMallApi.fetchGiftList(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<List<Gift>>(data)
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    /**
     * Gifts and e-coupons come back as one list of Gift. Malls are indexed as in fetchCouponList.
     */
    fun fetchGiftAndECouponList(malls: List<Mall>): Single<List<Gift>> {
        val builder = createNonAuthBuilder().apply {
            malls.forEachIndexed { index, mall ->
                add(String.format("mall_id[%s]", index), mall.id?.toString().orEmpty())
            }
        }
        return fortuneMallApi.fetchGiftAndECouponList(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<List<Gift>>(data)
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    /**
     * Needs the signed-in token and sends gift_id. fetchECouponDetail sends the same Gift id as
     * ecoupon_id to another endpoint.
     */
    fun fetchGiftDetail(gift: Gift): Single<Gift> {
        val builder = createAuthBuilder().apply {
            add("gift_id", gift.id.toString())
        }
        return fortuneMallApi.fetchGiftDetail(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<Gift>(data)
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    fun fetchECouponDetail(gift: Gift): Single<Gift> {
        val builder = createAuthBuilder().apply {
            add("ecoupon_id", gift.id.toString())
        }
        return fortuneMallApi.fetchECouponDetail(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<Gift>(data)
            }
            .doOnError { apiErrorController.onApiError(it) }
    }


    /**
     * Returns false instead of an error when message is not success. The phone is sent exactly as
     * given.
     */
    fun giftRedeem(gift: Gift, quantity: Int, phone: String): Single<Boolean> {
        val builder = createAuthBuilder().apply {
            add("gift_id", gift.id.toString())
            add("quantity", quantity.toString())
            add("phone", phone)
        }
        return fortuneMallApi.giftRedeem(builder.build())
            .map {
                val json = JSONObject(it)
                isStatusMessageSuccess(json)
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    /**
     * E-coupon counterpart of giftRedeem, keyed by ecoupon_id on its own endpoint.
     */
    fun eCouponRedeem(gift: Gift, quantity: Int, phone: String): Single<Boolean> {
        val builder = createAuthBuilder().apply {
            add("ecoupon_id", gift.id.toString())
            add("quantity", quantity.toString())
            add("phone", phone)
        }
        return fortuneMallApi.eCouponRedeem(builder.build())
            .map {
                val json = JSONObject(it)
                isStatusMessageSuccess(json)
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    /**
     * Signed-in user's messages. A non-success message becomes an error reported through
     * onApiError.
     */
    fun fetchUserNews(): Single<List<News>> {
        val builder = createAuthBuilder()
        return fortuneMallApi.fetchUserNews(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<List<News>>(data)
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    /**
     * Errors are passed on without reporting, so a failed read notice never triggers the shared
     * error handling.
     */
    fun notifyReadMessage(messageId: Int): Single<Boolean> {
        val builder = createAuthBuilder().apply {
            add("message_id", messageId.toString())
        }
        return fortuneMallApi.notifyReadMessage(builder.build())
            .map {
                val json = JSONObject(it)
                isStatusMessageSuccess(json)
            }
    }

    /**
     * Signed-in user's redemption history, parsed from data.
     */
    fun fetchRedeemHistory(): Single<List<RedeemHistory>> {
        val builder = createAuthBuilder()
        return fortuneMallApi.fetchRedeemHistory(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<List<RedeemHistory>>(data)
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    fun fetchPointHistory(): Single<List<PointHistory>> {
        val builder = createAuthBuilder()
        return fortuneMallApi.fetchPointHistory(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<List<PointHistory>>(data)
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    /**
     * Sends no form, so neither lang nor a token is sent.
     */
    fun fetchLiveArea(): Single<List<LiveArea>> {
        return fortuneMallApi.fetchLiveArea()
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<List<LiveArea>>(data)
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    /**
     * Sends the current password as password and the new one as newpw. A 403 shows the server's
     * message, as in updateProfile.
     */
    fun changePassword(currentPassword: String, newPassword: String): Single<Boolean> {
        val builder = createAuthBuilder().apply {
            add("password", currentPassword)
            add("newpw", newPassword)
        }
        return fortuneMallApi.changePassword(builder.build())
            .map {
                val json = JSONObject(it)
                isStatusMessageSuccess(json)
            }
            .doOnError {
                if (it is HttpException && it.code() == 403) {
                    val response = it.response()?.errorBody()?.string()
                    val errorMessage = extractStatusMessage(response)
                    if (errorMessage != null) {
                        apiErrorController.onSpecificMessageError(errorMessage)
                    }
                } else {
                    apiErrorController.onApiError(it)
                }
            }
    }

    /**
     * Needs no sign-in. A null phone code or phone is sent as an empty field instead of being left
     * out.
     */
    fun forgotPassword(phoneCode: PhoneCode?, phone: String?): Single<Boolean> {
        val builder = createNonAuthBuilder().apply {
            add("phonearea", phoneCode?.code.orEmpty())
            add("phone", phone ?: "")
        }
        return fortuneMallApi.forgotPassword(builder.build())
            .map {
                val json = JSONObject(it)
                isStatusMessageSuccess(json)
            }
            .doOnError {
                if (it is HttpException && it.code() == 403) {
                    val response = it.response()?.errorBody()?.string()
                    val errorMessage = extractStatusMessage(response)
                    if (errorMessage != null) {
                        apiErrorController.onSpecificMessageError(errorMessage)
                    }
                } else {
                    apiErrorController.onApiError(it)
                }
            }
    }

    /**
     * Downloads the store list for offline use as a raw JSONArray. A non-success message gives the
     * localized offline download error, because this check runs before extractDataLayer's own one.
     * Errors are not reported.
     */
    fun fetchStoreOfflineList(mall: Mall): Single<JSONArray> {
        val builder = createNonAuthBuilder().apply {
            add("mall_id", mall.id?.toString().orEmpty())
        }
        return fortuneMallApi.fetchStoreOfflineList(builder.build())
            .map {
                val json = JSONObject(it)
                if (!isStatusMessageSuccess(json)) {
                    throw Throwable(applicationContext.resources.getString(R.string.offlineDataDownloadError))
                }
                JSONArray(extractDataLayer(it))
            }
    }

    /**
     * Passes the URL straight through, with no form, error mapping or reporting.
     */
    fun downloadFile(fileUrl: String): Single<ResponseBody> {
        return fortuneMallApi.downloadFile(fileUrl)
    }

    /**
     * Returns the data value as text. Its own check gives a named error before extractDataLayer
     * repeats the same test. Errors are not reported.
     */
    fun fetchAppSettingTnc(): Single<String> {
        val builder = createNonAuthBuilder()
        return fortuneMallApi.fetchAppSettingTnc(builder.build())
            .map {
                val json = JSONObject(it)
                if (!isStatusMessageSuccess(json)) {
                    throw Throwable("fetchAppSettingTnc failed")
                }
                extractDataLayer(it)
            }
    }

    /**
     * Same shape as fetchAppSettingTnc, with its own error text.
     */
    fun fetchAppSettingShareMessage(): Single<String> {
        val builder = createNonAuthBuilder()
        return fortuneMallApi.fetchAppSettingShareMessage(builder.build())
            .map {
                val json = JSONObject(it)
                if (!isStatusMessageSuccess(json)) {
                    throw Throwable("fetchAppSettingShareMessage failed")
                }
                extractDataLayer(it)
            }
    }

    /**
     * Same reporting rule as fetchActivityList. fromIdentify only reaches the log.
     */
    fun fetchCarParkInfo(mall: Mall, isHomeRequest: Boolean = false, isOfflineMode: Boolean = false, fromIdentify: String): Single<CarParkInfo> {
        Timber.d("fetchCarParkInfo fromIdentify: $fromIdentify")
        val builder = createNonAuthBuilder().apply {
            add("mall_id", mall.id?.toString().orEmpty())
        }
        return fortuneMallApi.fetchCarParkInfo(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<CarParkInfo>(data)
            }
            .doOnError {
                if (isHomeRequest) {
                    if (!isOfflineMode) {
                        apiErrorController.onApiErrorOfflineFallback(it)
                    }
                } else {
                    apiErrorController.onApiError(it)
                }
            }
    }

    /**
     * Same reporting rule as fetchActivityList. fromIdentify only reaches the log.
     */
    fun fetchTransportationInfo(mall: Mall, isHomeRequest: Boolean = false, isOfflineMode: Boolean = false, fromIdentify: String): Single<TransportationInfo> {
        Timber.d("fetchTransportationInfo fromIdentify: $fromIdentify")
        val builder = createNonAuthBuilder().apply {
            add("mall_id", mall.id?.toString().orEmpty())
        }
        return fortuneMallApi.fetchTransportationInfo(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<TransportationInfo>(data)
            }
            .doOnError {
                if (isHomeRequest) {
                    if (!isOfflineMode) {
                        apiErrorController.onApiErrorOfflineFallback(it)
                    }
                } else {
                    apiErrorController.onApiError(it)
                }
            }
    }

    /**
     * A null id sends an empty point_register_id.
     */
    fun fetchPointRegisteredItem(pointRegisterId: Int?): Single<PointRegisteredApi.PointRegisteredItem> {
        val builder = createAuthBuilder().apply {
            add("point_register_id", pointRegisterId?.toString().orEmpty())
        }
        return fortuneMallApi.fetchPointRegisteredApi(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<PointRegisteredApi.PointRegisteredItem>(data)
            }
            .doOnError { apiErrorController.onApiError(it) }
    }

    /**
     * Checks a redeemed e-coupon by its history id and the scanned QR text. Any failure, including
     * a non-success message, is rewritten into a Throwable carrying onApiErrorMessageReturn's
     * text. onApiError is not called.
     */
    fun eCouponCheck(eCouponId: Int, qrCodeData: String): Single<ECouponCheckResult> {
        val builder = createAuthBuilder().apply {
            add("ecoupon_redeem_history_id", eCouponId.toString())
            add("qr_code", qrCodeData)
        }
        return fortuneMallApi.eCouponCheck(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<ECouponCheckResult>(data)
            }
            .onErrorResumeNext {
                var message = apiErrorController.onApiErrorMessageReturn(it)
                Single.error(Throwable(message = message))
            }
    }

    /**
     * Uses the same check endpoint as eCouponCheck with quantity and passcode added. Errors are
     * rewritten the same way.
     */
    fun eCouponShopCodeCheck(eCouponId: Int, qrCodeData: String, quantity: Int, shopCode: String): Single<ECouponCheckResult> {
        val builder = createAuthBuilder().apply {
            add("ecoupon_redeem_history_id", eCouponId.toString())
            add("qr_code", qrCodeData)
            add("quantity", quantity.toString())
            add("passcode", shopCode)
        }
        return fortuneMallApi.eCouponCheck(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<ECouponCheckResult>(data)
            }
            .onErrorResumeNext {
                    val message = apiErrorController.onApiErrorMessageReturn(it)
                     Single.error(Throwable(message = message))
            }
    }

    /**
     * Sends the same four fields as eCouponShopCodeCheck to the use endpoint. Errors go to
     * onApiError instead of being rewritten.
     */
    fun eCouponUse(eCouponId: Int, qrCodeData: String, quantity: Int, shopCode: String): Single<ECouponUseResult> {
        val builder = createAuthBuilder().apply {
            add("ecoupon_redeem_history_id", eCouponId.toString())
            add("qr_code", qrCodeData)
            add("quantity", quantity.toString())
            add("passcode", shopCode)
        }
        return fortuneMallApi.eCouponUse(builder.build())
            .map {
                val data = extractDataLayer(it)
                mapper.readValue<ECouponUseResult>(data)
            }
            .doOnError { apiErrorController.onApiError(it) }

    }

    /**
     * Signed-in user's car park coupon data, parsed from data.
     */
    fun fetchCarParkCouponInfo(): Single<CarParkCouponInfo> {
        val formBuilder = createAuthBuilder()
        return fortuneMallApi.carParkCouponInfo(formBuilder.build())
            .map {
                extractDataLayer(it).let { data ->
                    mapper.readValue<CarParkCouponInfo>(data)
                }
            }
            .doOnError(apiErrorController::onApiError)
    }

    /**
     * Starts from a bare builder, so no lang is sent, and api_token is left out entirely when
     * there is no signed-in token. device_type is 1. The result is whether message is success, and
     * errors are not reported.
     */
    fun launchAppActivity(deviceId: String?, oneSignalId: String?): Single<Boolean> {
        val formBuilder = FormBody.Builder().apply {
            userController.currentUser?.apiToken?.let { add("api_token", it) }
            deviceId?.let { add("device_id", it) }
            oneSignalId?.let { add("onesignal_id", it) }
            add("device_type", "1")
        }
        return fortuneMallApi.launchAppActivity(formBuilder.build())
            .map {
                val json = JSONObject(it)
                isStatusMessageSuccess(json)
            }
    }

    /**
     * Each ignores the reply and yields true, so these calls signal success only by completing and
     * failure only as an error. They are set during construction, before any method can run.
     */
    private val resendSmsMapper: (String) -> Boolean = { true }
    private val verifySmsMapper: (String) -> Boolean = { true }
    private val deleteAccountMapper: (String) -> Boolean = { true }
}
