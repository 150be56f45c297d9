// Stand-in for BGAQRCode's QRCodeView: a scanner view with no camera (a device not rebuilt); the camera
// calls do nothing and decodeQRCode(Bitmap) decodes a picture and hands the text to the delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    private Delegate delegate;
    private final ScanBoxView scanBoxView;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Decodes the picture; returns its text, also given to the delegate, or null when there is no code. */
    protected abstract String processBitmapData(Bitmap bitmap);

    public String decodeQRCode(Bitmap bitmap) {
        String text = processBitmapData(bitmap);
        if (text != null && delegate != null) delegate.onScanQRCodeSuccess(text);
        return text;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }

    public void startSpotAndShowRect() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
