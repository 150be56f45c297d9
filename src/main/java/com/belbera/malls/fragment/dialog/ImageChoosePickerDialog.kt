/*
 * Lets the user choose between camera and gallery, and reports the choice to the target fragment.
 * Each option's listener records its constant in currentSelectedIndex and then dismisses.
 * onDismiss sends that index to the target fragment's onActivityResult as an Intent extra. Because
 * the result is sent from onDismiss rather than from the clicks, every dismissal reports. The
 * caller must therefore tell a real choice apart from -1.
 */
package com.belbera.malls.fragment.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belbera.malls.R
import com.belbera.malls.widget.common.FortuneMallTextView

class ImageChoosePickerDialog : FullScreenSlideUpDialogFragment() {

    /**
     * Stays -1 when the dialog is dismissed in any way other than the two options.
     */
    private var currentSelectedIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenNormalDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_receipt_image_picker_view, container)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            attributes?.windowAnimations =
                R.style.FullScreenNormalDialogStyle
            statusBarColor = Color.TRANSPARENT
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<FortuneMallTextView>(R.id.pickerTitleCamera)?.setOnClickListener {
            // The index must be set before dismiss(), because onDismiss reads it to build the
            // result.
            currentSelectedIndex = ITEM_OPTION_CAMERA
            dismiss()
        }

        requireView().findViewById<FortuneMallTextView>(R.id.pickerTitleGallery)
            ?.setOnClickListener {
                currentSelectedIndex = ITEM_OPTION_GALLERY
                dismiss()
            }
    }

    // Reports the chosen option (-1 if none) to the target fragment
    override fun onDismiss(dialog: DialogInterface) {
        val intent = Intent()
        // For example, tapping gallery sends 1 and closing without a choice sends -1. RESULT_OK
        // goes out in every case, so only this extra shows whether a choice was made.
        intent.putExtra(INTENT_PICKER_SELECTED_ITEM_INDEX, currentSelectedIndex)
        targetFragment?.onActivityResult(
            targetRequestCode,
            Activity.RESULT_OK,
            intent
        )
        super.onDismiss(dialog)
    }

    companion object {
        const val INTENT_PICKER_SELECTED_ITEM_INDEX = "intent_picker_selected_item_index"
        /**
         * These values are carried under INTENT_PICKER_SELECTED_ITEM_INDEX and differ from the -1
         * that means no choice.
         */
        const val ITEM_OPTION_CAMERA = 0
        const val ITEM_OPTION_GALLERY = 1
        fun newInstance() = ImageChoosePickerDialog()
    }
}
