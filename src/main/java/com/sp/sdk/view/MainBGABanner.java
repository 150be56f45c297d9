/*
 * Extends the BGABanner carousel with previous and next navigation that wraps around. It also
 * forces the banner's height to 9/20 of the width it is given.
 */
package com.sp.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

public class MainBGABanner extends BGABanner {
    public MainBGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Wraps from the first item to the last: at item 0 of 5 items, the new position is 4.
     */
    public void selectPrevious() {
        int previousPosition = this.getCurrentItem() - 1;
        if (previousPosition < 0) {
            previousPosition = this.getItemCount() - 1;
        }

        setCurrentItem(previousPosition);
    }

    /**
     * Wraps from the last item to the first: at item 4 of 5 items, the new position is 0.
     */
    public void selectNext() {
        int nextPosition = this.getCurrentItem() + 1;
        if (nextPosition > this.getItemCount() - 1) {
            nextPosition = 0;
        }

        setCurrentItem(nextPosition);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Height is forced EXACTLY to width × 0.45, rounded by adding 0.5 before truncating. For
        // width 1002 that is 450.9 + 0.5 = 451.4, which becomes 451.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (width * (9.0 / 20) + 0.5),
                MeasureSpec.EXACTLY));
    }
}
