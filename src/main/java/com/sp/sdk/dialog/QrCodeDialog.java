/*
 * Alert dialog that shows a QR image loaded from a URL without cache, with a refresh button that
 * loads it again.
 */
package com.sp.sdk.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.sp.sdk.R;
import com.sp.sdk.http.ImageLoader;
import com.sp.sdk.utils.LogUtil;
import com.sp.sdk.view.SPButtonView;

public class QrCodeDialog extends BaseAlertDialog {
    private final ImageView qrImageView;
    private final SPButtonView refreshButton;

    public QrCodeDialog(Context context) {
        super(context, R.layout.spsdk_dialog_qrcode);
        qrImageView = findViewById(R.id.dialog_qr_image);
        refreshButton = findViewById(R.id.dialog_refresh);
        ((ImageView) findViewById(R.id.dialog_close)).setOnClickListener(v -> dismiss());
    }

    public void showQrCode(String qrUrl) {
        // Clears the old image first, so a previous code is not left visible while the new one
        // loads.
        qrImageView.setImageResource(0);
        LogUtil.debug(qrUrl);
        ImageLoader.loadImageNoCache(qrImageView, qrUrl);
        // do refresh action
        refreshButton.setOnClickListener(v -> {
            ImageLoader.loadImageNoCache(qrImageView, qrUrl);
        });
        show();
    }
}
