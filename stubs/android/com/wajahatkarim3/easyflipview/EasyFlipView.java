// Stand-in for EasyFlipView (wajahatkarim3): a FrameLayout holding a back (first) and a front (second)
// child; shows the front and flipTheView() turns the card to the other side.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {
    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(0).setVisibility(View.INVISIBLE);
    }

    public void flipTheView() {
        View back = getChildAt(0), front = getChildAt(1);
        boolean toBack = front.getVisibility() == View.VISIBLE;
        front.setVisibility(toBack ? View.INVISIBLE : View.VISIBLE);
        back.setVisibility(toBack ? View.VISIBLE : View.INVISIBLE);
    }
}
