/*
 * Takes an incoming deep link, hands its path to DeepLinkPathController, then relaunches
 * MainActivity in a fresh task and finishes itself.
 */
package com.belbera.malls.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belbera.malls.FortuneApplication
import com.belbera.malls.tool.DeepLinkPathController
import javax.inject.Inject

class DeepLinkActivity : AppCompatActivity() {

    @Inject
    lateinit var deepLinkPathController: DeepLinkPathController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortuneApplication.component.inject(this)

        val uri = intent.data
        // A launch without link data gives an empty path and null path segments.
        val encodedPath = uri?.encodedPath ?: ""
        deepLinkPathController.setPathSegments(encodedPath, uri?.pathSegments)
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtras(Bundle())
        // These flags discard the existing task, so MainActivity becomes the only activity, and
        // finishing this one leaves nothing of it in the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
}
