/*
 * Shows a parking record that may carry a fee, with pay, redeem and safe-exit actions chosen from
 * the detail the presenter returns. showDetail stores that detail and wires the buttons. Paying or
 * redeeming leads to a payment page or an e-voucher dialog. The dialog can also open a scan
 * screen, whose result is looked up as a voucher and fed back into it. Picking a voucher opens a
 * redeem page. When the safe-exit countdown ends, the detail is fetched again, so showDetail
 * re-decides every control from fresh data.
 */
package app.parking;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import base.CallbackObserver;

import com.sp.sdk.R;
import com.sp.sdk.SPSession;
import com.sp.sdk.activity.ScanActivity;
import com.sp.sdk.activity.main.HourlyPaymentFragment;
import com.sp.sdk.activity.main.PaymentFragment;
import com.sp.sdk.activity.main.RedeemFragment;
import com.sp.sdk.bean.response.CarParking;
import com.sp.sdk.bean.response.CarParkingDetail;
import com.sp.sdk.bean.response.EVoucher;
import com.sp.sdk.dialog.EVoucherDialog;
import com.sp.sdk.dialog.YesNoDialog;
import com.sp.sdk.http.RetrofitClient;
import com.sp.sdk.rxjava.ErrorHandlingOperator;
import com.sp.sdk.rxjava.ResponseOperator;
import com.sp.sdk.rxjava.RxSchedulers;
import com.sp.sdk.utils.DateUtils;

import java.util.Locale;

@SuppressWarnings("Convert2Diamond")
public class PayableParkingFragment extends ParkingDetailFragment {
    public static final String PAYABLE_TAG = "c";

    /**
     * Last detail passed to showDetail. openVoucherPage reads its id, epanNo and lpn; every path
     * into that page starts from a button wired in showDetail, so the field is set by then.
     */
    private CarParkingDetail parkingDetail;

