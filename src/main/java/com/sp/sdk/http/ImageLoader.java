/*
 * Loads server images with Glide, either into an ImageView or as a downloaded File passed to an
 * RxJava SingleEmitter. Two of the methods attach the same Authorization and lang headers the API
 * client sends, built from SPSession when the method is called; the other two send plain requests.
 * The methods also differ in cache use: loadImage and loadImageDirect cache on disk, while
 * loadImageNoCache skips the disk cache and uses a fresh key on each call.
 */
package com.sp.sdk.http;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.sp.sdk.R;
import com.sp.sdk.SPSession;
import com.sp.sdk.bean.response.Token;

import io.reactivex.rxjava3.core.SingleEmitter;

import java.io.File;

/**
 * 图片加载器
 * @apiNote 图片加载显示工具类
 */
public class ImageLoader {

    /**
     * Bridges Glide's callback target to a Single. Success emits the fetched file, and failure
     * emits an Exception with no message, so subscribers get no detail about the cause.
     */
    public static void downloadFile(Context context, String url, SingleEmitter<File> emitter) {
        Token token = SPSession.getToken();
        Glide.with(context).asFile()
                .load(new GlideUrl(url, new LazyHeaders.Builder()
                        .addHeader("Authorization",
                                token == null ? "bearer " : token.getTokenType() + " " + token.getAccessToken())
                        .addHeader("lang", SPSession.getLocale().getCode())
                        .build()))
                .error(R.mipmap.spsdk_pic_error)
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        emitter.onSuccess(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        emitter.onError(new Exception());
                    }

                });
    }

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(UrlConstants.AUTH_HOST + url)
                .error(R.mipmap.spsdk_pic_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadImageDirect(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url)
                .error(R.mipmap.spsdk_pic_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadImageNoCache(ImageView imageView, String url) {
        Token token = SPSession.getToken();
        // The timestamp signature gives each call its own cache key, and DiskCacheStrategy.NONE
        // skips the disk, so every call fetches the image again.
        Glide.with(imageView.getContext())
                .load(new GlideUrl(url, new LazyHeaders.Builder()
                        .addHeader("Authorization",
                                token == null ? "bearer " : token.getTokenType() + " " + token.getAccessToken())
                        .addHeader("lang", SPSession.getLocale().getCode())
                        .build()))
                .error(R.mipmap.spsdk_pic_error)
                .signature(new ObjectKey(System.currentTimeMillis()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

}
