/*
 * Wraps Facebook login and reports its progress as LoginStatus events. login emits START, opens
 * the login flow and registers a callback. The host activity must pass its results to
 * onActivityResult so the shared callbackManager can deliver them. On success, the user id and
 * token are saved into facebookProfile, and a Graph "me" request fetches the email before
 * COMPLETED is emitted. Cancel and error each emit their own status.
 */
package com.belbera.malls.tool

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.belbera.malls.model.FacebookProfile
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class FacebookController @Inject constructor(val applicationContext: Context) {

    enum class LoginStatus {
        START, CANCELLED, COMPLETED, ERROR
    }

    /**
     * Subscribers see only the statuses emitted after they subscribe, because PublishSubject
     * replays nothing.
     */
    private val loginEvent = PublishSubject.create<LoginStatus>()
    fun loginEvent(): Observable<LoginStatus> = loginEvent
    /**
     * A single shared profile object, filled in by the success callback and the me request, whose
     * fields keep earlier values until they are overwritten.
     */
    val facebookProfile by lazy { FacebookProfile() }
    private val callbackManager by lazy { CallbackManager.Factory.create() }

    fun logoutUser() {
        LoginManager.getInstance().logOut()
    }

    fun login(activity: Activity) {
        loginEvent.onNext(LoginStatus.START)
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf(PERMISSION_EMAIL, PERMISSION_PUBLIC_PROFILE))
        // The callback is registered on the shared callbackManager, which fires only after
        // onActivityResult forwards the login activity's result.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Timber.d("Facebook login success.")
                Timber.d("Facebook loginResult id: %s", loginResult.accessToken.userId)
                facebookProfile.id = loginResult.accessToken.userId
                facebookProfile.accessToken = loginResult.accessToken
                requestUserMe(loginResult.accessToken)
            }

            override fun onCancel() {
                Timber.d("On cancelled Facebook login.")
                loginEvent.onNext(LoginStatus.CANCELLED)
            }

            override fun onError(exception: FacebookException) {
                Timber.w(exception, "Facebook login failed.")
                loginEvent.onNext(LoginStatus.ERROR)
            }
        })
    }

    private fun requestUserMe(accessToken: AccessToken) {
        val request = GraphRequest.newMeRequest(accessToken) { jsonObject, _ ->
            try {
                val email = jsonObject.getString("email")
                Timber.d("Facebook email: %s", email)
                Timber.d("Facebook first_name: %s", jsonObject.getString("first_name"))
                Timber.d("Facebook last_name: %s", jsonObject.getString("last_name"))
                facebookProfile.email = email
            } catch (e: Exception) { // no reply (null) when Facebook cannot be reached
                e.printStackTrace()
            }
            // COMPLETED is sent after the catch, so it is emitted even when the email could not be
            // read, and facebookProfile.email then keeps its previous value.
            loginEvent.onNext(LoginStatus.COMPLETED)
        }
        val bundle = Bundle()
        // Limits the me response to the three fields read in the callback above.
        bundle.putString("fields", "email,first_name,last_name")
        request.parameters = bundle
        request.executeAsync()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    fun isFacebookLoggedIn(): Boolean {
        val accessToken = AccessToken.getCurrentAccessToken()
        // A cached token counts as logged in only while it has not expired, and no network check
        // is made.
        return accessToken != null && !accessToken.isExpired
    }

    companion object {

        private const val PERMISSION_EMAIL = "email"
        private const val PERMISSION_PUBLIC_PROFILE = "public_profile"
    }
}
