/*
 * Shared base for the hourly and monthly payment screens. bindView wires the title, countdown
 * text, carpark name and detail container, and routes all four pay buttons to the subclass's
 * onPayClick. onViewCreated restores carParking from CAR_VAULT_DETAIL_KEY, which subclasses use
 * after calling super. startCountdown runs the payment window against server time. When the window
 * is already over, or when it reaches zero, it tells the host through onCountdownEnd and shows the
 * out-of-time alert.
 */
package com.sp.sdk.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import base.BaseDialogFragment;
import base.CallbackObserver;
import com.sp.sdk.R;
import com.sp.sdk.SPSession;
import com.sp.sdk.bean.response.CarParking;
import com.sp.sdk.dialog.TermsConditionsDialog;
import com.sp.sdk.dialog.TextDialog;
import com.sp.sdk.utils.DateUtils;
import com.sp.sdk.utils.RxCountdown;
import com.sp.sdk.utils.SpanUtils;

/**
 * @desc: 支付Base Fragment
 */
public abstract class PaymentFragment extends BaseDialogFragment<MainBackNavigator> {

    /**
     * Fragment tag constant shared by both payment subclasses.
     */
    public static final String TAG = "g";

    public static final String CAR_VAULT_DETAIL_KEY = "car_vault_detail";
    /**
     * Null until onViewCreated reads the arguments. Subclass pay handlers and startCountdown use
     * it, so they need super.onViewCreated to have run first.
     */
    public CarParking carParking;

    public TextView titleView;
    private TextView timeHintView;
    private TextView carparkNameView;
    /**
     * Public so that subclasses can add their own label rows to it.
     */
    public LinearLayout paymentDetailView;

    @Override
    public void bindView(View view) {
        titleView = view.findViewById(R.id.title);
        timeHintView = view.findViewById(R.id.time_hint);
        carparkNameView = view.findViewById(R.id.carpark_name);
        paymentDetailView = view.findViewById(R.id.payment_detail);
        // Makes the terms text clickable, opening the terms dialog for "payment".
        SpanUtils.setTermsLink(view.findViewById(R.id.payment_conditions),
                v -> new TermsConditionsDialog(host, "payment", null).show());

        // One listener serves all four buttons, and the subclass tells them apart by view id.
        final View.OnClickListener onClickListener = this::onPayClick;
        view.findViewById(R.id.spsdk_payment_visa).setOnClickListener(onClickListener);
        view.findViewById(R.id.spsdk_payment_master).setOnClickListener(onClickListener);
        view.findViewById(R.id.spsdk_payment_alipay).setOnClickListener(onClickListener);
        view.findViewById(R.id.spsdk_payment_wechat).setOnClickListener(onClickListener);
    }

    /**
     * 点击支付事件
     */
    public abstract void onPayClick(View view);

    /**
     * 支付倒计时
     */
    public void startCountdown(String payExpireTime) {
        // Both values are treated as milliseconds. For example, an expiry 90500 ms after server
        // time gives countdown 90500, which becomes a 90-second ticker because integer division
        // drops the 500 ms.
        long endSec = DateUtils.toMillis(payExpireTime);
        long startSec = SPSession.getServerTime();
        long countdown = endSec - startSec;
        // Less than one second left counts as already expired. The host is notified and the alert
        // is shown without starting the ticker.
        if (countdown < 1000) {
            host.onCountdownEnd(carParking.getId());
            new TextDialog(context, null).showAlert(getString(R.string.spsdk_payment_without_time)); // 您已过了支付时间
            return;
        }
        // The color is resolved once here and reused on every tick.
        final int color = ContextCompat.getColor(context, R.color.spsdk_color_blue);

        // Each emission is the number of seconds remaining. Every tick rewrites the hint with the
        // formatted time highlighted in blue.
        RxCountdown.countdown(countdown / 1000)
                .subscribe(new CallbackObserver<>(this, countdownResult -> {
                    int second = countdownResult.intValue();

                    String formattedTime = DateUtils.formatSeconds(second);
                    timeHintView.setText(SpanUtils.createColorSpan(getString(R.string.spsdk_payment_hint, formattedTime), formattedTime, color));

                    // 倒计时完成弹框
                    if (second < 1) {
                        // The tick that reaches zero ends the payment the same way as the
                        // early-expiry branch.
                        host.onCountdownEnd(carParking.getId());

                        new TextDialog(context, null).showAlert(getString(R.string.spsdk_payment_without_time)); // 您已过了支付时间
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        // Both payment subclasses share this layout. Its view ids are the ones bindView looks up.
        return R.layout.spsdk_fragment_payment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the carpark name stays blank and carParking stays null.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        carParking = (CarParking) bundle.getSerializable(CAR_VAULT_DETAIL_KEY);
        // A bundle without the car leaves carParking null, and the name is not set.
        if (carParking == null) {
            return;
        }
        carparkNameView.setText(carParking.getCarparkName());
    }

}
