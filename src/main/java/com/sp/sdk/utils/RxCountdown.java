/*
 * Delegates to TimerUtils.countdown, which emits the remaining seconds down to zero on the main
 * thread.
 */
package com.sp.sdk.utils;

import io.reactivex.rxjava3.core.Observable;

public class RxCountdown {
    public static Observable<Long> countdown(long seconds) {
        return TimerUtils.countdown(seconds);
    }
}
