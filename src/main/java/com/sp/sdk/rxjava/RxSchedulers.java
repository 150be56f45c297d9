/*
 * Applied with compose, it subscribes upstream on the io scheduler and delivers results on the
 * Android main thread; ioToMain returns the same transformer.
 */
package com.sp.sdk.rxjava;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxSchedulers {
    public static <T> SingleTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> SingleTransformer<T, T> ioToMain() {
        return applySchedulers();
    }
}
