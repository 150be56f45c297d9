/*
 * Turns failed API calls into UI reactions on whichever activity lifecycleController reports as
 * current. A missing host or an HTTP 500 shows a NetworkErrorDialog. A 401 clears the stored user
 * and sends the app to LoginActivity. A 400 or 403 pulls the "message" field out of the error body
 * and either returns it to the caller or shows it. All dialog paths share the isDialogShowing
 * flag, so only the first error gets a dialog until onErrorDialogDismiss clears the flag. A
 * separate Jackson path flattens the per-field messages of a register error into one text.
 */
package com.belbera.malls.tool.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.belbera.malls.R
import com.belbera.malls.activity.LoginActivity
import com.belbera.malls.fragment.dialog.NetworkErrorDialog
import com.belbera.malls.model.RegisterErrorMessage
import com.belbera.malls.tool.ActivityLifecycleController
import com.belbera.malls.tool.AppCacheController
import com.belbera.malls.tool.UserController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import retrofit2.adapter.rxjava2.HttpException
import timber.log.Timber
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiErrorController @Inject constructor(
        private val applicationContext: Context,
        private val lifecycleController: ActivityLifecycleController,
        private val userController: UserController,
        private val appCacheController: AppCacheController) {

    private var dialogFragment: DialogFragment? = null
    /**
     * Set to true whenever a dialog is shown and cleared only by onErrorDialogDismiss; while it is
     * true, every later dialog request is dropped without notice.
     */
    private var isDialogShowing: Boolean = false
    private var mapper: ObjectMapper

    companion object {
        private const val ERROR_DIALOG_TAG = "error_dialog_tag"
    }

    init {
        // Unknown JSON properties are ignored, so extra server fields don't break
        // parseRegisterErrorMessage; KotlinModule lets Jackson build Kotlin classes through their
        // constructors.
        mapper = ObjectMapper()
                .registerModule(KotlinModule())
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    /**
     * Returns null for a null or empty body and for any parse failure, and logs a warning for
     * failures. For example {"message":"Invalid"} gives "Invalid", while {} or non-JSON text gives
     * null because getString or the JSONObject constructor throws.
     */
    private fun extractStatusMessage(response: String?): String? {
        if (response == null || response.isEmpty()) return null
        try {
            return extractStatusMessage(JSONObject(response))
        } catch (e: Exception) {
            Timber.w(e)
        }

        return null
    }

    @Throws(JSONException::class)
    private fun extractStatusMessage(json: JSONObject): String {
        return json.getString("message")
    }

    /**
     * Must be called when the error dialog closes; otherwise isDialogShowing stays true and no
     * further error dialog can appear.
     */
    fun onErrorDialogDismiss() {
        isDialogShowing = false
    }

    fun onApiError(throwable: Throwable) {
        onApiErrorProcess(throwable, false)
    }

    /**
     * Only a 400 or 403 with a readable "message" yields a non-null result; other errors still
     * trigger their dialog or logout and return null.
     */
    fun onApiErrorMessageReturn(throwable: Throwable) : String? {
        return onApiErrorProcess(throwable, true)
    }

    /**
     * Throwables of any other type, and HTTP codes other than 500, 401, 400 and 403, are only
     * logged.
     */
    private fun onApiErrorProcess(throwable: Throwable, isNeedMessageReturn: Boolean): String? {
        Timber.e(throwable)
        if (throwable is UnknownHostException) {
            // no network
            lifecycleController.activity
                    .run {
                        // The is-check also rejects a null activity; showing the dialog needs the
                        // AppCompat supportFragmentManager.
                        if (this is AppCompatActivity && !isDialogShowing) {
                            // The flag is set before show so that a second error arriving
                            // meanwhile is dropped.
                            isDialogShowing = true
                            val message = getString(R.string.networkError)
                            dialogFragment = NetworkErrorDialog.newInstance(null, message).apply { show(this@run.supportFragmentManager, ERROR_DIALOG_TAG) }
                        }
                    }
        } else if (throwable is HttpException) {
            when (throwable.code()) {
                500 -> {
                    // server error
                    lifecycleController.activity
                            .run {
                                if (this is AppCompatActivity && !isDialogShowing) {
                                    isDialogShowing = true
                                    val message = getString(R.string.internalServerError)
                                    dialogFragment = NetworkErrorDialog.newInstance(null, message).apply { show(this@run.supportFragmentManager, ERROR_DIALOG_TAG) }
                                }
                            }
                }
                401 -> {
                    // user logout case
                    lifecycleController.activity?.run {
                        // Clearing runs on the io scheduler, but the result is observed on the
                        // main thread because it starts an activity and finishes the current one.
                        userController.clearCurrentUser()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    Timber.d("HTTP_UNAUTHORIZED >>> logout user")
                                    // reset user skip login flag
                                    appCacheController.setUserSkippedLogin(false)

                                    val intent = Intent(this, LoginActivity::class.java)
                                    // CLEAR_TOP removes activities stacked above an existing
                                    // LoginActivity; finish() then closes the activity that
                                    // received the 401.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    startActivity(intent)
                                    finish()
                                }, { Timber.w(it, "Request logout failed.") })
                    }
                }
                400, 403 -> {
                    // OkHttp's string() reads and closes the body, so it cannot be read again
                    // afterwards.
                    throwable.response()?.errorBody()?.string()
                            .run {
                                extractStatusMessage(this)?.let {
                                    if (isNeedMessageReturn) {
                                        // This is a non-local return out of the inline let/run
                                        // lambdas, so it ends onApiErrorProcess with the message.
                                        return it
                                    } else {
                                        // If no message could be extracted, the let block is
                                        // skipped and nothing is shown.
                                        onSpecificMessageError(it)
                                    }
                                }
                            }
                }
            }
        }

        return null
    }

    /**
     * Uses the same one-dialog guard, so the message is discarded if another error dialog is still
     * open.
     */
    fun onSpecificMessageError(message: String) {
        lifecycleController.activity
                .run {
                    if (this is AppCompatActivity && !isDialogShowing) {
                        isDialogShowing = true
                        dialogFragment = NetworkErrorDialog.newInstance(null, message).apply { show(this@run.supportFragmentManager, ERROR_DIALOG_TAG) }
                    }
                }
    }

    /**
     * Delegates unchanged, so it behaves exactly like onApiError.
     */
    fun onApiErrorOfflineFallback(throwable: Throwable) {
        onApiError(throwable)
    }

    /**
     * Each value of message's map is iterated and every element becomes its own line. For example,
     * {"message":{"email":["taken"],"phone":["invalid","short"]}} gives the prefix followed by
     * "\ntaken\ninvalid\nshort". Malformed JSON makes readValue throw, and that exception is not
     * caught here. A null or empty input gives the generic failure text instead.
     */
    fun parseRegisterErrorMessage(message: String?): String {
        if (message != null && message.isNotEmpty()) {
            val errorMessage: RegisterErrorMessage = mapper.readValue(message, object : TypeReference<RegisterErrorMessage>() {})
            var totalErrorMessage = applicationContext.getString(R.string.registerFailedMessagePrefix)
            errorMessage.message.entries.forEach {
                it.value.forEach { ref ->
                    totalErrorMessage += "\n" + ref
                }
            }
            return totalErrorMessage
        } else {
            return applicationContext.getString(R.string.registerFailMessage)
        }
    }

}
