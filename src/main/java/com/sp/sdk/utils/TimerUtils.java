/*
 * Wraps RxJava timers: a one-shot delay in milliseconds and a once-a-second countdown delivered on
 * Android's main thread.
 */
package com.sp.sdk.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.TimeUnit;

public class TimerUtils {
    public static Single<Long> delay(long millis) {
        return Single.timer(millis, TimeUnit.MILLISECONDS);
    }

    /** Emits seconds, seconds - 1, ..., 0, one a second, on the main thread. */
    public static Observable<Long> countdown(long seconds) {
        // With seconds 3, intervalRange emits 0, 1, 2, 3 (a count of seconds + 1, the first one at
        // once), and the map turns these into 3, 2, 1, 0.
        return Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS)
                .map(i -> seconds - i)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
