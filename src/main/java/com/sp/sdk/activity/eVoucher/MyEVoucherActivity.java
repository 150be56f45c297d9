/*
 * Shows the user's e-vouchers in a list and lets them add one by scanning a code. The title's
 * right button starts ScanActivity through scanLauncher. The vouchers for SPSession.getCouponSns()
 * are fetched, filtered and used to replace the adapter's contents. A scan result adds one more
 * voucher. Both requests pass through ResponseOperator, RxSchedulers.applySchedulers and
 * ErrorHandlingOperator before reaching a CallbackObserver.
 */
package com.sp.sdk.activity.eVoucher;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.sdk.R;
import com.sp.sdk.SPSession;
import com.sp.sdk.activity.ScanActivity;
import com.sp.sdk.bean.response.EVoucher;
import com.sp.sdk.http.RetrofitClient;
import com.sp.sdk.rxjava.ErrorHandlingOperator;
import com.sp.sdk.rxjava.ResponseOperator;
import com.sp.sdk.rxjava.RxSchedulers;
import com.sp.sdk.view.SPTitleView;

import base.BaseSdkActivity;
import base.CallbackObserver;

import voucher.VoucherListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyEVoucherActivity extends BaseSdkActivity {
    private VoucherListAdapter adapter;
    /**
     * Registered as a field initializer, so registration happens before the activity starts, which
     * AndroidX requires. The callback uses adapter, which init sets before it wires the button
     * that launches the scan.
     */
    private final ActivityResultLauncher<Intent> scanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // A voucher is looked up only when all three checks pass: the result is
                        // RESULT_OK, data is present, and the "scan_result" extra is non-null.
                        // Otherwise the result is dropped.
                        String code = data.getStringExtra("scan_result");
                        if (code != null) {
                            // The redeemed voucher is inserted at position 0.
                            RetrofitClient.getApi().getEVoucherByCode(code)
                                    .lift(new ResponseOperator<>())
                                    .compose(RxSchedulers.applySchedulers())
                                    .lift(new ErrorHandlingOperator<>(MyEVoucherActivity.this))
                                    .subscribe(new CallbackObserver<>(MyEVoucherActivity.this, eVoucher -> adapter.insert(eVoucher, 0)));
                        }
                    }
                }
            });

    @Override
    public void init() {
        ((SPTitleView) findViewById(R.id.title)).setRightClick(v -> scanLauncher.launch(new Intent(this, ScanActivity.class)));

        // The adapter starts with null data; the list request below fills it through replaceAll.
        adapter = new VoucherListAdapter(null);
        RecyclerView recyclerView = findViewById(R.id.evouchers);
        recyclerView.setAdapter(adapter);

        RetrofitClient.getApi().getEVouchers(SPSession.getCouponSns())
                .lift(new ResponseOperator<>())
                .map(list -> {
                    List<EVoucher> eVouchers = new ArrayList<>();
                    for (EVoucher eVoucher : list) {
                        // Only vouchers whose coupon status is 1 are kept. For example, statuses
                        // [1, 2, 1] leave two vouchers in the list.
                        if (eVoucher.getCouponStatus() == 1) {
                            eVouchers.add(eVoucher);
                        }
                    }
                    return eVouchers;
                })
                .compose(RxSchedulers.applySchedulers())
                .lift(new ErrorHandlingOperator<>(this))
                .subscribe(new CallbackObserver<>(this, adapter::replaceAll));
    }

    @Override
    public int getLayoutId() {
        return R.layout.spsdk_activity_evoucher;
    }
}
