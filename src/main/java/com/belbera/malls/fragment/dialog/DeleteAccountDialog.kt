/*
 * Shows a full-screen dialog that takes a phone number and deletes the account on the server, then
 * clears the local user. A text watcher enables the next button only while the field has text, and
 * a tap on it starts deleteAccount. When that request succeeds, clearCurrentUser runs, resets the
 * skipped-login flag, reports RESULT_OK to the target fragment and dismisses the dialog. On a
 * failure the progress dialog is hidden, and a failed delete request also shows a
 * CommonDialogFragment with the error message. Both requests are held in one CompositeDisposable,
 * which is disposed in onDestroy.
 */
package com.belbera.malls.fragment.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.Dialog
import android.graphics.Color
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.tool.AppCacheController
import com.belbera.malls.tool.UserController
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.widget.common.FortuneMallEditText
import com.belbera.malls.widget.common.FortuneMallTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class DeleteAccountDialog : FullScreenSlideUpDialogFragment() {

    companion object {
        /**
         * The arguments bundle is left empty because the dialog needs no input data.
         */
        fun newInstance(): DeleteAccountDialog {
            val dialog = DeleteAccountDialog()
            val bundle = Bundle()
            dialog.arguments = bundle
            return dialog
        }
    }

    @Inject
    lateinit var appCacheController: AppCacheController

    @Inject
    lateinit var fortuneMallApiService: FortuneMallApiService

    @Inject
    lateinit var userController: UserController

    /**
     * Holds both the delete subscription and the clear-user subscription, so onDestroy can cancel
     * whichever is still running.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Injection runs in the constructor, so the three lateinit fields are set before any lifecycle
     * callback reads them.
     */
    init {
        FortuneApplication.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is created, which is why it runs here and
        // not in onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenNormalDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.layout_delete_account_dialog_view, container)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            attributes?.windowAnimations = R.style.FullScreenNormalDialogStyle
            statusBarColor = Color.TRANSPARENT
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewEvent()

        view.setOnClickListener {
            // Tapping the empty area closes the dialog
            dismiss()
        }
    }

    override fun onDestroy() {
        // Disposing here stops the subscribe callbacks, which use fragmentManager and call
        // dismiss, from running after the fragment is destroyed.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun setupViewEvent() {
        requireView().findViewById<FortuneMallEditText>(R.id.deleteAccountDialogPhoneEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The button is enabled whenever the field has any text. For example, once the
                // user clears the field, s is empty, so the button is disabled and drawn at half
                // opacity. Nothing beyond emptiness is checked.
                requireView().findViewById<FortuneMallTextView>(R.id.nextButton).isEnabled = !(s == null || s.isEmpty())
                requireView().findViewById<FortuneMallTextView>(R.id.nextButton).alpha = if (s == null || s.isEmpty()) 0.5f else 1.0f
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        requireView().findViewById<FortuneMallTextView>(R.id.nextButton).setOnClickListener {
            // The phone text is sent exactly as typed, with no trimming.
            deleteAccount(requireView().findViewById<FortuneMallEditText>(R.id.deleteAccountDialogPhoneEditText).text.toString())
        }

        requireView().findViewById<FortuneMallTextView>(R.id.cancelButton).setOnClickListener {
            dismiss()
        }
    }

    private fun deleteAccount(phone: String) {
        // The progress dialog is shown before subscribing. The failure path hides it here, and the
        // success path leaves that to clearCurrentUser.
        showProgressBar()
        compositeDisposable += fortuneMallApiService.deleteAccount(phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Delete Account Success.")
                // The progress dialog stays on screen through this second request, and that
                // request's callbacks hide it.
                clearCurrentUser()
            }, { e ->
                Timber.w(e, "Delete Account Failed.")
                hideProgressBar()
                fragmentManager?.let {
                    // This error dialog has no target fragment, so its OK button returns nothing
                    // to this dialog. The exception message may also be null.
                    CommonDialogFragment.newInstance(message = e.message).show(it, null)
                }
            })
    }

    private fun clearCurrentUser() {
        Timber.d("Start clear current user")
        compositeDisposable += userController.clearCurrentUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Request clear CurrentUser success.")
                appCacheController.setUserSkippedLogin(false)
                hideProgressBar()
                // The target hears RESULT_OK only after both the server deletion and the local
                // clear have succeeded.
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
                dismiss()
            }, {
                Timber.w(it, "Request clear CurrentUser failed.")
                // If the local clear fails, the dialog stays open and nothing is reported to the
                // target, even though the server request has already succeeded.
                hideProgressBar()
            })
    }

    private fun showProgressBar() {
        fragmentManager?.let {
            ProgressDialogFragment.newInstance().show(it, null)
        }
    }

    private fun hideProgressBar() {
        // Dismisses every ProgressDialogFragment held by this fragment manager, not only the one
        // this dialog showed.
        fragmentManager?.fragments?.run {
            this.filterIsInstance<ProgressDialogFragment>().forEach {
                it.dismiss()
            }
        }
    }
}
