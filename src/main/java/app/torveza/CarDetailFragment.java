/*
 * Shows one car's details in a dialog-style fragment and edits its safe-exit and auto-pay flags.
 * The CarParking arrives as a serialized argument, and onViewCreated fills the switches. For
 * monthly cars it asks the presenter for renewal info, which comes back through showRenewInfo.
 * Saving calls the presenter only when a flag changed, and control then returns to the host list;
 * renewal opens a payment fragment over this one.
 */
package app.torveza;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.sp.sdk.R;
import com.sp.sdk.activity.cars.TorveZaContract;
import com.sp.sdk.activity.main.MonthlyPaymentFragment;
import com.sp.sdk.activity.main.PaymentFragment;
import com.sp.sdk.bean.response.CarParking;
import com.sp.sdk.bean.response.RenewInfo;
import com.sp.sdk.bean.response.RenewNow;
import com.sp.sdk.utils.DateUtils;
import com.sp.sdk.view.SPButtonView;

import base.DialogFragmentWithModel;
import app.torveza.CarDetailContract.CarDetailPresenterContract;
import app.torveza.CarDetailContract.CarDetailViewContract;

import java.util.Locale;

public class CarDetailFragment extends DialogFragmentWithModel<CarDetailPresenterContract,
        TorveZaContract.CarNavigator> implements CarDetailViewContract {
    public static final String FRAGMENT_TAG = "a";
    private final static String PARKING_ARG = "car_vault";
    private TextView lpnText, monthlyLabel;
    private ImageView qrCodeImage;
    private SwitchCompat autoPaySwitch, safeExitSwitch;
    private TextView autoPayDescText, safeExitDescText;
    private TextView autoPayLimitText;
    private View monthlyDetailView;
    private SPButtonView renewButton, saveButton;

    /**
     * The car is stored as a Serializable argument, so it stays available when the fragment is
     * recreated from its arguments.
     */
    public static Fragment newInstance(CarParking carParking) {
        Fragment fragment = new CarDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARKING_ARG, carParking);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindView(View rootView) {
        lpnText = rootView.findViewById(R.id.car_lpn);
        monthlyLabel = rootView.findViewById(R.id.car_monthly_label);
        qrCodeImage = rootView.findViewById(R.id.car_qrcode);
        autoPaySwitch = rootView.findViewById(R.id.auto_pay);
        autoPayLimitText = rootView.findViewById(R.id.auto_pay_limit);
        autoPayDescText = rootView.findViewById(R.id.desc_auto_pay);
        safeExitSwitch = rootView.findViewById(R.id.safe_exit);
        safeExitDescText = rootView.findViewById(R.id.desc_safe_exit);
        monthlyDetailView = rootView.findViewById(R.id.parking_monthly_detail);
        renewButton = rootView.findViewById(R.id.monthly_renew);
        saveButton = rootView.findViewById(R.id.car_save);
    }

    @Override
    public void showRenewInfo(CarParking current, RenewInfo renewInfo) {
        monthlyDetailView.setVisibility(View.VISIBLE);
        TextView parkingName = monthlyDetailView.findViewById(R.id.car_parked_name);
        TextView expiryDate = monthlyDetailView.findViewById(R.id.expiry_date_value);
        TextView monthlyFee = monthlyDetailView.findViewById(R.id.monthly_fee_value);

        parkingName.setText(current.getCarparkName());
        // Formatting follows the device locale, so a fee of 1234.5 shows as "HK$ 1234.50", or with
        // a comma separator in locales that use one.
        monthlyFee.setText(String.format(Locale.getDefault(), "HK$ %.2f",
                renewInfo.getMonthlyFee()));
        // Reformats the server's yyyyMMddHHmmss timestamp to day/month/year for display.
        expiryDate.setText(DateUtils.formatDate(renewInfo.getMonthlyUserExpireDate(),
                "yyyyMMddHHmmss", "dd/MM/yyyy"));

        // The renewal button is only shown when the monthly pass is flagged as expiring.
        if (current.getIsMonthlyExpire() == 0) {
            renewButton.setVisibility(View.GONE);
            return;
        }
        renewButton.setVisibility(View.VISIBLE);
        // Disable the renewal button when renewal is not allowed.
        if (renewInfo.getIsAllowRenew() == 0) {
            renewButton.setEnabled(false);
        } else {
            renewButton.setEnabled(true);
            // The click listener is set only here, so a renewal request uses the same CarParking
            // that was displayed.
            renewButton.setOnClickListener(v -> model.requestRenewNow(current));
        }
    }

    @Override
    public Pair<Integer, CarDetailPresenterContract> getLayoutAndModel() {
        // A new presenter is built with this fragment as its view each time the base class asks
        // for the layout and model.
        return Pair.create(R.layout.spsdk_fragment_car_detail, new CarDetailPresenter(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        CarParking parking = (CarParking) arguments.getSerializable(PARKING_ARG);
        // The flags are captured before the switches or the save handler can change the
        // CarParking, so a save compares against the values first loaded.
        int loadedSafeExit = parking.getIsSafeExit();
        int loadedAutoPay = parking.getIsAutoPay();
        lpnText.setText(parking.getLpn());
        // Flags are ints where 1 means on; any other value leaves the switch off.
        safeExitSwitch.setChecked(parking.getIsSafeExit() == 1);
        autoPaySwitch.setChecked(parking.getIsAutoPay() == 1);

        qrCodeImage.setOnClickListener(v -> {
            host.showQrCode(parking.getId());
        });
        // Monthly cars fetch renewal details asynchronously. The monthly detail panel is made
        // visible only when showRenewInfo runs.
        if (parking.getIsMonthly() == 1) {
            // Hide auto-pay if it is a Monthly parking.
            monthlyLabel.setVisibility(View.VISIBLE);
            autoPaySwitch.setVisibility(View.GONE);
            autoPayDescText.setVisibility(View.GONE);
            model.loadRenewInfo(parking);
        } else {
            monthlyLabel.setVisibility(View.GONE);
            autoPaySwitch.setVisibility(View.VISIBLE);
            autoPayDescText.setVisibility(View.VISIBLE);
            autoPayLimitText.setVisibility(View.VISIBLE);
        }
        // Example: the loaded values are safe-exit 1 and auto-pay 0. Turning auto-pay on gives
        // 1,1, which differs, so the CarParking is changed in place and sent to the presenter.
        // Turning it back off before saving gives 1,0 again, and no request is made.
        saveButton.setOnClickListener(v -> {
            int safeExit = safeExitSwitch.isChecked() ? 1 : 0;
            int autoPay = autoPaySwitch.isChecked() ? 1 : 0;
            // Prevent duplicate API calls.
            if (safeExit != loadedSafeExit || autoPay != loadedAutoPay) {
                parking.setIsSafeExit(safeExit);
                parking.setIsAutoPay(autoPay);
                model.updateCarSettings(parking);
            } else {
                // Simply returns when unchanged.
                host.returnToListWithUpdate(null);
            }
        });
    }

    @Override
    public void onSettingsUpdated(CarParking parking) {
        // The presenter passes the locally changed CarParking, which the host gets as the updated
        // item; an unchanged save passes null instead.
        host.returnToListWithUpdate(parking);
    }

    /**
     * Opens the monthly renewal payment page on top of this fragment.
     */
    @Override
    public void showRenewPage(CarParking carParking, RenewNow renewNow) {
        // The payment fragment is added to pager_container while this fragment is only hidden.
        // Because the transaction goes on the back stack, popping it shows this fragment again
        // with the reverse animations.
        host.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.spsdk_anim_right_in, R.anim.spsdk_anim_left_out,
                        R.anim.spsdk_anim_left_in, R.anim.spsdk_anim_right_out)
                .hide(this)
                .add(R.id.pager_container, MonthlyPaymentFragment.newInstance(carParking, renewNow),
                        PaymentFragment.TAG)
                .addToBackStack(PaymentFragment.TAG)
                .commit();
    }


}
