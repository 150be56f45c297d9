/*
 * Shows the receipt after a monthly renewal. newInstance packs the car and the
 * PayOrderUpdate.Monthly result into the arguments, and bindView finds the carpark name view and
 * the detail container. onViewCreated fills the plate, fee, month and expiry rows from those
 * arguments. If the arguments or either object are missing, the layout stays as inflated.
 */
package com.sp.sdk.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import base.BaseDialogFragment;
import com.sp.sdk.R;
import com.sp.sdk.bean.response.CarParking;
import com.sp.sdk.bean.response.PayOrderUpdate;
import com.sp.sdk.utils.DateUtils;
import widget.LabelTextView;

import java.util.Locale;

/**
 * @desc: 已续期月租
 */
public class PaidMonthlyFragment extends BaseDialogFragment<MainBackNavigator> {

    /**
     * Used by MonthlyPaymentFragment both as this fragment's tag and as its back stack entry name.
     */
    public static final String TAG = "f";

    private static final String CAR_PARKING_KEY = "car_parking";
    private static final String RENEW_RESULT_KEY = "renew_result";

    private TextView carparkNameView;
    private LinearLayout paymentDetailView;

    public static Fragment newInstance(CarParking carParking, PayOrderUpdate.Monthly monthlyRenew) {
        Fragment fragment = new PaidMonthlyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CAR_PARKING_KEY, carParking);
        bundle.putSerializable(RENEW_RESULT_KEY, monthlyRenew);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindView(View view) {
        carparkNameView = view.findViewById(R.id.carpark_name);
        paymentDetailView = view.findViewById(R.id.payment_detail);
    }

    @Override
    public int getLayoutId() {
        return R.layout.spsdk_fragment_paid_monthly_successfully;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Both objects come back from the Serializable values written by newInstance.
        CarParking carParking = (CarParking) bundle.getSerializable(CAR_PARKING_KEY);
        PayOrderUpdate.Monthly monthlyRenew = (PayOrderUpdate.Monthly) bundle.getSerializable(RENEW_RESULT_KEY);

        // The receipt needs both objects, so nothing is filled unless both are present.
        if (carParking == null || monthlyRenew == null) {
            return;
        }

        carparkNameView.setText(carParking.getCarparkName());

        // Clears any rows from an earlier view before the four rows are added.
        paymentDetailView.removeAllViews();
        new LabelTextView(context).setLabel(R.string.spsdk_licence_plate_number_)
                .setText(carParking.getLpn()).addTo(paymentDetailView);
        // The fee is shown with two decimals, so a fee of 800 displays as HK$ 800.00.
        new LabelTextView(context).setLabel(R.string.spsdk_monthly_fee_)
                .setText(String.format(Locale.getDefault(), "HK$ %.2f", Double.valueOf(monthlyRenew.getMonthlyFee())))
                .addTo(paymentDetailView);
        new LabelTextView(context).setLabel(R.string.spsdk_month_)
                .setText(monthlyRenew.getMonth())
                .addTo(paymentDetailView);
        // The expiry arrives as yyyyMMddHHmmss and is shown as dd/MM/yyyy, which drops the time of
        // day.
        new LabelTextView(context).setLabel(R.string.spsdk_expiry_date)
                .setText(DateUtils.convertFormat(monthlyRenew.getMonthlyExpireTime(), "yyyyMMddHHmmss", "dd/MM/yyyy"))
                .addTo(paymentDetailView);
    }

}
