/*
 * One-button alert: showAlert sets the message and shows the dialog. The confirm button dismisses
 * it and runs the optional next task, and the close button only dismisses.
 */
package com.sp.sdk.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import base.Task;

import com.sp.sdk.R;

public class TextDialog extends BaseAlertDialog {
    private final TextView alertText;
    private final ImageView closeButton;
    private final TextView confirmButton;

    public TextDialog(Context context, Task nextTask) {
        super(context, R.layout.spsdk_dialog_text);
        closeButton = findViewById(R.id.dialog_close);
        alertText = findViewById(R.id.dialog_alert_text);
        confirmButton = findViewById(R.id.dialog_button);
        closeButton.setOnClickListener(v -> {
            dismiss();
        });
        // The back key cannot dismiss it, so the two buttons are the only way out for the user.
        setCancelable(false);
        confirmButton.setOnClickListener(v -> {
            dismiss();
            if (nextTask != null) {
                nextTask.execute();
            }
        });
    }

    /**
     * Returns this so the label and close visibility can be chained before showAlert.
     */
    public TextDialog setButtonText(int id) {
        confirmButton.setText(id);
        return this;
    }

    public void showAlert(CharSequence message) {
        alertText.setText(message);
        show();
    }

    public TextDialog setCloseVisibility(int visibility) {
        closeButton.setVisibility(visibility);
        return this;
    }
}
