/*
 * Shows an error in a full-screen dialog, with a title and an optional description. newInstance
 * stores both strings in the arguments, and onCreate reads them back. setupViewData, called from
 * onViewCreated once the view exists, puts them into the layout. The OK button and a tap on the
 * root view both dismiss the dialog.
 */
package com.belbera.malls.fragment.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belbera.malls.R
import com.belbera.malls.widget.common.FortuneMallButton
import com.belbera.malls.widget.common.FortuneMallTextView

class ErrorDialog : FullScreenSlideUpDialogFragment() {

    /**
     * When null, the title view keeps the text the layout gives it.
     */
    private var title: String? = null
    private var desc: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenNormalDialogStyle)
        // The null default makes a missing key or missing arguments come back as null.
        title = arguments?.getString(INTENT_TITLE_KEY, null)
        desc = arguments?.getString(INTENT_DESC_KEY, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_error_dialog_view, container)
    }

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
        setupViewData()
        view.setOnClickListener {
            dismiss()
        }
    }

    private fun setupViewData() {
        title?.let {
            requireView().findViewById<FortuneMallTextView>(R.id.errorDialogTitle)?.text = it
        }

        // Only a non-null description makes its view visible; with null, the view keeps the
        // visibility the layout sets. An empty string is not null, so it still shows the view,
        // with no text.
        desc?.let {
            requireView().findViewById<FortuneMallTextView>(R.id.errorDialogDesc)?.text = it
            requireView().findViewById<FortuneMallTextView>(R.id.errorDialogDesc)?.visibility =
                View.VISIBLE
        }

        requireView().findViewById<FortuneMallButton>(R.id.errorDialogOkButton)
            ?.setOnClickListener {
                dismiss()
            }
    }

    companion object {
        private const val INTENT_TITLE_KEY = "intent_title_key"
        private const val INTENT_DESC_KEY = "intent_desc_key"

        /**
         * Either string may be null; it is stored as null and read back as null in onCreate.
         */
        fun newInstance(title: String?, desc: String?) = ErrorDialog().apply {
            arguments =
                Bundle().apply {
                    putString(INTENT_TITLE_KEY, title)
                    putString(INTENT_DESC_KEY, desc)
                }
        }
    }
}
