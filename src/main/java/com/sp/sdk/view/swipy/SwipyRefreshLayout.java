package com.sp.sdk.view.swipy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh layout whose listener is told the direction of the pull (from the top here).
 */
public class SwipyRefreshLayout extends SwipeRefreshLayout {

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(() -> listener.onRefresh(SwipyDirection.TOP));
    }

    public interface OnRefreshListener {
        void onRefresh(SwipyDirection direction);
    }
}
