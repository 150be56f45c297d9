/*
 * Contract between the history screen and its presenter. The view receives a first page or a
 * further page and can stop its refresh indicator. The loader fetches a page at an item offset.
 * HistoryQuery carries the filter terms shared by both.
 */
package com.sp.sdk.activity.history;

import com.sp.sdk.bean.response.HistoryResult;

import base.BaseView;
import base.MvpPresenter;

public interface HistoryContract {
    interface HistoryView extends BaseView {
        void showHistory(HistoryResult result);

        void hideRefreshing();

        void showMoreHistory(HistoryResult result);
    }

    interface HistoryPageLoader extends MvpPresenter {
        void loadPage(HistoryQuery query, int offset);
    }

    /**
     * All three filter terms start as empty strings, so an unfiltered query sends empty values
     * rather than null.
     */
    class HistoryQuery {
        private String dateRange = "";
        private String lpn = "";
        private String carparkName = "";

        public String getLpn() {
            return lpn;
        }

        /**
         * Replaces all three terms together. The parameter order is carparkName, lpn, dateRange,
         * which differs from the order the fields are declared in.
         */
        public void setQuery(String carparkName, String lpn, String dateRange) {
            this.carparkName = carparkName;
            this.lpn = lpn;
            this.dateRange = dateRange;
        }

        public String getCarparkName() {
            return carparkName;
        }

        public String getDateRange() {
            return dateRange;
        }
    }
}
