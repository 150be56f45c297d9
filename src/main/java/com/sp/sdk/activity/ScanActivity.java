/*
 * Scans a QR code with a ZXingView and returns the text to the caller. On every start it checks
 * camera permission: if granted it begins scanning at once, otherwise it asks through
 * permissionLauncher, and a denial shows a toast and closes the screen. A successful scan vibrates
 * for 200 ms, returns RESULT_OK with the text under SCAN_RESULT_KEY and finishes. onStop stops the
 * camera, onDestroy releases the view, and a button toggles the flashlight and its label.
 */
package com.sp.sdk.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.sp.sdk.R;

import base.BaseSdkActivity;

public class ScanActivity extends BaseSdkActivity implements QRCodeView.Delegate {
    public static final String SCAN_RESULT_KEY = "scan_result";
    private ZXingView zxingView;
    private TextView flashLight;

    /**
     * The launcher is registered as a field initializer because registerForActivityResult has to
     * be called before the activity reaches STARTED, and onStart may launch it.
     */
    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            zxingView.startCamera();
            zxingView.startSpotAndShowRect();
        } else {
            showToast(R.string.spsdk_camera_permission);
            finish();
        }
    });

    @Override
    public void init() {
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared. The color is transparent, so content shows under the
        // status bar.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setStatusBarColor(Color.TRANSPARENT);

        zxingView = findViewById(R.id.zxingview);
        zxingView.setDelegate(this);

        findViewById(R.id.scan_cancel).setOnClickListener(v -> finish());
        flashLight = findViewById(R.id.flash_light);
        flashLight.setOnClickListener(v -> {
            // The selected state is flipped first and then read to pick the action, so the light
            // and its label always match the button's state.
            flashLight.setSelected(!flashLight.isSelected());
            if (flashLight.isSelected()) {
                zxingView.openFlashlight();
                flashLight.setText(R.string.spsdk_close_light);
            } else {
                zxingView.closeFlashlight();
                flashLight.setText(R.string.spsdk_open_flash);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.spsdk_activity_scan;
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean b) {
        // A true value shows the flash hint in the scan box, and false clears it with an empty
        // string.
        if (b) {
            zxingView.getScanBoxView().setTipText(getString(R.string.spsdk_open_flash_hint));
        } else {
            zxingView.getScanBoxView().setTipText("");
        }
    }

    @Override
    public void onDestroy() {
        zxingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast(R.string.spsdk_camera_error);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // On Android O and later a VibrationEffect is used, and older versions use vibrate(long);
        // both vibrate for 200 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((Vibrator) getSystemService(Activity.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            ((Vibrator) getSystemService(Activity.VIBRATOR_SERVICE)).vibrate(200);
        }
        setResult(RESULT_OK, new Intent().putExtra(SCAN_RESULT_KEY, result));
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check runs on every start, not just once, because camera permission can be revoked
        // while the screen is stopped.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            zxingView.startCamera();
            zxingView.startSpotAndShowRect();
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onStop() {
        // This pairs with onStart, so the camera is only held while the screen is visible.
        zxingView.stopCamera();
        super.onStop();
    }
}
