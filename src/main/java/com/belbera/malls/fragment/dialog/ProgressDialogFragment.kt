/*
 * Wraps an indeterminate spinner ProgressDialog showing the commonLoading string in a
 * DialogFragment that the user cannot cancel.
 */
package com.belbera.malls.fragment.dialog

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.belbera.malls.R

class ProgressDialogFragment : DialogFragment() {

    init {
        // Set in init so back presses and outside touches never dismiss it; only a code-side
        // dismiss closes it.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ProgressDialog(activity, theme)

        dialog.setMessage(getString(R.string.commonLoading))
        dialog.isIndeterminate = true
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)

        return dialog
    }

    companion object {

        fun newInstance(): ProgressDialogFragment {
            return ProgressDialogFragment()
        }

    }

}
