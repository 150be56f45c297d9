/*
 * Dialog fragment shown after an hourly payment. It loads the car's exit QR code and counts down
 * the seconds until the exit deadline. newInstance puts the car id and the deadline into the
 * arguments, onViewCreated reads them back and starts the timer, and once the count drops below 1
 * the host activity is asked to go back.
 */
package com.sp.sdk.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sp.sdk.R;
import com.sp.sdk.SPSession;
import com.sp.sdk.http.ImageLoader;
import com.sp.sdk.http.UrlConstants;
import com.sp.sdk.utils.DateUtils;
import com.sp.sdk.utils.TimerUtils;

import base.BaseDialogFragment;
import base.CallbackObserver;

public class PaidHourlySuccessFragment extends BaseDialogFragment<MainBackNavigator> {

    /**
     * Tag for this fragment, assigned in the static block below.
     */
    public static final String FRAGMENT_TAG;

    private static final String ARG_CAR_ID = "carId";
    private static final String ARG_EXIT_EXPIRE = "exitExpire";

    private TextView countdownView;
    private ImageView qrImageView;

    static {
        FRAGMENT_TAG = "e";
    }

    /**
     * exitExpire is a time string that onViewCreated parses with DateUtils.parseTime.
     */
    public static Fragment newInstance(long carId, String exitExpire) {
        Fragment fragment = new PaidHourlySuccessFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_CAR_ID, carId);
        args.putString(ARG_EXIT_EXPIRE, exitExpire);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.spsdk_fragment_paid_hourly_successfully;
    }

    @Override
    public void bindView(View view) {
        countdownView = view.findViewById(R.id.exit_countdown);
        qrImageView = view.findViewById(R.id.qr_image);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, neither the QR code nor the countdown is started.
        if (args == null) {
            return;
        }
        long carId = args.getLong(ARG_CAR_ID);
        // The QR image is loaded through the no-cache loader, using a URL built from the car id.
        ImageLoader.loadImageNoCache(qrImageView, UrlConstants.activatedQrcodeUrl(carId));

        String exitExpire = args.getString(ARG_EXIT_EXPIRE);
        // Milliseconds left until the exit deadline, measured against the session's server time.
        long difference = DateUtils.parseTime(exitExpire) - SPSession.getServerTime();
        // Count down the seconds left to exit; leave the page when time is up
        TimerUtils.countdown(difference > 1000 ? difference / 1000 : 1)
                .subscribe(new CallbackObserver<>(this, totalSeconds -> {
                    // Below 1 second the host goes back, and the countdown text is not updated.
                    if (totalSeconds < 1) {
                        host.onBackPressed();
                    } else {
                        countdownView.setText(DateUtils.formatSeconds(totalSeconds.intValue()));
                    }
                }));
    }
}
