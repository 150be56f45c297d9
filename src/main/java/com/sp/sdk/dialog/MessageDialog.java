/*
 * Contract for a dialog that can be shown, dismissed, queried and given a message.
 */
package com.sp.sdk.dialog;

public interface MessageDialog {
    void setMessage(CharSequence message);

    void dismiss();

    boolean isShowing();

    void show();
}
