/*
 * Full-screen camera scanner that reads one code and returns its text to the caller as an activity
 * result. It extends AppCompatActivity directly, so it injects and applies the saved language
 * itself instead of relying on BaseActivity. The camera preview is started in onResume and
 * released in onPause, and tapping the scanner view starts the preview again.
 */
package com.belbera.malls.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ScanMode
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.tool.LocalizationController
import com.belbera.malls.widget.common.FortuneMallTextView
import java.util.Locale
import javax.inject.Inject

class CustomScannerActivity : AppCompatActivity() {

    @Inject
    lateinit var localizationController: LocalizationController

    private lateinit var codeScanner: CodeScanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.custom_scanner_view)
        FortuneApplication.component.inject(this)
        localizationController.applySavedLanguage(this)
        val scannerView = findViewById<CodeScannerView>(R.id.scanner_view)

        // Configured once here; onResume depends on this having run, since codeScanner is
        // lateinit.
        codeScanner = CodeScanner(this, scannerView)
        // Parameters
        codeScanner.apply {
            camera = CodeScanner.CAMERA_BACK
            formats = CodeScanner.ALL_FORMATS
            autoFocusMode = AutoFocusMode.SAFE
            // Single mode decodes one code per preview run.
            scanMode = ScanMode.SINGLE
            isAutoFocusEnabled = true
            isFlashEnabled = false
            // Callbacks
            decodeCallback = DecodeCallback {
                // The callback is posted to the UI thread before the result is set and the
                // activity finishes.
                runOnUiThread {
                    Intent().apply {
                        // The caller reads the scanned text under this extra key, with 1025 as the
                        // result code rather than RESULT_OK.
                        putExtra("intent_e_coupon_qr_code_scanner_data_key", it.text)
                        setResult(1025, this)
                    }
                    finish()
                }
            }
        }

        scannerView.setOnClickListener {
            codeScanner.startPreview()
        }

        findViewById<ConstraintLayout>(R.id.eCouponQRCodeScannerBackArea)?.apply {
            setOnClickListener {
                finish()
            }
        }

        setupOverlayText()
    }

    private fun setupOverlayText() {
        val locale = localizationController.currentLocale
        findViewById<FortuneMallTextView>(R.id.eCouponQRCodeScannerBack)?.apply {
            // Matching uses Locale equality on language and country, so only zh_TW and zh_CN pick
            // Chinese text; zh_HK, for example, falls through to English.
            text = when (locale) {
                Locale.TRADITIONAL_CHINESE -> {
                    resources.getString(R.string.eCouponQRCodeScannerBack_tc)
                }
                Locale.SIMPLIFIED_CHINESE -> {
                    resources.getString(R.string.eCouponQRCodeScannerBack_sc)
                }
                else -> {
                    resources.getString(R.string.eCouponQRCodeScannerBack_en)
                }
            }
        }
        findViewById<FortuneMallTextView>(R.id.eCouponQRCodeScannerHint)?.apply {
            text = when (locale) {
                Locale.TRADITIONAL_CHINESE -> {
                    resources.getString(R.string.eCouponQRCodeScannerHint_tc)
                }
                Locale.SIMPLIFIED_CHINESE -> {
                    resources.getString(R.string.eCouponQRCodeScannerHint_sc)
                }
                else -> {
                    resources.getString(R.string.eCouponQRCodeScannerHint_en)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
    }

    override fun onPause() {
        // Releases the camera before super.onPause so another screen or app can open it; onResume
        // starts the preview again.
        codeScanner.releaseResources()
        super.onPause()
    }
}
