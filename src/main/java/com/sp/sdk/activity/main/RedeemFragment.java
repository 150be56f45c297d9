/*
 * Shows a coupon redemption screen for one car. newInstance packs the car id, epanNo, plate,
 * coupon serial and the coupon's value text into the arguments. onViewCreated shows the plate and
 * value text and wires the redeem button to a redeemCoupon request. On success the screen calls
 * host.onCountdownEnd with the car id, the same host call the payment screens make when their
 * window ends.
 */
package com.sp.sdk.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import base.BaseDialogFragment;
import base.CallbackObserver;
import com.sp.sdk.R;
import com.sp.sdk.http.RetrofitClient;
import com.sp.sdk.rxjava.ErrorHandlingOperator;
import com.sp.sdk.rxjava.ResponseOperator;
import com.sp.sdk.rxjava.RxSchedulers;
import com.sp.sdk.utils.ParamsBuilder;
import com.sp.sdk.view.SPButtonView;

public class RedeemFragment extends BaseDialogFragment<MainBackNavigator> {

    /**
     * Fragment tag constant for this screen.
     */
    public static final String TAG = "j";

    private static final String CAR_ID_KEY = "carId";
    private static final String EPAN_NO_KEY = "epanNo";
    private static final String CAR_LPN_KEY = "carLpn";
    private static final String COUPON_SN_KEY = "couponSn";
    private static final String VALUE_MEAN_KEY = "valueMean";

    private TextView carLpnView;
    private TextView freeRedeemedHourView;
    private SPButtonView redeemButton;

    /**
     * The arguments hold plain values rather than a CarParking. Only carId, epanNo and couponSn
     * reach the request, while carLpn and valueMean are only displayed.
     */
    public static Fragment newInstance(long carId, String epanNo, String carLpn, String couponSn, String valueMean) {
        Fragment fragment = new RedeemFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(CAR_ID_KEY, carId);
        bundle.putString(EPAN_NO_KEY, epanNo);
        bundle.putString(CAR_LPN_KEY, carLpn);
        bundle.putString(COUPON_SN_KEY, couponSn);
        bundle.putString(VALUE_MEAN_KEY, valueMean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindView(View view) {
        carLpnView = view.findViewById(R.id.car_lpn);
        freeRedeemedHourView = view.findViewById(R.id.free_redeemed_hour);
        redeemButton = view.findViewById(R.id.redeem_now);
    }

    @Override
    public int getLayoutId() {
        return R.layout.spsdk_fragment_redemption;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // carId reads as 0 when absent, and the strings fall back to empty, so the request still
        // carries all three keys.
        long carId = bundle.getLong(CAR_ID_KEY);
        String epanNo = bundle.getString(EPAN_NO_KEY, "");
        String carLpn = bundle.getString(CAR_LPN_KEY, "");
        String couponSn = bundle.getString(COUPON_SN_KEY, "");
        String valueMean = bundle.getString(VALUE_MEAN_KEY, "");

        carLpnView.setText(carLpn);
        // valueMean is shown as given, with no formatting.
        freeRedeemedHourView.setText(valueMean);
        // The lambda captures the values read above, so every tap sends the same parameters.
        redeemButton.setOnClickListener(v -> {
            // userGarageId is sent as the decimal text of carId, matching how the payment screens
            // send the garage id.
            RetrofitClient.getApi()
                    .redeemCoupon(ParamsBuilder.create()
                            .put("userGarageId", carId + "")
							.put("epanNo", epanNo)
							.put("couponSn", couponSn)
                            .build()
                    )
                    .lift(new ResponseOperator<>())
                    .compose(RxSchedulers.applySchedulers())
                    .lift(new ErrorHandlingOperator<>(this))
                    .subscribe(new CallbackObserver<>(this, o -> host.onCountdownEnd(carId)));
        });
    }

}
