/*
 * Lets the user pick one e-voucher from a list and returns it through a ResultCallback. Showing
 * the dialog fetches vouchers for the session's coupon Sns while the list is empty and keeps those
 * with status 1, and selectVoucher can insert one at the top. The adapter holds the list and each
 * voucher's checked flag. The row-click callback keeps at most one voucher checked, and the next
 * button returns the checked one.
 */
package com.sp.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.ActivityHost;
import base.BaseAdapter;
import base.CallbackObserver;
import base.ResultCallback;
import base.Task;

import com.sp.sdk.R;
import com.sp.sdk.SPSession;
import com.sp.sdk.bean.response.EVoucher;
import com.sp.sdk.http.RetrofitClient;
import com.sp.sdk.rxjava.ErrorHandlingOperator;
import com.sp.sdk.rxjava.ResponseOperator;
import com.sp.sdk.rxjava.RxSchedulers;
import com.sp.sdk.utils.DateUtils;
import com.sp.sdk.utils.DisplayUtils;
import com.sp.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EVoucherDialog extends Dialog {
    private final EVoucherAdapter adapter;
    private final ActivityHost owner;

    public EVoucherDialog(ActivityHost owner, ResultCallback<EVoucher> resultCallback, Task scanEVoucherSucTask) {
        super(owner.getBaseActivity(), R.style.spsdk_alert_dialog);
        Context context = owner.getBaseActivity();
        this.owner = owner;
        View view = LayoutInflater.from(context)
                .inflate(R.layout.spsdk_dialog_evouchers, null);
        // Nearly screen-wide (less 60dp) and half the screen height, whatever the number of
        // vouchers.
        setContentView(view, new ViewGroup.LayoutParams(DisplayUtils.screenWidth(context) -
                DisplayUtils.dpToPx(context, 60), DisplayUtils.screenHeight(context) / 2));

        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
        // Tapping the checked voucher unchecks it, leaving none checked; tapping any other voucher
        // checks it and unchecks the rest. Example: with A checked, tapping B leaves only B
        // checked, and tapping B again leaves none.
        adapter = new EVoucherAdapter(new ResultCallback<EVoucher>() {

            @Override
            public void onResult(EVoucher result) {
                if (result.getChecked()) {
                    result.setChecked(false);
                } else {
                    // update clicked
                    for (EVoucher voucher : adapter.getItems()) {
                        // Compares by reference, so only the exact instance that was tapped gets
                        // checked.
                        voucher.setChecked(result == voucher);
                    }
                }
                adapter.notifyDataSetChanged();
            }

        });
        RecyclerView recyclerView = findViewById(R.id.evouchers);
        recyclerView.setAdapter(adapter);
        // Returns the first checked voucher, dismissing before the callback runs; with none
        // checked it shows a hint and the dialog stays open.
        findViewById(R.id.dialog_alert_next).setOnClickListener(v -> {
            for (EVoucher voucher : adapter.getItems()) {
                if (voucher.getChecked()) {
                    dismiss();
                    resultCallback.onResult(voucher);
                    return;
                }
            }
            ToastUtils.show(context, R.string.spsdk_select_an_e_voucher);
        });
        // Only starts the scan task; the dialog stays open.
        findViewById(R.id.dialog_scan).setOnClickListener(v -> {
            // go scan
            scanEVoucherSucTask.execute();
        });
    }

    public void selectVoucher(EVoucher voucher) {
        adapter.selectVoucher(voucher);
    }

    @Override
    public void show() {
        super.show();
        // load the e-vouchers when the list is still empty
        if (adapter.getItems().isEmpty() && !TextUtils.isEmpty(SPSession.getCouponSns())) {
            RetrofitClient.getApi().getEVouchers(SPSession.getCouponSns())
                    .lift(new ResponseOperator<>())
                    .map(list -> {
                        List<EVoucher> couponList = new ArrayList<>();
                        for (EVoucher item : list) {
                            // Keeps only vouchers whose status is 1, the same test selectVoucher
                            // applies before inserting.
                            if (item.getCouponStatus() == 1) {
                                couponList.add(item);
                            }
                        }
                        return couponList;
                    })
                    .compose(RxSchedulers.ioToMain())
                    .lift(new ErrorHandlingOperator<>(owner))
                    .subscribe(new CallbackObserver<List<EVoucher>>(owner, result -> {
                        // The filtered list replaces the adapter's items, and nothing here checks
                        // any of them, so the user must still pick one.
                        adapter.replaceAll(result);
                    }));
        }
    }

    public static class EVoucherAdapter extends BaseAdapter<EVoucher, ResultCallback<EVoucher>> {

        public EVoucherAdapter(ResultCallback<EVoucher> resultCallback) {
            super(resultCallback);
        }

        @Override
        public ViewHolder<EVoucher, ResultCallback<EVoucher>> onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.spsdk_item_evoucher_select, parent, false);
            return new EVoucherViewHolder(view);
        }

        /**
         * Does nothing for a voucher with a null couponSn or a status other than 1, or one whose
         * couponSn matches a listed item. Otherwise it unchecks every item, checks the new voucher
         * and puts it first. Example: [A checked, B] plus C becomes [C checked, A, B].
         */
        public void selectVoucher(EVoucher voucher) {
            if (voucher.getCouponSn() == null || voucher.getCouponStatus() != 1) {
                return;
            }
            // avoid duplicated
            for (EVoucher item : items) {
                if (voucher.getCouponSn().equals(item.getCouponSn())) {
                    return;
                }
            }
            // update clicked
            for (EVoucher item : items) {
                item.setChecked(false);
            }
            voucher.setChecked(true);
            items.add(0, voucher);
            notifyDataSetChanged();
        }

    }

    public static class EVoucherViewHolder extends BaseAdapter.ViewHolder<EVoucher, ResultCallback<EVoucher>> {
        private final TextView expireDateView;
        private final TextView barCodeView;
        private final TextView titleView;
        private final ImageView barCodeImage;
        private final ImageView checkImage;
        private final ViewGroup layoutView;

        public EVoucherViewHolder(View itemView) {
            super(itemView);
            checkImage = itemView.findViewById(R.id.check);
            layoutView = itemView.findViewById(R.id.layout);
            titleView = itemView.findViewById(R.id.title);
            barCodeImage = itemView.findViewById(R.id.barCodeImg);
            barCodeView = itemView.findViewById(R.id.barCode);
            expireDateView = itemView.findViewById(R.id.expireDate);
            expireDateView.setTextSize(12);
        }

        @Override
        public void bind(EVoucher item, ResultCallback<EVoucher> resultCallback) {
            titleView.setText(item.getCouponTypeName());
            barCodeView.setText(item.getCouponSeriNo());
            // The expiry value is parsed with the yyyyMMddHHmmss pattern and shown as dd/MM/yyyy,
            // dropping the time of day.
            expireDateView.setText(context.getString(R.string.spsdk_expiry_date_,
                    DateUtils.convertDate(item.getExpiryDate(), "yyyyMMddHHmmss", "dd/MM/yyyy")));
            // The check mark and the row layout get the same selected state, so both follow the
            // checked flag on every bind.
            if (item.getChecked()) {
                checkImage.setSelected(true);
                layoutView.setSelected(true);
            } else {
                checkImage.setSelected(false);
                layoutView.setSelected(false);
            }
            itemView.setOnClickListener(v -> resultCallback.onResult(item));
        }

    }

}