    /**
     * Registered in a field initializer because the AndroidX result API requires registration
     * before the fragment reaches the created state.
     */
    private final ActivityResultLauncher<Intent> scanLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only a successful scan with a non-null scan_result extra is looked up; cancelled
                // or empty results are ignored.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data == null) return;
                    String value = data.getStringExtra("scan_result");
                    if (value == null) return;
                    RetrofitClient.getApi()
                            .getEVoucherByCode(value)
                            .lift(new ResponseOperator<>())
                            .compose(RxSchedulers.applySchedulers())
                            .lift(new ErrorHandlingOperator<>(this))
                            .subscribe(new CallbackObserver<>(this,
                                    eVoucher -> {
                                        // The dialog may not exist yet when the scan finishes;
                                        // showVoucherDialog then creates and shows it. The scanned
                                        // voucher is selected, and show is called again only if
                                        // the dialog was closed meanwhile.
                                        if (this.voucherDialog == null) showVoucherDialog();
                                        this.voucherDialog.selectVoucher(eVoucher);
                                        if (!this.voucherDialog.isShowing()) {
                                            this.voucherDialog.show();
                                        }
                                    }));
                }
            });

    @NonNull
    public static Fragment newInstance(CarParking parking) {
        Fragment fragment = new PayableParkingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ParkingDetailFragment.park_detail, parking);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Created once and reused, so a voucher picked from a scan lands in the same dialog the user
     * opened.
     */
    private EVoucherDialog voucherDialog;

    private void showVoucherDialog() {
        if (voucherDialog == null)
            voucherDialog = new EVoucherDialog(
                    host,
                    this::openVoucherPage,
                    this::openScanPage
            );
        voucherDialog.show();
    }

    private void openScanPage() {
        scanLauncher.launch(new Intent(context, ScanActivity.class));
    }

    private void openVoucherPage(EVoucher voucher) {
        // The redeem page is added over the pager container with this fragment hidden, and its
        // back-stack entry returns to this screen on back.
        host.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.spsdk_anim_right_in, R.anim.spsdk_anim_left_out, R.anim.spsdk_anim_left_in, R.anim.spsdk_anim_right_out)
                .hide(this)
                .add(R.id.pager_container, RedeemFragment.newInstance(parkingDetail.getId(), parkingDetail.getEpanNo(), parkingDetail.getLpn(), voucher.getCouponSn(), voucher.getValueMean()), RedeemFragment.TAG)
                .addToBackStack(RedeemFragment.TAG)
                .commit();
    }

    @Override
    public void showDetail(CarParkingDetail detail) {
        super.showDetail(detail);
        this.parkingDetail = detail;
        // splitMinutes yields three numbers that fill the three placeholders of the parking time
        // string.
        int[] parkedTime = DateUtils.splitMinutes(detail.getParkingMins());
        parkedTimeText.setText(context.getString(R.string.spsdk_parking_time, parkedTime[0], parkedTime[1], parkedTime[2]));
        // Uses the default locale, so 12.5 prints as HK$ 12.50 in an English locale but with a
        // comma separator in locales that use one.
        parkedFeeText.setText(String.format(Locale.getDefault(), "HK$ %.2f", detail.getParkingFee()));
        // With auto-pay, the pay button is touched only by the safe-exit branch, and then only as
        // an exit button.
        if (detail.getIsAutoPay() == 1) {
            autoPayText.setVisibility(View.VISIBLE);
            if (detail.getIsSafeExit() == 1) {
                // An empty expiry, or one at or before server time, means no countdown can run, so
                // the button asks the presenter for a new expiry instead; otherwise the countdown
                // resumes from the stored expiry.
                if (TextUtils.isEmpty(detail.getExitExpireTime()) || DateUtils.parseMillis(detail.getExitExpireTime()) <= SPSession.getServerTime()) {
                    safeExitLayout.setVisibility(View.GONE);
                    payNowButton.setVisibility(View.VISIBLE);
                    payNowButton.setText(R.string.spsdk_exit_now);
                    payNowButton.setOnClickListener(v -> model.fetchSafeExitExpire(detail));
                } else {
                    showCountdown(detail.getExitExpireTime());
                }
            }
        } else {
            if (detail.getParkingFee() != 0) {
                payNowButton.setVisibility(View.VISIBLE);
                payNowButton.setText(R.string.spsdk_pay_now);
                payNowButton.setOnClickListener(v -> {
                    // With nothing redeemed yet, a yes/no prompt offers either the voucher dialog
                    // or going straight to payment; once minutes are redeemed, paying opens the
                    // payment page directly.
                    if (detail.getRedeemedMins() == 0) {
                        new YesNoDialog(context, () -> openDetailPage(detail), this::showVoucherDialog)
                                .setYesText(R.string.spsdk_have)
                                .setNoText(R.string.spsdk_none)
                                .showAlert(getString(R.string.spsdk_evouchers_alert));
                    } else {
                        openDetailPage(detail);
                    }
                });
            } else {
                // A zero fee needs no payment, leaving only the same safe-exit handling as the
                // auto-pay case.
                payNowButton.setVisibility(View.GONE);
                if (detail.getIsSafeExit() == 1) {
                    if (TextUtils.isEmpty(detail.getExitExpireTime()) || DateUtils.parseMillis(detail.getExitExpireTime()) <= SPSession.getServerTime()) {
                        safeExitLayout.setVisibility(View.GONE);
                        payNowButton.setVisibility(View.VISIBLE);
                        payNowButton.setText(R.string.spsdk_exit_now);
                        payNowButton.setOnClickListener(v -> model.fetchSafeExitExpire(detail));
                    } else {
                        showCountdown(detail.getExitExpireTime());
                    }
                }
            }

        }
        // Redeeming is offered only while no minutes are redeemed and a fee is due: 0 redeemed
        // minutes with a fee of 20 show it, while 30 redeemed minutes hide it.
        if (detail.getRedeemedMins() <= 0 && detail.getParkingFee() !=0) {
            redeemButton.setVisibility(View.VISIBLE);
            redeemButton.setOnClickListener(v -> showVoucherDialog());
        } else {
            redeemButton.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void loadParkingDetail(long parkingId) {
        model.fetchParkingDetail(parkingId);
    }

    @Override
    public void onExitExpired() {
        // Refetching sends fresh data back through showDetail, which re-evaluates the expiry and
        // the buttons.
        loadParkingDetail(parking.getId());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int mainColor = ContextCompat.getColor(context, R.color.spsdk_main_color);
        lpnText.setTextColor(mainColor);
        qrCodeImage.setImageTintList(ColorStateList.valueOf(mainColor));
        parkedTimeTitleText.setVisibility(View.VISIBLE);
        parkedTimeText.setVisibility(View.VISIBLE);
        parkedFeeTitleText.setVisibility(View.VISIBLE);
        parkedFeeText.setVisibility(View.VISIBLE);
        // Relies on the base onViewCreated having already read parking from the arguments.
        loadParkingDetail(parking.getId());
    }

    private void openDetailPage(CarParkingDetail detail) {
        // Hides this screen and adds the hourly payment page for the detail over the pager
        // container under PaymentFragment's tag, so back returns here.
        host.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.spsdk_anim_right_in, R.anim.spsdk_anim_left_out, R.anim.spsdk_anim_left_in, R.anim.spsdk_anim_right_out)
                .hide(this)
                .add(R.id.pager_container, HourlyPaymentFragment.newInstance(detail), PaymentFragment.TAG)
                .addToBackStack(PaymentFragment.TAG)
                .commit();
    }

}
