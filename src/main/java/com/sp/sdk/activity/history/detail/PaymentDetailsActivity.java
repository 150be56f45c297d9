/*
 * Shows the payments behind one history record and lets the user open a receipt for any of them.
 * The record key and record type arrive as intent extras set by start. Hourly records load a list
 * of details; other records load a single detail. Either way, the result fills the adapter and the
 * total line. Tapping an amount calls showReceipt, which hides the list views and pushes a
 * ReceiptFragment onto the back stack. onBackPressed pops it and restores the list views once the
 * stack is empty.
 */
package com.sp.sdk.activity.history.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.sdk.R;
import com.sp.sdk.bean.response.History;
import com.sp.sdk.bean.response.HistoryDetail;
import com.sp.sdk.http.RetrofitClient;
import com.sp.sdk.rxjava.ErrorHandlingOperator;
import com.sp.sdk.rxjava.ResponseOperator;
import com.sp.sdk.rxjava.RxSchedulers;
import com.sp.sdk.view.SPTitleView;

import base.ActivityHost;
import base.BaseSdkActivity;
import base.CallbackObserver;

import java.util.List;
import java.util.Locale;

/**
 * Implements ActivityHost so it can host ReceiptFragment, whose base class is typed on
 * ActivityHost.
 */
public class PaymentDetailsActivity extends BaseSdkActivity implements ActivityHost {
    private static final String EXTRA_KEY = "key";
    private static final String EXTRA_RECORD_TYPE = "recordType";

    /**
     * Entry point for this screen. init reads the two extras back under the same keys.
     */
    public static void start(Context context, String key, int recordType) {
        context.startActivity(new Intent(context, PaymentDetailsActivity.class)
                .putExtra(EXTRA_KEY, key)
                .putExtra(EXTRA_RECORD_TYPE, recordType));
    }

    private SPTitleView titleView;
    private ViewGroup headerLayout;
    private RecyclerView recyclerView;
    private TextView totalAmountView;
    private ViewGroup pagerLayout;
    /**
     * Kept as a field because showReceipt passes it on to ReceiptFragment, long after init has
     * read it.
     */
    private int recordType;
    private PaymentDetailAdapter adapter;

    /**
     * Clears the title and swaps the header, list and total for pager_layout. Each call adds a new
     * fragment and a new back-stack entry, both under ReceiptFragment.FRAGMENT_TAG.
     */
    private void showReceipt(long id) {
        titleView.setTitle("");
        headerLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        totalAmountView.setVisibility(View.GONE);
        pagerLayout.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.pager_container, ReceiptFragment.newInstance(id, recordType), ReceiptFragment.FRAGMENT_TAG)
                .addToBackStack(ReceiptFragment.FRAGMENT_TAG)
                .commit();
    }

    /**
     * Sums the amounts as doubles, then formats the result. For example, 10.0 and 5.5 give "HK$
     * 15.50", and an empty list gives "HK$ 0.00".
     */
    private String calculateTotal(List<HistoryDetail> details) {
        double total = 0;
        for (HistoryDetail detail : details) {
            total += detail.getPaymentAmount();
        }
        return String.format(Locale.getDefault(), "HK$ %.2f", total);
    }

    @Override
    public BaseSdkActivity getBaseActivity() {
        return this;
    }

    @Override
    public void init() {
        titleView = findViewById(R.id.title);
        headerLayout = findViewById(R.id.header);
        recyclerView = findViewById(R.id.history_details);
        totalAmountView = findViewById(R.id.total_amount);
        pagerLayout = findViewById(R.id.pager_layout);
        titleView.setBackClickListener(v -> onBackPressed());
        adapter = new PaymentDetailAdapter(detail -> showReceipt(detail.getId()));
        recyclerView.setAdapter(adapter);
        String key = getIntent().getStringExtra(EXTRA_KEY);
        // The record type defaults to 0 when the extra is absent.
        recordType = getIntent().getIntExtra(EXTRA_RECORD_TYPE, 0);
        // Hourly records use the list endpoint and a summed total. Every other type uses the
        // single-detail endpoint.
        if (recordType == History.RECORD_TYPE_HOURLY) {
            RetrofitClient.getApi()
                    .getHistoryDetailList(key)
                    .lift(new ResponseOperator<>())
                    .compose(RxSchedulers.applySchedulers())
                    .lift(new ErrorHandlingOperator<>(this))
                    .subscribe(new CallbackObserver<>(this, details -> {
                        adapter.replaceAll(details);
                        totalAmountView.setText(getString(R.string.spsdk_total_amount, calculateTotal(details)));
                    }));
        } else {
            RetrofitClient.getApi()
                    .getHistoryDetail(key)
                    .lift(new ResponseOperator<>())
                    .compose(RxSchedulers.applySchedulers())
                    .lift(new ErrorHandlingOperator<>(this))
                    .subscribe(new CallbackObserver<>(this, detail -> {
                        // The single detail is appended with add, and the total line shows just
                        // its own amount.
                        adapter.add(detail);
                        totalAmountView.setText(getString(R.string.spsdk_total_amount, String.format(Locale.getDefault(), "HK$ %.2f", detail.getPaymentAmount())));
                    }));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.spsdk_activity_history_detail;
    }

    @Override
    public void onBackPressed() {
        // popBackStackImmediate returns true only when it removed an entry. The list views and
        // title are restored only once no receipt entries remain. When nothing was popped, the
        // default back behaviour runs instead.
        if (getSupportFragmentManager().popBackStackImmediate()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                // Restores the title that showReceipt cleared.
                titleView.setTitle(getString(R.string.spsdk_payment_details));
                headerLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                totalAmountView.setVisibility(View.VISIBLE);
                pagerLayout.setVisibility(View.GONE);
            }
        } else {
            super.onBackPressed();
        }
    }
}
