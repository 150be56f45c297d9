/*
 * Title bar with a back icon, a title text and a right icon, inflated from a layout. By default,
 * back finishes the hosting Activity. The title and right icon come from XML, and most setters
 * return this so calls can be chained, for example setTitle(t).setRightIcon(i). It implements
 * SettingsCache.SettingCallback but does not register itself.
 */
package com.sp.sdk.view;

import app.core.SettingsCache;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.sp.sdk.R;
import com.sp.sdk.bean.response.MallSetting;

public class SPTitleView extends FrameLayout implements SettingsCache.SettingCallback {
    private AppCompatImageView backButton;
    private AppCompatImageView rightButton;
    private TextView titleView;

    public SPTitleView(Context context) {
        this(context, null);
    }

    public SPTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SPTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.spsdk_view_title, this, true);
        backButton = findViewById(R.id.title_back);
        rightButton = findViewById(R.id.title_right);
        titleView = findViewById(R.id.title_text);
        // The context is cast to Activity only when back is tapped, so a context that is not an
        // Activity fails at that moment, not at construction. setBackClickListener replaces this
        // default.
        backButton.setOnClickListener(v -> ((Activity) context).finish());

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SPTitleView, defStyleAttr, 0);
        titleView.setText(typedArray.getText(R.styleable.SPTitleView_spsdk_title));
        // The right icon is always made visible. Without spsdk_title_icon the resource id is 0,
        // which leaves the image empty.
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(typedArray.getResourceId(R.styleable.SPTitleView_spsdk_title_icon, 0));
        typedArray.recycle();
    }

    public SPTitleView setBackIcon(int icon) {
        backButton.setImageResource(icon);
        return this;
    }

    public SPTitleView setBackClickListener(View.OnClickListener onClickListener) {
        backButton.setOnClickListener(onClickListener);
        return this;
    }

    public SPTitleView setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public SPTitleView setRightIcon(int icon) {
        rightButton.setImageResource(icon);
        return this;
    }

    /**
     * Expects one of View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public SPTitleView setRightVisibility(int visibility) {
        rightButton.setVisibility(visibility);
        return this;
    }

    @Override
    public void onSettingReceived(MallSetting setting) {

    }

    public SPTitleView setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    /**
     * Returns void, so unlike the other setters it ends a chain of calls.
     */
    public void setRightClick(OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }
}
