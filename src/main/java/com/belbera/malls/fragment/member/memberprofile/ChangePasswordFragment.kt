/*
 * One TextWatcher, shared by the three password fields, re-checks the form after every edit and
 * enables Next only when the form is complete. Next sends the current and new passwords to the
 * view model. The request runs on the io scheduler and returns to the main thread. On success a
 * dialog that cannot be cancelled offers OK, which pops the back stack; on failure the error is
 * only logged. BaseFragment's progress bar is shown before the request and hidden on either
 * outcome, and the subscription lives in a CompositeDisposable disposed in onDestroy.
 */
package com.belbera.malls.fragment.member.memberprofile

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.belbera.malls.R
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.tool.extension.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_forgot_password_reset.*
import timber.log.Timber

/**
 * Changes the logged-in member's password (current, new, new again), opened from the profile page.
 * It shares its form with ForgotPasswordResetFragment; on success it returns to the profile.
 */
class ChangePasswordFragment : BaseFragment() {

    private val compositeDisposable = CompositeDisposable()
    private lateinit var model: ChangePasswordViewModel

    override fun isShowToolbarBackBtn() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProviders.of(this).get(ChangePasswordViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_forgot_password_reset, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The main toolbar already has a back button
        toolBarBackBtn?.visibility = View.GONE

        // afterTextChanged is used so the check sees each field's text after the edit is applied.
        // The other two callbacks have nothing to do.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = checkInputStatus()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        memberProfileCurrentPassword.addTextChangedListener(watcher)
        memberProfileNewPassword.addTextChangedListener(watcher)
        memberProfileReNewPassword.addTextChangedListener(watcher)
        nextButton.setOnClickListener { startChangePassword() }
        // This runs once before any edit, so Next starts disabled for the empty form.
        checkInputStatus()
    }

    override fun onDestroy() {
        // Disposing cancels a change still in flight when the fragment is destroyed, so neither
        // callback runs afterwards.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Next is enabled when all three fields are filled and both new passwords are the same.
     */
    private fun checkInputStatus() {
        // Example: current "a", new "abc", again "abd" gives false because the new values differ.
        // An empty current field gives false whatever the others hold. The comparison is an exact
        // string match, so case and spaces count.
        val newPassword = memberProfileNewPassword.text.toString()
        nextButton.isEnabled = memberProfileCurrentPassword.text.isNotEmpty() && newPassword.isNotEmpty() &&
                newPassword == memberProfileReNewPassword.text.toString()
    }

    private fun startChangePassword() {
        showProgressBar()
        // The text is read when Next is tapped. The watcher keeps the button disabled unless all
        // three fields are filled and the two new values match, so both values sent here are
        // non-empty.
        compositeDisposable += model.changePassword(memberProfileCurrentPassword.text.toString(), memberProfileNewPassword.text.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgressBar()
                // The dialog cannot be cancelled, so back and outside taps do not close it. OK is
                // the only way out, and it pops this screen off the back stack.
                AlertDialog.Builder(context)
                    .setMessage(R.string.changePasswordSuccess)
                    .setCancelable(false)
                    .setPositiveButton(R.string.commonOk) { _, _ -> findNavController().popBackStack() }
                    .show()
            }, {
                // The service has shown the server's message
                Timber.w(it, "Change password failed.")
                // The fields keep what was typed, so the user can correct the input and tap Next
                // again.
                hideProgressBar()
            })
    }
}
