package com.sp.sdk.view.swipy;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sp.sdk.R;

/**
 * Pull-to-refresh layout whose listener is told the direction of the pull: from the top and, with
 * spsdk_direction="both", from the bottom (the list at its end, pulled up further).
 */
public class SwipyRefreshLayout extends SwipeRefreshLayout {
    private final boolean both;
    private OnRefreshListener listener;
    /** How far the list has been pulled up past its end in the current touch scroll. */
    private int pulledUp;

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwipyRefreshLayout);
        both = typedArray.getInt(R.styleable.SwipyRefreshLayout_spsdk_direction, 0) == 1;
        typedArray.recycle();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        super.setOnRefreshListener(() -> listener.onRefresh(SwipyDirection.TOP));
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        if (both && type == ViewCompat.TYPE_TOUCH && dyUnconsumed > 0) {
            pulledUp += dyUnconsumed;
        }
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        // A pull up as long as the spinner's travel from the top counts as a pull from the bottom.
        if (pulledUp > getProgressViewEndOffset() && listener != null && !isRefreshing()) {
            setRefreshing(true);
            listener.onRefresh(SwipyDirection.BOTTOM);
        }
        pulledUp = 0;
    }

    public interface OnRefreshListener {
        void onRefresh(SwipyDirection direction);
    }
}
