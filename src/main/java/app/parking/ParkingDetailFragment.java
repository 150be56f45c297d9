/*
 * Base detail screen for one parked car, shared by subclasses that differ in which rows they show
 * and what happens when the safe-exit time runs out. The CarParking passed in the arguments fills
 * the header fields when the view is created, and the presenter from getLayoutAndModel later calls
 * showDetail and showCountdown with server data. showCountdown keeps one live countdown
 * subscription at a time and calls the subclass hook onExitExpired when the time is over, either
 * at once or on a later tick.
 */
package app.parking;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.CallbackObserver;
import base.DialogFragmentWithModel;

import com.sp.sdk.R;
import com.sp.sdk.SPSession;
import com.sp.sdk.activity.main.MainBackNavigator;
import com.sp.sdk.bean.response.CarParking;
import com.sp.sdk.bean.response.CarParkingDetail;
import com.sp.sdk.dialog.QrCodeDialog;
import com.sp.sdk.http.UrlConstants;
import com.sp.sdk.utils.CountdownUtils;
import com.sp.sdk.utils.DateUtils;
import com.sp.sdk.view.SPButtonView;

import io.reactivex.rxjava3.disposables.Disposable;

public abstract class ParkingDetailFragment
        extends DialogFragmentWithModel<ParkingDetailContract.DetailPresenter, MainBackNavigator>
        implements ParkingDetailContract.DetailView {
    public static final String BASE_TAG = "a";
    public static final String park_detail = "park_detail";

    /**
     * Filled by bindView and changed directly by the subclasses.
     */
    public TextView carParkedNameText, autoPayText, parkedTypeText,
            lpnText, entryTimeText, parkedTimeTitleText, parkedTimeText,
            parkedFeeTitleText, parkedFeeText, safeExitExpireText;
    public SPButtonView payNowButton, redeemButton;
    public ImageView qrCodeImage;
    public LinearLayout safeExitLayout;
    public CarParking parking;

    @Override
    public void bindView(@NonNull View view) {
        carParkedNameText = view.findViewById(R.id.car_parked_name);
        autoPayText = view.findViewById(R.id.car_auto_pay);
        parkedTypeText = view.findViewById(R.id.car_parked_type);
        lpnText = view.findViewById(R.id.car_lpn);
        entryTimeText = view.findViewById(R.id.car_entry_time);
        parkedTimeText = view.findViewById(R.id.car_parked_time);
        parkedTimeTitleText = view.findViewById(R.id.car_parked_time_title);
        parkedFeeTitleText = view.findViewById(R.id.car_parked_fee_title);
        parkedFeeText = view.findViewById(R.id.car_parked_fee);
        redeemButton = view.findViewById(R.id.redeem);
        payNowButton = view.findViewById(R.id.pay_now);
        qrCodeImage = view.findViewById(R.id.car_parked_qrcode);
        safeExitLayout = view.findViewById(R.id.safe_exit_layout);
        safeExitExpireText = view.findViewById(R.id.safe_exit_expire);
    }

    @Override
    public void showDetail(CarParkingDetail detail) {
        entryTimeText.setText(DateUtils.formatDateTime(detail.getEntryTime()));
    }

    /**
     * Holds the running countdown so a later call to showCountdown can cancel it first.
     */
    private Disposable countdownDisposable;

    @Override
    public void showCountdown(String safeExitExpireTime) {
        // Remaining milliseconds, measured against the server time from SPSession rather than the
        // device clock; an expiry 90 seconds ahead gives 90000.
        long countdown = DateUtils.parseMillis(safeExitExpireTime) - SPSession.getServerTime();
        // Zero or negative means already expired: the subclass hook runs before the layout is
        // hidden, so even a hook that shows views ends with this layout gone.
        if (countdown < 1) {
            onExitExpired();
            safeExitLayout.setVisibility(View.GONE);
        } else {
            safeExitLayout.setVisibility(View.VISIBLE);
            payNowButton.setVisibility(View.GONE);
            // Disposing the previous countdown keeps two timers from writing to the same text
            // view.
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
            // counts down the remaining seconds until the safe exit expires
            CountdownUtils.countdown(countdown / 1000)
                    .subscribe(new CallbackObserver<>(this, cd -> {
                        // The start value comes from integer division, so 90500 ms counts down
                        // from 90 seconds and 999 ms from 0. A tick below one second hides the
                        // layout and fires onExitExpired; other ticks show the formatted remaining
                        // seconds.
                        if (cd < 1) {
                            safeExitLayout.setVisibility(View.GONE);
                            onExitExpired();
                        } else {
                            safeExitExpireText.setText(
                                    DateUtils.formatCountdown(cd.intValue())
                            );
                        }
                    }, null, d -> countdownDisposable = d));
        }
    }

    @Override
    public Pair<Integer, ParkingDetailContract.DetailPresenter> getLayoutAndModel() {
        // Both subclasses share this layout, and each fragment gets a fresh presenter with itself
        // as the view.
        return Pair.create(R.layout.spsdk_fragment_hour_parking, new DetailPresenterImpl(this));
    }

    /**
     * Called when the safe-exit time is over, from showCountdown either at once or on the last
     * countdown tick.
     */
    public abstract void onExitExpired();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments or a missing parking entry leave the header fields unset and parking
        // null.
        if (arguments == null) return;
        parking = (CarParking) arguments.getSerializable(park_detail);

        if (parking == null) return;
        carParkedNameText.setText(parking.getCarparkName());
        parkedTypeText.setText(parking.getParkingTypeName());
        lpnText.setText(parking.getLpn());
        entryTimeText.setText(DateUtils.formatDateTime(parking.getEntryTime()));
        // The QR code URL is built from the parking id when the image is tapped.
        qrCodeImage.setOnClickListener(v -> new QrCodeDialog(v.getContext()).showQrCode(UrlConstants.activatedQrcodeUrl(parking.getId())));
    }
}
