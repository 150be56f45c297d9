/*
 * Saves the member's profile edits. A picked image URI is held until `saveProfile` runs.
 * `saveProfile` copies the image into a temp folder and uploads it if a path came back. It then
 * calls the profile update API and, on success, reloads the profile into `UserController`. The
 * user profile stream is also passed through here so the last profile it emitted is cached for the
 * email comparison.
 */
package com.belbera.malls.fragment.member.memberprofile

import android.content.Context
import android.net.Uri

import androidx.lifecycle.ViewModel

import com.belbera.malls.FortuneApplication
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.LiveArea
import com.belbera.malls.model.UserProfile
import com.belbera.malls.tool.PhotoController
import com.belbera.malls.tool.UserController
import com.belbera.malls.util.FileUtils
import com.belbera.malls.widget.rxjava.FlowableRetryWithDelay

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

import javax.inject.Inject

import timber.log.Timber

class MemberProfileViewModel:ViewModel() {

    /**
     * Set by `onImagePicked` and cleared by `clearListData`; `saveProfile` reads it when called,
     * so the image picked last is the one copied and uploaded.
     */
    var currentImageUri:Uri? = null

    @Inject
    lateinit var apiService:FortuneMallApiService

    @Inject
    lateinit var userController: UserController

    @Inject
    lateinit var photoController: PhotoController

    init {
        FortuneApplication.component.inject(this)
    }

    //Save in-memory data
    private var userProfile:UserProfile? = null

    fun onImagePicked(uri:Uri) {
        currentImageUri = uri
    }

    fun clearListData() {
        currentImageUri = null;
    }

    /**
     * Each emitted profile is cached as it passes, but only while something subscribes;
     * `saveProfile` compares the email against this cache, and when nothing has been emitted yet
     * that comparison is skipped.
     */
    fun getUserProfileEvent():Observable<UserProfile> {
        return userController.userProfileEvent
            .doOnNext { userProfile = it }
    }

    fun saveProfile(applicationContext: Context, email:String?, liveAreaChild:LiveArea.LiveAreaChild?): Single<Boolean> {
        // Each step hands a string or flag to the next: image path, then upload result (empty when
        // nothing was uploaded), then update success.
        return copyImageToLocalFolderProcess(applicationContext, currentImageUri)
            .flatMap { imagePath ->
                if (imagePath.isNotEmpty()) {
                    Timber.d("Start upload profile image")
                    apiService.uploadImage(File(imagePath))
                        .retryWhen(FlowableRetryWithDelay(imagePath, 3, 2))
                } else {
                    Timber.d("No profile image need to upload")
                    Single.just("")
                }
            }
            .flatMap { uploadImageResult ->
                if (uploadImageResult.isEmpty() && userProfile != null && email != userProfile?.email) {
                    apiService.updateProfile(email, uploadImageResult, liveAreaChild)
                } else if (uploadImageResult.isEmpty() && liveAreaChild == null) {
                    Single.just(false)
                } else {
                    apiService.updateProfile(email, uploadImageResult, liveAreaChild)
                }
            }
            .flatMap { updateProfileResult ->
                if (updateProfileResult) {
                    // The profile is fetched again only after a successful update and stored in
                    // `UserController`; the emitted value stays the update result, not the
                    // profile.
                    apiService.userProfileWithoutErrorHandler()
                                .doOnSuccess { userController.setUserProfile(it) }
                                .map { updateProfileResult }
                } else {
                    Single.just(false)
                }
            }
    }

    /**
     * Emits an empty string when there is no URI or when the photo step returns null, which makes
     * `saveProfile` skip the upload.
     */
    private fun copyImageToLocalFolderProcess(applicationContext: Context, imageUri: Uri?) : Single<String> {
        return Single.create { emitter ->
            if (imageUri != null) {
                val targetFolder = FileUtils.getAppProfileImageTempDirectory(applicationContext, true)
                val preProfileImagePath = photoController.preProfileImageSubmitProcess(targetFolder, imageUri)

                emitter.onSuccess(preProfileImagePath ?: "")
            } else {
                emitter.onSuccess("")
            }
        }
    }
}
