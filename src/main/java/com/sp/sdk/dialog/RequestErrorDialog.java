/*
 * Error dialog sized to three fifths of the screen width and a third of its height, showing a
 * given message or a default one.
 */
package com.sp.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sp.sdk.R;
import com.sp.sdk.utils.DisplayUtils;

public class RequestErrorDialog extends Dialog {
    private TextView messageView;

    public RequestErrorDialog(Context context) {
        super(context, R.style.spsdk_progress_dialog);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.spsdk_dialog_request_error, null);
        // On a 1080 by 1920 pixel screen this is 648 by 640 pixels.
        setContentView(view, new ViewGroup.LayoutParams((DisplayUtils.screenWidth(context)) * 3 / 5,
                DisplayUtils.screenHeight(context) / 3));
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
        messageView = view.findViewById(R.id.dialog_msg);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Only null falls back to the default string resource; an empty message is shown as it is,
     * leaving the text blank.
     */
    public void showError(String errMsg) {
        if (errMsg == null) {
            messageView.setText(R.string.spsdk_request_error);
        } else {
            messageView.setText(errMsg);
        }
        show();
    }

}
