/*
 * Makes a DialogFragment cover the whole screen without a title. onCreate picks the style.
 * onCreateDialog reuses that style as the window animation and clears the status bar colour.
 * onStart stretches the window to match its parent in both directions.
 */
package com.belbera.malls.fragment.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belbera.malls.R

/**
 * A dialog that covers the whole screen and slides in with FullScreenNormalDialogStyle.
 */
open class FullScreenSlideUpDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenNormalDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            attributes?.windowAnimations = R.style.FullScreenNormalDialogStyle
            statusBarColor = Color.TRANSPARENT
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // This runs on each start, so the window is stretched to full size again whenever the
        // fragment returns to the started state.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
