/*
 * Wraps one batch of History records with a total count; total is stored on its own and need not
 * equal data.size().
 */
package com.sp.sdk.bean.response;

import java.util.List;

public class HistoryResult {
    private List<History> data;
    private int total;

    public List<History> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<History> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
