/*
 * Two-button alert: each button dismisses the dialog and then runs its own task when one was
 * given, and either task may be null. showAlert sets the message and shows the dialog.
 */
package com.sp.sdk.dialog;

import android.content.Context;
import android.widget.TextView;

import base.Task;

import com.sp.sdk.R;

public class YesNoDialog extends BaseAlertDialog {
    private final TextView alertText;
    private final TextView yesButton;
    private final TextView noButton;

    public YesNoDialog(Context context, Task noTask, Task yesTask) {
        super(context, R.layout.spsdk_dialog_yes_no);
        alertText = findViewById(R.id.dialog_alert_text);
        yesButton = findViewById(R.id.dialog_alert_yes);
        noButton = findViewById(R.id.dialog_alert_no);
        // Unlike TextDialog, this dialog stays cancelable, so the back key closes it without
        // running either task.
        yesButton.setOnClickListener(v -> {
            dismiss();
            if (yesTask != null) {
                yesTask.execute();
            }
        });
        noButton.setOnClickListener(v -> {
            dismiss();
            if (noTask != null) {
                noTask.execute();
            }
        });
    }

    /**
     * Returns this so both labels can be set in one chain before showAlert.
     */
    public YesNoDialog setNoText(int id) {
        noButton.setText(id);
        return this;
    }

    public void showAlert(CharSequence message) {
        alertText.setText(message);
        show();
    }

    public YesNoDialog setYesText(int id) {
        yesButton.setText(id);
        return this;
    }
}
