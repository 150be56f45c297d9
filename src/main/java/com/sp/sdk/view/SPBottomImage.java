/*
 * Shows the ribbon picture from the mall settings, stretched to fill the view and raised with a
 * large elevation. The constructor registers the view with the shared SettingsCache. When a
 * MallSetting arrives, Glide loads its ribbon picture URL into this view.
 */
package com.sp.sdk.view;

import app.core.SettingsCache;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sp.sdk.bean.response.MallSetting;
import com.sp.sdk.utils.DisplayUtils;

public class SPBottomImage extends AppCompatImageView implements SettingsCache.SettingCallback {

    public SPBottomImage(Context context) {
        this(context, null);
    }

    public SPBottomImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SPBottomImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setElevation(DisplayUtils.dpToPx(context, 1000));
        setScaleType(ImageView.ScaleType.FIT_XY);
        SettingsCache.getInstance().addCallback(this);
    }

    @Override
    public void onSettingReceived(MallSetting setting) {
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, so a
        // later load of the same URL can be served from the disk cache.
        Glide.with(getContext())
                .load(setting.getRibbonPicUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(this);
    }
}
