/*
 * Maps any response string to true without reading or parsing it.
 */
package com.belbera.malls.api

import io.reactivex.functions.Function

object ResendSmsResultMapper : Function<String, Boolean> {
    override fun apply(t: String): Boolean {
        return true
    }
}
