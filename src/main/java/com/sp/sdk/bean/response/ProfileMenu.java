/*
 * Describes one profile menu row: fixed icon and text resource ids and a click listener, plus
 * notice and warning flags that can change after creation.
 */
package com.sp.sdk.bean.response;

import android.view.View;

public class ProfileMenu {
    private final int icon;
    private final int text;
    private final View.OnClickListener mOnClickListener;

    private boolean notice;
    private boolean warning;

    public ProfileMenu(int icon, int text, View.OnClickListener clickListener) {
        this.icon = icon;
        this.text = text;
        mOnClickListener = clickListener;
    }

    public int getIcon() {
        return icon;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public int getText() {
        return text;
    }

    public boolean isNotice() {
        return notice;
    }

    public boolean isWarning() {
        return warning;
    }

    /**
     * Sets both flags together; ProfileMenuAdapter shows its badge when either is true.
     */
    public void setNoticeAndWarning(boolean notice, boolean warning) {
        this.notice = notice;
        this.warning = warning;
    }
}
