/*
 * Agreement row made of a check icon, a star marker and a hint text, inflated from a layout.
 * Tapping the view flips the agreed flag and shows it as the icon's selected state, and isAgreed
 * reports the flag. setEnabled passes the enabled state to the icon and colours or grays the star
 * and hint. The view starts disabled.
 */
package com.sp.sdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sp.sdk.R;

public class SPReadAgreeView extends FrameLayout {
    private final ImageView checkIcon;
    private final TextView starView;
    private final TextView hintView;

    /**
     * Starts from the spsdk_agreeCheck attribute, or false when it is absent. After that, only a
     * tap changes it.
     */
    private boolean agreed;

    public SPReadAgreeView(Context context) {
        this(context, null);
    }

    public SPReadAgreeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SPReadAgreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.spsdk_view_read_agree, this, true);

        checkIcon = findViewById(R.id.read_agree_check);
        starView = findViewById(R.id.read_agree_star);
        hintView = findViewById(R.id.read_agree_hint);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SPReadAgreeView, defStyleAttr, 0);
        agreed = typedArray.getBoolean(R.styleable.SPReadAgreeView_spsdk_agreeCheck, false);
        String hintText = typedArray.getString(R.styleable.SPReadAgreeView_android_text);
        // Puts a run of spaces in front of the hint, leaving blank room at the start of the text.
        // A missing attribute gives only the spaces.
        hintView.setText(String.format("             %s", hintText != null ? hintText : ""));
        typedArray.recycle();
        // Starting disabled makes the star and hint gray. While the view is disabled, taps do not
        // reach the click listener, so agreed cannot change.
        setEnabled(false);
        checkIcon.setSelected(agreed);
        // agreed ^= true flips the flag and yields the new value. For example, false becomes true
        // and the icon becomes selected.
        setOnClickListener(v -> checkIcon.setSelected(agreed ^= true));
    }

    public boolean isAgreed() {
        return agreed;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        checkIcon.setEnabled(enabled);
        if (enabled) {
            starView.setTextColor(ContextCompat.getColor(getContext(), R.color.spsdk_color_red));
            hintView.setTextColor(ContextCompat.getColor(getContext(), R.color.spsdk_main_color));
        } else {
            int gray = ContextCompat.getColor(getContext(), R.color.spsdk_color_gray2);
            starView.setTextColor(gray);
            hintView.setTextColor(gray);
        }
    }
}
