/*
 * Shows and edits the signed-in member's profile: email, live area and profile picture. On view
 * creation it installs click handlers, subscribes to the user-home and profile event streams, then
 * requests the profile from the API and hands the result to userController. Picture changes run as
 * a chain of steps. The picker dialog returns a choice through onActivityResult, a runtime
 * permission is requested, and photoController opens the camera or gallery. The image result comes
 * back through onActivityResult, where it sets model.currentImageUri and refreshes the thumbnail.
 * Unsaved edits are held by the fragment and by the activity-scoped liveAreaModel, and they take
 * precedence over fetched data until a save clears them. View-bound subscriptions live in
 * viewDisposable; the save call lives in compositeDisposable, which lasts until onDestroy.
 */
package com.belbera.malls.fragment.member.memberprofile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.activity.LoginActivity
import com.belbera.malls.fragment.dialog.DeleteAccountDialog
import com.belbera.malls.fragment.dialog.ImageChoosePickerDialog
import com.belbera.malls.fragment.livearea.LiveAreaSelectionViewModel
import com.belbera.malls.model.UserHome
import com.belbera.malls.model.UserProfile
import com.belbera.malls.tool.PhotoController
import com.belbera.malls.tool.UserController
import com.belbera.malls.tool.extension.localizationName
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.util.Utility
import com.belbera.malls.widget.common.FortuneMallEditText
import com.belbera.malls.widget.common.FortuneMallTextView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class MemberProfileFragment : BaseFragment() {

    companion object {
        /**
         * Set as the picker dialog's target request code, so the dialog's answer arrives in
         * onActivityResult under this value.
         */
        private const val IMAGE_PICKER_REQUEST_CODE = 1126
    }

    @Inject
    lateinit var userController: UserController

    @Inject
    lateinit var fortuneMallApiService: FortuneMallApiService

    @Inject
    lateinit var photoController: PhotoController

    private lateinit var model: MemberProfileViewModel
    /**
     * Scoped to the activity, so a value set by another fragment of the same activity is read
     * here; it stays null if no activity is attached in onCreate.
     */
    private var liveAreaModel: LiveAreaSelectionViewModel? = null

    /**
     * Kept on the fragment, not the view, so the typed email outlives a destroyed view. The
     * watcher also fires on setText in setupProfileData, so this captures the first fetched email
     * as well.
     */
    private var tempEmailInput: String? = null
    private val compositeDisposable = CompositeDisposable()
    private val viewDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortuneApplication.component.inject(this)

        // Fragment-scoped, so the pending image URI survives view recreation while the fragment
        // lives.
        model = ViewModelProviders.of(this)[MemberProfileViewModel::class.java]
        activity?.let {
            liveAreaModel = ViewModelProviders.of(it)[LiveAreaSelectionViewModel::class.java]
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_member_profile, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are installed before fetching, so the email watcher is already active when the
        // fetched profile is written into the field.
        setupViewEvent()
        fetchUserProfile()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IMAGE_PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra yields -1, which matches no branch, so nothing happens.
            val selectedIndex = data.getIntExtra("intent_picker_selected_item_index", -1)
            // 0: camera, 1: gallery
            when (selectedIndex) {
                0 -> requireCameraWriteExternalPermission()
                1 -> requireReadWriteExternalPermission()
            }
        } else if (requestCode == 1127 && resultCode == Activity.RESULT_OK) {
            // The account is gone: login shows, as after logging out
            startActivity(Intent(context, LoginActivity::class.java))
            // Finishing the host activity keeps back navigation from returning to a profile that
            // no longer exists.
            activity?.finish()
        } else if (requestCode == 2233 && resultCode == Activity.RESULT_OK) {
            // This branch does not set model.currentImageUri itself; the URI must already be
            // stored, as onCameraPermissionsReady does before launching.
            updateProfileImage()
        } else if (requestCode == 2234 && resultCode == Activity.RESULT_OK && data != null && activity != null) {
            // Results with several items arrive in clipData, a single item in data. Only the first
            // URI is used: with three items picked, only item 0 becomes the profile image.
            val listUri = ArrayList<Uri>()
            if (data.clipData != null) {
                val count = data.clipData?.itemCount ?: 0
                for (i in 0 until count) {
                    val imageUri = data.clipData?.getItemAt(i)?.uri
                    imageUri?.let { listUri.add(it) }
                }
            } else if (data.data != null) {
                data.data?.let { listUri.add(it) }
            }

            val imageUri = listUri.firstOrNull()
            if (imageUri != null) {
                model.onImagePicked(imageUri)
                updateProfileImage()
            }
        }
    }

    override fun onDestroyView() {
        // clear() rather than dispose(), so the same container still accepts subscriptions when
        // the view is recreated.
        viewDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Drops the pending live area from the shared activity model, so a later profile screen
        // starts from the server value.
        liveAreaModel?.profileSelectedLiveAreaChild = null
        // Disposing cancels an in-flight save; its success or error callbacks then never run,
        // including hideProgressBar.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun setupProfileData(userProfile: UserProfile) {
        view?.findViewById<FortuneMallEditText>(R.id.memberProfileEmail)?.apply {
            // Text typed earlier wins over the server email after the view is recreated.
            setText(tempEmailInput ?: userProfile.email)
        }

        view?.findViewById<FortuneMallTextView>(R.id.memberProfileLiveArea)?.apply {
            // A live area selected but not yet saved is shown instead of the server's value.
            val liveAreaName = if (liveAreaModel?.profileSelectedLiveAreaChild != null) {
                liveAreaModel?.profileSelectedLiveAreaChild?.localizationName
            } else {
                userProfile.liveArea
            }
            text = liveAreaName
        }
    }

    private fun setupHomeData(userHome: UserHome) {
        // A picked but unsaved image wins, so a new home emission doesn't revert the preview to
        // the server picture.
        if (model.currentImageUri == null) {
            Utility.glideSetImage(context, view?.findViewById<CircleImageView>(R.id.memberThumbnail), userHome.profilePic)
        } else {
            updateProfileImage()
        }
    }

    private fun setupViewEvent() {
        val changePicClickListener = View.OnClickListener {
            fragmentManager?.let {
                val imagePickerDialog = ImageChoosePickerDialog.newInstance()
                // With the target fragment set, the dialog's result is delivered to
                // onActivityResult with IMAGE_PICKER_REQUEST_CODE.
                imagePickerDialog.setTargetFragment(this, IMAGE_PICKER_REQUEST_CODE)
                imagePickerDialog.show(it, null)
            }
        }

        view?.findViewById<View>(R.id.layoutUserThumbnail)?.setOnClickListener(changePicClickListener)
        view?.findViewById<ImageView>(R.id.memberProfileEdit)?.setOnClickListener(changePicClickListener)

        view?.findViewById<ConstraintLayout>(R.id.memberProfileLiveAreaContainer)?.setOnClickListener {
            findNavController().navigate(R.id.live_area_selection_action)
        }
        view?.findViewById<FortuneMallTextView>(R.id.saveButton)?.setOnClickListener {
            onSaveBtnClicked()
        }
        view?.findViewById<FortuneMallTextView>(R.id.changePasswordButton)?.setOnClickListener {
            findNavController().navigate(R.id.change_password_action)
        }
        view?.findViewById<FortuneMallTextView>(R.id.deleteAccountButton)?.setOnClickListener {
            // Request code 1127 is the one onActivityResult treats as a completed account
            // deletion.
            fragmentManager?.let { DeleteAccountDialog.newInstance().apply { setTargetFragment(this@MemberProfileFragment, 1127) }.show(it, null) }
        }

        view?.findViewById<FortuneMallEditText>(R.id.memberProfileEmail)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                tempEmailInput = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
    }

    private fun fetchUserProfile() {
        // The work is subscribed on the IO scheduler and delivered on the main thread, because the
        // handlers touch views.
        viewDisposable += userController.userHomeEvent.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            setupHomeData(it)
        }, {
            Timber.w(it)
        })

        viewDisposable += model.getUserProfileEvent().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            setupProfileData(it)
        }, {
            Timber.w(it)
        })

        // The fetched profile is not drawn here. It goes to userController, and the screen only
        // updates when the two streams above emit.
        viewDisposable += fortuneMallApiService.userProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            Timber.d("Get user profile success")
            userController.setUserProfile(it)
        }, {
            Timber.w(it, "Unable to get user profile.")
        })
    }

    private fun updateProfileImage() {
        // Reads model.currentImageUri, the pending image set by the camera or gallery flow.
        Utility.glideSetUriWithoutCache(context, view?.findViewById<CircleImageView>(R.id.memberThumbnail), model.currentImageUri)
    }

    private fun onSaveBtnClicked() {
        // Returns early when detached. The application context is passed so the save does not hold
        // a reference to the activity.
        val context = this.context?.applicationContext ?: return

        showProgressBar()

        val email = view?.findViewById<FortuneMallEditText>(R.id.memberProfileEmail)?.text.toString()
        compositeDisposable += model.saveProfile(context, email, liveAreaModel?.profileSelectedLiveAreaChild).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            Timber.d("Save profile success")
            // Clearing the pending image lets setupHomeData show the server picture again on the
            // next home emission.
            model.currentImageUri = null

            // reset live area selection
            liveAreaModel?.profileSelectedLiveAreaChild = null
            hideProgressBar()
        }, {
            Timber.w(it, "Save profile failed")
            // On failure the pending image and live area are kept, so the user can save again.
            hideProgressBar()
        })

    }

    private fun requireCameraWriteExternalPermission() {
        val activity = this.activity ?: return
        // The flow only proceeds when every requested permission is granted. A plain denial does
        // nothing, so the user can tap again; a permanent denial offers the settings page.
        XXPermissions.with(activity).permission("android.permission.CAMERA").request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    onCameraPermissionsReady()
                }
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                if (doNotAskAgain) {
                    showPermissionNavigateToSettingDialog(activity.getString(R.string.permission_camera_rationale))
                }
            }
        })
    }

    private fun requireReadWriteExternalPermission() {
        val activity = this.activity ?: return
        // Same flow as the camera request, continuing to the gallery when granted.
        XXPermissions.with(activity).permission("android.permission.READ_MEDIA_IMAGES").request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    onGalleryPermissionsReady()
                }
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                if (doNotAskAgain) {
                    showPermissionNavigateToSettingDialog(activity.getString(R.string.permission_gallery_rationale))
                }
            }
        })
    }

    internal fun onCameraPermissionsReady() {
        // The URI is stored before the camera returns, so the result branch in onActivityResult
        // can display it.
        model.currentImageUri = photoController.openCamera(this)
    }

    internal fun onGalleryPermissionsReady() {
        photoController.openGallery(this, false)
    }

    // Offers to open the app's system settings page when a permission was permanently denied
    internal fun showPermissionNavigateToSettingDialog(message: String) {
        context?.run {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(message)
            builder.setPositiveButton(R.string.permissionNavigateDialogSetting) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // A "package" URI carrying this app's package name points the settings screen at
                // this app's details page.
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }
            builder.setNegativeButton(R.string.permissionNavigateDialogCancel, null)
            builder.create().show()
        }
    }

    override fun isShowToolbarBackBtn(): Boolean = true

    /**
     * A null title here tells BaseFragment that this screen supplies no toolbar title of its own.
     */
    override fun getToolbarTitle(): String? = null
}
