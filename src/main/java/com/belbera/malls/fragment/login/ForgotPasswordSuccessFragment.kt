/*
 * Shows the screen that follows a password-reset request, and either of its two buttons takes the
 * user back. The layout is inflated in onCreateView. The click handlers are wired in
 * onViewCreated, once the view exists, because requireView throws before then.
 */
package com.belbera.malls.fragment.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.belbera.malls.R
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.widget.common.FortuneMallTextView

class ForgotPasswordSuccessFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_forgot_password_success, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewEvent()
    }

    private fun setupViewEvent() {
        requireView().findViewById<FortuneMallTextView>(R.id.confirmButton)?.setOnClickListener {
            findNavController().popBackStack()
        }

        // Both buttons pop the back stack in the same way, so each one returns to the destination
        // below this screen.
        requireView().findViewById<FortuneMallTextView>(R.id.settingPasswordButton)?.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
