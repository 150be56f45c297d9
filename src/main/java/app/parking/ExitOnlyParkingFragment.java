/*
 * Shows a parking record that can only be exited, not paid, reusing the base detail screen with
 * the time, fee and redeem rows hidden. After the view is set up it asks the presenter for the
 * detail; showDetail then decides whether the exit button and countdown appear, and onExitExpired
 * brings the button back once the countdown ends.
 */
package app.parking;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.sp.sdk.R;
import com.sp.sdk.bean.response.CarParking;
import com.sp.sdk.bean.response.CarParkingDetail;

public class ExitOnlyParkingFragment extends ParkingDetailFragment {
    public static final String EXIT_ONLY_TAG = "d";

    @NonNull
    public static Fragment newInstance(CarParking parking) {
        Fragment fragment = new ExitOnlyParkingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ParkingDetailFragment.park_detail, parking);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showDetail(CarParkingDetail detail) {
        super.showDetail(detail);
        // A zero safe-exit flag hides the button; any other value wires it to request a new expiry
        // and starts the countdown from the expiry already in the detail, which hides the button
        // again while time remains.
        if (detail.getIsSafeExit() == 0) {
            payNowButton.setVisibility(View.GONE);
        } else {
            payNowButton.setVisibility(View.VISIBLE);
            payNowButton.setText(R.string.spsdk_exit_now);
            payNowButton.setOnClickListener(v -> model.fetchSafeExitExpire(detail));
            showCountdown(detail.getExitExpireTime());
        }
    }

    @Override
    public void onExitExpired() {
        safeExitLayout.setVisibility(View.GONE);
        payNowButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int primaryColor = ContextCompat.getColor(context, R.color.spsdk_primary_color);
        lpnText.setTextColor(primaryColor);
        qrCodeImage.setImageTintList(ColorStateList.valueOf(primaryColor));
        parkedTimeTitleText.setVisibility(View.GONE);
        parkedTimeText.setVisibility(View.GONE);
        parkedFeeTitleText.setVisibility(View.GONE);
        parkedFeeText.setVisibility(View.GONE);
        redeemButton.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the layout's space until showCountdown decides whether
        // to show or remove it.
        safeExitLayout.setVisibility(View.INVISIBLE);
        model.fetchParkingDetail(parking.getId());
    }
}
