/*
 * Common dialog offering a switch to offline mode. The positive button turns offline mode on
 * through OfflineModeController, isNegativeBtnEnable returns true to the base class, and each
 * dismissal is reported to ApiErrorController. newInstance builds it from a message and a null
 * title.
 */
package com.belbera.malls.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.belbera.malls.FortuneApplication
import com.belbera.malls.tool.OfflineModeController
import com.belbera.malls.tool.api.ApiErrorController
import javax.inject.Inject

class OfflineModeFallbackDialog : CommonDialogFragment() {

    @Inject
    lateinit var apiErrorController: ApiErrorController
    @Inject
    lateinit var offlineModeController: OfflineModeController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortuneApplication.component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only delegates to the base implementation.
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        apiErrorController.onErrorDialogDismiss()
        super.onDismiss(dialog)
    }

    override fun onPositiveBtnClicked(requestCode: Int) {
        // super is not called, so enabling offline mode is the only action taken here.
        offlineModeController.enableOfflineMode()
    }

    override fun isNegativeBtnEnable(): Boolean {
        return true
    }

    companion object {
        fun newInstance(message: String): CommonDialogFragment {
            val fragment = OfflineModeFallbackDialog()
            fragment.arguments = createBundle(null, message)
            return fragment
        }
    }
}
