package com.belbera.malls.widget.rxjava

import io.reactivex.Flowable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

import timber.log.Timber

class FlowableRetryWithDelay(
    private val retryIdentifier: String,
    private val maxRetries: Int,
    private val retryDelayMillis: Long
) : Function<Flowable<out Throwable>, Flowable<*>> {

    /**
     * This count is never reset, so one instance shares it across every subscription it is used
     * with.
     */
    private var retryCount: Int = 0

    @Suppress("RedundantSamConstructor")
    /**
     * @throws NullPointerException if [attempts] is null.
     * @return a Flowable that emits after [Flowable.timer] or fails with [Flowable.error].
     */
    override fun apply(attempts: Flowable<out Throwable>): Flowable<*> {
        return attempts.flatMap { inThrowable ->
            Timber.d("retryIdentifier $retryIdentifier | maxRetries $maxRetries | retryCount $retryCount")
            // The count rises before the check, so maxRetries 3 means two delayed retries and the
            // third error is passed on.
            retryCount++
            if (retryCount < maxRetries) {
                Flowable.timer(retryDelayMillis, TimeUnit.MILLISECONDS)
            } else {
                // Max retries hit. Just pass the error along.
                Timber.d("Give up >>> throw error directly")
                Flowable.error<Throwable>(inThrowable)
            }
        }
    }
}
