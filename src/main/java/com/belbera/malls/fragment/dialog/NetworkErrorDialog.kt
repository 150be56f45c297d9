/*
 * Common dialog used for network errors; each dismissal is reported to the injected
 * ApiErrorController before the base class handles it. newInstance builds the fragment from a
 * title and message via createBundle.
 */
package com.belbera.malls.fragment.dialog

import android.content.DialogInterface
import android.os.Bundle
import com.belbera.malls.FortuneApplication
import com.belbera.malls.tool.api.ApiErrorController
import javax.inject.Inject

class NetworkErrorDialog : CommonDialogFragment() {

    @Inject
    lateinit var apiErrorController: ApiErrorController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortuneApplication.component.inject(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The controller is notified before super.onDismiss runs.
        apiErrorController.onErrorDialogDismiss()
        super.onDismiss(dialog)
    }

    companion object {
        fun newInstance(title: String?, message: String?): CommonDialogFragment {
            val fragment = NetworkErrorDialog()
            fragment.arguments = createBundle(title, message)
            return fragment
        }
    }
}
