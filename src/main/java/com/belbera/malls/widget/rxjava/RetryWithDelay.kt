package com.belbera.malls.widget.rxjava

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

import timber.log.Timber

class RetryWithDelay(
    private val retryIdentifier: String,
    private val maxRetries: Int,
    private val retryDelayMillis: Long
) : Function<Observable<out Throwable>, Observable<*>> {

    /**
     * This count is never reset. Reusing one instance across subscriptions carries earlier
     * failures into later ones.
     */
    private var retryCount: Int = 0

    @Suppress("RedundantSamConstructor")
    /**
     * @throws NullPointerException if [attempts] is null.
     * @return an Observable that emits after [Observable.timer] or fails with [Observable.error].
     */
    override fun apply(attempts: Observable<out Throwable>): Observable<*> {
        return attempts.flatMap(
            Function<Throwable, Observable<*>> { inThrowable ->
                Timber.d("retryIdentifier $retryIdentifier | maxRetries $maxRetries | retryCount $retryCount")
                // Incrementing before the check allows maxRetries - 1 retries, so a maxRetries of
                // 1 or less never retries.
                retryCount++
                if (retryCount < maxRetries) {
                    Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS)
                } else {
                    // Max retries hit. Just pass the error along.
                    Timber.d("Give up >>> throw error directly")
                    Observable.error<Throwable>(inThrowable)
                }
            }
        )
    }
}
