/*
 * Shows terms text fetched from conditionsUrl in a tall scrolling dialog near the top of the
 * screen. With an okListener, scrolling to the end enables the read-agree view, and next runs the
 * listener only once that view reports agreement. Without one, next and the read-agree view are
 * hidden. The text request starts in the constructor.
 */
package com.sp.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import base.ActivityHost;
import base.CallbackObserver;

import com.sp.sdk.R;
import com.sp.sdk.http.RetrofitClient;
import com.sp.sdk.rxjava.ErrorHandlingOperator;
import com.sp.sdk.rxjava.ResponseOperator;
import com.sp.sdk.rxjava.RxSchedulers;
import com.sp.sdk.utils.DisplayUtils;
import com.sp.sdk.utils.ToastUtils;
import com.sp.sdk.view.SPReadAgreeView;

public class TermsConditionsDialog extends Dialog {
    /**
     * True while the scroll view sits at the bottom, so setEnabled(true) runs once per arrival
     * there rather than on every scroll event; leaving the bottom resets it.
     */
    private boolean agreed;

    public TermsConditionsDialog(ActivityHost owner, String conditionsUrl, View.OnClickListener okListener) {
        super(owner.getBaseActivity(), R.style.spsdk_alert_dialog);
        Context context = owner.getBaseActivity();
        // resize dialog
        int topMargin = context.getResources().getDimensionPixelOffset(R.dimen.spsdk_title_height);
        // Width is the screen less 30dp. Height is the screen less the title height and the
        // spsdk_dp_90 dimension. The title height is also the top margin.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(DisplayUtils.screenWidth(context) -
                DisplayUtils.dpToPx(context, 30),
                DisplayUtils.screenHeight(context) - topMargin - context.getResources().getDimensionPixelOffset(R.dimen.spsdk_dp_90));
        params.topMargin = topMargin;
        View view = LayoutInflater.from(context)
                .inflate(R.layout.spsdk_dialog_term_conditions, null);
        setContentView(view, params);
        Window window = getWindow();
        window.setGravity(Gravity.TOP);// top gravity

        setCanceledOnTouchOutside(false);

        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
        NestedScrollView scrollView = findViewById(R.id.scrollView);
        TextView textView = findViewById(R.id.content);
        // Content one pixel taller than the dialog is always taller than the scroll view, so even
        // short text can scroll and the bottom check can fire.
        textView.setMinHeight(params.height + 1);// allow scroll
        SPReadAgreeView readAgreeView = findViewById(R.id.read_agree_layout);
        if (okListener == null) {
            findViewById(R.id.next).setVisibility(View.GONE);
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
            readAgreeView.setVisibility(View.GONE);
        } else {
            findViewById(R.id.next).setOnClickListener(v -> {
                if (!readAgreeView.isAgreed()) {// do not agree
                    ToastUtils.show(context, R.string.spsdk_hint_read_agree);
                    return;
                }
                dismiss();
                okListener.onClick(v);
            });
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                View contentView = v.getChildAt(0);
                // The bottom counts as reached only when viewport height plus scroll offset
                // exactly equals the content height: with a 1000px viewport and 1500px of content,
                // that is an offset of 500.
                if (v.getHeight() + v.getScrollY() == contentView.getHeight()) {
                    if (!agreed) {
                        agreed = true;
                        readAgreeView.setEnabled(true);
                    }
                } else {
                    agreed = false;
                }
            });
        }
        RetrofitClient.getApi()
                .getTermsConditions(conditionsUrl)// get data
                .lift(new ResponseOperator<>())
                .compose(RxSchedulers.ioToMain())
                .lift(new ErrorHandlingOperator<>(owner))
                .subscribe(new CallbackObserver<String>(owner, textView::setText));
    }

}
