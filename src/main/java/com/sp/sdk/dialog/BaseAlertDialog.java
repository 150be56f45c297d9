/*
 * Base for alert dialogs that inflate a given layout with the shared alert style; subclasses pass
 * the layout id and then find their own views.
 */
package com.sp.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sp.sdk.R;
import com.sp.sdk.utils.DisplayUtils;

public abstract class BaseAlertDialog extends Dialog {

    public BaseAlertDialog(Context context, int id) {
        super(context, R.style.spsdk_alert_dialog);
        View view = LayoutInflater.from(context)
                .inflate(id, null);
        // Screen width less 60dp: if 60dp is 180px on a 1080px screen, the dialog is 900px wide,
        // with height following the content.
        setContentView(view, new ViewGroup.LayoutParams(DisplayUtils.screenWidth(context) -
                DisplayUtils.dpToPx(context, 60), ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(false);
    }
}
