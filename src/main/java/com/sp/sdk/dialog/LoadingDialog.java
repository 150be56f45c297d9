/*
 * Progress dialog, three fifths of the screen wide, whose message can be changed while it is
 * showing. It meets the MessageDialog contract and takes show, dismiss and isShowing from Dialog.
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

public class LoadingDialog extends Dialog implements MessageDialog {
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.spsdk_progress_dialog);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.spsdk_dialog_progress, null);
        // Three fifths of the width: a 1080px screen gives 648px.
        setContentView(view, new ViewGroup.LayoutParams((DisplayUtils.screenWidth(context)) * 3 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        messageView = findViewById(R.id.loading_text);
        setCanceledOnTouchOutside(false);
    }


    @Override
    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }
}
