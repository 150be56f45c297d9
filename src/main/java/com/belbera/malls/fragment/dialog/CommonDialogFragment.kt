/*
 * Builds an AlertDialog from a title and message kept in the fragment arguments, and lets
 * subclasses choose cancelability, button labels and which buttons appear through open hooks.
 * newInstance packs the strings with createBundle, and onCreateDialog reads them back and asks
 * each hook while configuring the builder. A button tap is passed to the target fragment's
 * onActivityResult with the target request code: RESULT_OK for the positive button and
 * RESULT_CANCELED for the negative one. By default the dialog is cancelable and shows only an OK
 * button.
 */
package com.belbera.malls.fragment.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.belbera.malls.R

open class CommonDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"

        /**
         * Either string may be null; putString stores the null, so getString later hands null to
         * the builder.
         */
        fun createBundle(title: String?, message: String?): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_MESSAGE, message)
            return bundle
        }

        /**
         * The title defaults to null, so a caller that passes only a message gets a dialog without
         * a title, as DeleteAccountDialog's error path does.
         */
        fun newInstance(title: String? = null, message: String?): CommonDialogFragment {
            val fragment = CommonDialogFragment()
            fragment.arguments = createBundle(title, message)
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments?.getString(KEY_TITLE)
        val message = arguments?.getString(KEY_MESSAGE)

        // Every setting goes through an overridable hook, so a subclass can change the buttons or
        // the cancel behaviour without overriding this method.
        val builder = AlertDialog.Builder(activity!!).apply {
            setTitle(title)
            setMessage(message)
            setCancelable(isDialogCancelable())
            if (isPositiveBtnEnable()) {
                setPositiveButton(getPositiveBtnTextResId()) { _, _ ->
                    onPositiveBtnClicked(targetRequestCode)
                }
            }
            // This button is added only when a subclass enables it, because isNegativeBtnEnable
            // returns false here.
            if (isNegativeBtnEnable()) {
                setNegativeButton(getNegativeBtnBtnTextResId()) { _, _ ->
                    onNegativeBtnClicked(targetRequestCode)
                }
            }
        }

        return builder.create()
    }

    open fun isDialogCancelable() = true

    @StringRes
    open fun getPositiveBtnTextResId(): Int =
        R.string.commonOk

    open fun isPositiveBtnEnable(): Boolean =
        true

    /**
     * The intent data is null, so the target receives only the request code and the result code.
     */
    open fun onPositiveBtnClicked(requestCode: Int) {
        targetFragment?.onActivityResult(requestCode, Activity.RESULT_OK, null)
    }

    @StringRes
    open fun getNegativeBtnBtnTextResId(): Int =
        R.string.commonCancel

    open fun isNegativeBtnEnable(): Boolean =
        false

    open fun onNegativeBtnClicked(requestCode: Int) {
        targetFragment?.onActivityResult(requestCode, Activity.RESULT_CANCELED, null)
    }

    /**
     * Reports RESULT_OK, the same result as the positive button.
     */
    open fun onDialogDismiss(requestCode: Int) {
        targetFragment?.onActivityResult(requestCode, Activity.RESULT_OK, null)
    }

}
