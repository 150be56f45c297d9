/*
 * Loads one page of payment history for the view. It sends the query's three filter terms, a page
 * number and a page size of 10. Results from offset 0 go to showHistory, and results from any
 * other offset go to showMoreHistory. doFinally calls hideRefreshing whether the request succeeds
 * or fails.
 */
package com.sp.sdk.activity.history;

import com.sp.sdk.http.RetrofitClient;
import com.sp.sdk.rxjava.ResponseOperator;
import com.sp.sdk.rxjava.RxSchedulers;

import base.BasePresenter;
import base.CallbackObserver;

public class HistoryPresenter extends BasePresenter<HistoryContract.HistoryView> implements HistoryContract.HistoryPageLoader {
    private static final int PAGE_SIZE = 10;

    public HistoryPresenter(HistoryContract.HistoryView view) {
        super(view);
    }

    /**
     * The page number rounds the offset up to a whole page. Offset 0 gives (0+9)/10+1 = 1, offset
     * 10 gives 19/10+1 = 2, and offset 15 gives 24/10+1 = 3. The last two request arguments are
     * always empty strings.
     */
    @Override
    public void loadPage(HistoryContract.HistoryQuery query, int offset) {
        // the item offset is turned into a 1-based page number
        RetrofitClient.getApi()
                .queryHistory(query.getCarparkName(), query.getLpn(), query.getDateRange(), (offset + PAGE_SIZE - 1) / PAGE_SIZE + 1, PAGE_SIZE, "", "")
                .lift(new ResponseOperator<>())
                .compose(RxSchedulers.applySchedulers())
                .doFinally(view::hideRefreshing)
                .subscribe(new CallbackObserver<>(view, offset == 0 ? view::showHistory : view::showMoreHistory));
    }
}
