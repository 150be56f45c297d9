/*
 * Paged payment history screen that acts as the view for HistoryPresenter. Every load passes the
 * shared query and an item offset to model.loadPage. The presenter then calls showHistory for
 * offset 0, which replaces the rows, or showMoreHistory for any other offset, which appends them.
 * After every request the presenter calls hideRefreshing.
 */
package com.sp.sdk.activity.history;

import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.sdk.R;
import com.sp.sdk.activity.history.detail.PaymentDetailsActivity;
import com.sp.sdk.bean.response.HistoryResult;
import com.sp.sdk.dialog.PaymentHistoryFilterDialog;
import com.sp.sdk.view.SPTitleView;
import com.sp.sdk.view.swipy.SwipyDirection;
import com.sp.sdk.view.swipy.SwipyRefreshLayout;

import base.ActivityWithModel;

public class HistoryActivity extends ActivityWithModel<HistoryContract.HistoryPageLoader>
        implements HistoryContract.HistoryView {
    private PaymentHistoryFilterDialog filterDialog;
    private HistoryAdapter historyAdapter;
    private SwipyRefreshLayout refreshLayout;
    /**
     * One query instance is used for every load, so paging after a filter keeps the same filter
     * terms.
     */
    private final HistoryContract.HistoryQuery query = new HistoryContract.HistoryQuery();

    @Override
    public void init() {
        SPTitleView titleView = findViewById(R.id.title);
        titleView.setRightClick(v -> {
            // The filter dialog is built once, on the first tap, and reused. Its callback stores
            // the new terms and reloads from offset 0 so the filtered rows replace the old ones.
            if (filterDialog == null) {
                filterDialog = new PaymentHistoryFilterDialog(HistoryActivity.this, (carparkName, lpn, dateRange) -> {
                    query.setQuery(carparkName, lpn, dateRange);
                    model.loadPage(query, 0);
                });
            }
            filterDialog.show();
        });

        refreshLayout = findViewById(R.id.history_refresh);
        RecyclerView recyclerView = findViewById(R.id.history_records);
        historyAdapter = new HistoryAdapter(history -> {
            PaymentDetailsActivity.start(HistoryActivity.this, history.getKey(), history.getRecordType());
        });
        recyclerView.setAdapter(historyAdapter);

        // A top swipe reloads from offset 0. Any other direction loads the next page, using the
        // current row count as the offset.
        refreshLayout.setOnRefreshListener(direction -> {
            if (direction == SwipyDirection.TOP) {
                model.loadPage(query, 0);
            } else {
                // For example, with 10 rows shown the offset is 10, which the presenter turns into
                // page 2.
                model.loadPage(query, historyAdapter.getItemCount());
            }
        });

        // The first load uses the adapter's current row count as its offset.
        model.loadPage(query, historyAdapter.getItemCount());
    }

    @Override
    public Pair<Integer, HistoryContract.HistoryPageLoader> getLayoutAndModel() {
        return Pair.create(R.layout.spsdk_activity_history, new HistoryPresenter(this));
    }

    @Override
    public void showHistory(HistoryResult result) {
        historyAdapter.replaceAll(result.getData());
    }

    @Override
    public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showMoreHistory(HistoryResult result) {
        // Appends the new page after the last existing row.
        historyAdapter.insertAll(result.getData(), historyAdapter.getItemCount());
    }
}
