/*
 * Two-button bottom bar whose behaviour depends on two flags, editing and confirming. The right
 * button first enters edit mode, and later confirms or cancels depending on those flags. The left
 * button calls one of two listeners chosen by confirming. enterConfirmMode and showConfirmOnly set
 * confirming from outside. reset clears both flags and restores the texts read from XML and the
 * primary colour. Each public listener field must be assigned before a click reaches its branch.
 */
package com.sp.sdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.sp.sdk.R;

public class SPBottomMenuView extends LinearLayout {
    public View.OnClickListener leftClickListener;
    public View.OnClickListener editListener;
    public View.OnClickListener cancelListener;
    public View.OnClickListener confirmListener;
    public View.OnClickListener confirmLeftClickListener;

    private final CharSequence leftText;
    private final CharSequence rightText;
    private final SPButtonView leftButton;
    private final SPButtonView rightButton;
    /**
     * editing and confirming together decide what the right button does, as laid out in its click
     * handler below.
     */
    private boolean editing;
    private boolean confirming;

    public SPBottomMenuView(Context context) {
        this(context, null);
    }

    public SPBottomMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SPBottomMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.spsdk_view_bottom_menu, this);

        TypedArray dynamicPayTypeAttr = context
                .obtainStyledAttributes(attrs, R.styleable.SPBottomMenuView, defStyleAttr, 0);
        leftText = dynamicPayTypeAttr.getText(R.styleable.SPBottomMenuView_spsdk_leftText);
        rightText = dynamicPayTypeAttr.getText(R.styleable.SPBottomMenuView_spsdk_rightText);
        dynamicPayTypeAttr.recycle();

        this.leftButton = findViewById(R.id.left);
        this.rightButton = findViewById(R.id.right);

        this.leftButton.setText(leftText);
        this.rightButton.setText(rightText);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);

        // The listener is picked when the click happens, so changing confirming later changes
        // which one runs.
        this.leftButton.setOnClickListener(v -> (confirming ? confirmLeftClickListener : leftClickListener).onClick(v));

        this.rightButton.setOnClickListener(v -> {
            // Editing and confirming: this runs confirmListener and clears confirming, but editing
            // stays true and the left button stays hidden.
            if (editing && confirming) {
                confirmListener.onClick(v);
                confirming = false;
                leftButton.setVisibility(GONE);
            } else if (!editing && !confirming) {
                editing = true;
                leftButton.setVisibility(GONE);
                rightButton.setText(R.string.spsdk_cancel);
                rightButton.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.spsdk_color_green));
                editListener.onClick(v);
            } else {
                cancelListener.onClick(v);
                reset();
            }
        });
    }

    public void reset() {
        this.confirming = false;
        this.editing = false;
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText(leftText);
        rightButton.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.spsdk_primary_color));
        rightButton.setText(rightText);
    }

    /**
     * Leaves editing untouched. Called while editing, it makes the next right-button click take
     * the confirm branch.
     */
    public void enterConfirmMode() {
        leftButton.setText(R.string.spsdk_confirm);
        this.confirming = true;
        rightButton.setText(R.string.spsdk_cancel);
        rightButton.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.spsdk_color_green));
    }

    /**
     * Unlike enterConfirmMode, this makes the left button visible and leaves the right button's
     * text and colour unchanged.
     */
    public void showConfirmOnly() {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText(R.string.spsdk_confirm);
        this.confirming = true;
    }

    public void setEditVisible(boolean is) {
        rightButton.setVisibility(is ? View.VISIBLE : View.GONE);
    }
}
