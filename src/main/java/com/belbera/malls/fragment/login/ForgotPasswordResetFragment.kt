/*
 * Lets the user set a password after the forgot-password flow, by entering a current password and
 * a new password twice. The next button turns on only when all three fields are filled and the two
 * new entries match. It then sends the change through ChangePasswordViewModel. On success a dialog
 * that cannot be cancelled leads to the main activity, and the toolbar back button goes there too.
 * onCreate must inject dependencies before it clears the stored forgot-password state through
 * appCacheController.
 */
package com.belbera.malls.fragment.login

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.fragment.member.memberprofile.ChangePasswordViewModel
import com.belbera.malls.tool.AppCacheController
import com.belbera.malls.tool.extension.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_forgot_password_reset.*
import timber.log.Timber

class ForgotPasswordResetFragment : BaseFragment() {
    /**
     * Filled by component.inject in onCreate; reading it before then throws because it is
     * lateinit.
     */
    @Inject
    lateinit var appCacheController: AppCacheController

    override fun getToolbarTitle(): String? {
        return null
    }

    override fun isShowToolbarBackBtn(): Boolean {
        return true
    }

    private val compositeDisposable = CompositeDisposable()
    private lateinit var model: ChangePasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the clearForgotPasswordState call below, which uses the injected
        // appCacheController.
        FortuneApplication.component.inject(this)

        model = ViewModelProviders.of(this).get(ChangePasswordViewModel::class.java)

        // Cleared on every onCreate, including when the fragment is recreated.
        appCacheController.clearForgotPasswordState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_forgot_password_reset, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewEvent()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun setupViewEvent() {
        // Back skips the back stack and goes straight to the main activity, finishing this
        // activity.
        toolBarBackBtn?.setOnClickListener{
            openMainActivity()
        }

        // All three watchers call the same checkInputStatus, so an edit in any field re-evaluates
        // the button.
        memberProfileCurrentPassword?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkInputStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        memberProfileNewPassword?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkInputStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        memberProfileReNewPassword?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkInputStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        nextButton?.setOnClickListener {
            startChangePassword()
        }
    }

    private fun checkInputStatus() {
        // The null checks cover the views being absent. Matching is by exact string: "abc", "xyz",
        // "xyz" enables the button, while "abc", "xyz", "xy" or "abc", "xyz", "XYZ" disables it.
        if (memberProfileCurrentPassword != null
            && memberProfileNewPassword != null
            && memberProfileReNewPassword != null
            && memberProfileCurrentPassword.text.isNotEmpty()
            && memberProfileNewPassword.text.isNotEmpty()
            && memberProfileReNewPassword.text.isNotEmpty()
            && memberProfileNewPassword.text.toString() == memberProfileReNewPassword.text.toString()) {
            nextButton?.isEnabled = true
        } else {
            nextButton?.isEnabled = false
        }
    }

    private fun startChangePassword() {
        showProgressBar()

        // The Boolean the Single emits is not read; any successful emission counts as success.
        compositeDisposable += model.changePassword(memberProfileCurrentPassword.text.toString(), memberProfileNewPassword.text.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Set password success")
                // The dialog is shown before the progress bar is hidden.
                onChangePasswordSuccess()
                hideProgressBar()
            }, {
                Timber.w(it, "Set password failed.")
                hideProgressBar()
            })
    }

    private fun onChangePasswordSuccess() {
        AlertDialog.Builder(context)
            .apply {
                setMessage(R.string.changePasswordSuccess)
                // Not cancellable, so OK is the only way out, and it always opens the main
                // activity.
                setCancelable(false)
                setPositiveButton(R.string.commonOk, DialogInterface.OnClickListener { dialog, which ->
                    openMainActivity()
                })
                show()
            }
    }

    private fun openMainActivity() {
        // Navigating first and then finishing removes this activity from the back stack.
        findNavController().navigate(R.id.main_activity_action)
        activity?.finish()
    }
}
