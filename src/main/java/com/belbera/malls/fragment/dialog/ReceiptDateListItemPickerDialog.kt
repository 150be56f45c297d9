/*
 * Builds on the static-list picker, adding its own receipt date layout, a full-screen no-title
 * style, a window animation style and a transparent status bar. newInstance fills the arguments
 * with createStaticListBundle and returns the dialog typed as the base picker.
 */
package com.belbera.malls.fragment.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

import com.belbera.malls.R

class ReceiptDateListItemPickerDialog : StaticListItemPickerDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenNormalDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Swaps in the receipt date layout in place of whatever the base picker would show.
        return inflater.inflate(R.layout.layout_receipt_date_picker_view, container)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window changes are applied after the base class builds the dialog, and are skipped
        // when the dialog has no window.
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.let {
            it.attributes?.windowAnimations = R.style.FullScreenNormalDialogStyle
            it.statusBarColor = Color.TRANSPARENT
        }

        return dialog
    }

    companion object {

        /**
         * titleResId defaults to 0 and initialIndex to the first entry; both go into the bundle
         * together with the list.
         */
        fun newInstance(
            staticList: List<String>,
            @StringRes titleResId: Int = 0,
            initialIndex: Int = 0
        ): StaticListItemPickerDialog {
            val f = ReceiptDateListItemPickerDialog()
            val args = StaticListItemPickerDialog.createStaticListBundle(staticList, titleResId, initialIndex)
            f.arguments = args
            return f
        }
    }
}
