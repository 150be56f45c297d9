/*
 * Card-styled button that inflates a layout holding one text label. It takes its text, text size,
 * background colour and corner radius from XML attributes, with defaults for each. The background
 * colour is kept so setEnabled can switch between it and gray. Both setText overloads only update
 * the inner label.
 */
package com.sp.sdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.sp.sdk.R;
import com.sp.sdk.utils.DisplayUtils;

public class SPButtonView extends CardView {
    private final TextView label;
    /**
     * This is the background colour from XML, or the primary colour by default. setEnabled(true)
     * restores it.
     */
    private final int normalColor;

    public SPButtonView(Context context) {
        this(context, null);
    }

    public SPButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SPButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.spsdk_view_card_button, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SPButtonView, defStyleAttr, 0);
        this.label = findViewById(R.id.card_text);
        this.label.setText(typedArray.getText(R.styleable.SPButtonView_spsdk_cardText));
        // The size attribute is read in pixels, and the default is 14sp converted to pixels with
        // the display metrics. The size is then applied as COMPLEX_UNIT_PX so it is not scaled a
        // second time.
        this.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.SPButtonView_android_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics())));

        //设置按钮的背景
        this.normalColor = typedArray.getColor(R.styleable.SPButtonView_android_background,
                ContextCompat.getColor(getContext(), R.color.spsdk_primary_color));
        setCardBackgroundColor(normalColor);
        //设置圆角
        setRadius(typedArray.getDimension(R.styleable.CardView_cardCornerRadius,
                context.getResources().getDimension(R.dimen.spsdk_dp_20)));

        // Recycle only after the last attribute read, because a TypedArray must not be used after
        // recycle.
        typedArray.recycle();

        //设置立体感
        setCardElevation(context.getResources().getDimension(R.dimen.spsdk_dp_5));

        //设置最小宽度
        setMinimumWidth(DisplayUtils.screenWidth(context) / 4);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled shows gray. Enabling restores normalColor from construction, which replaces any
        // colour set later through setCardBackgroundColor, such as the green used by
        // SPBottomMenuView.
        setCardBackgroundColor(enabled ? normalColor :
                ContextCompat.getColor(getContext(), R.color.spsdk_color_gray2));
    }

    public void setText(@StringRes int textResId) {
        label.setText(textResId);
    }

    public void setText(CharSequence text) {
        label.setText(text);
    }
}
