/*
 * Maps a JSON response body to a Boolean success flag.
 */
package com.belbera.malls.api

import io.reactivex.functions.Function
import org.json.JSONObject

object VerifySmsResultMapper : Function<String, Boolean> {
    override fun apply(t: String): Boolean {
        val jsonObject = JSONObject(t)
        // True only when "message" equals "success"; if the key is missing or the input is not
        // JSON, JSONException is thrown.
        return jsonObject.getString("message") == "success"
    }
}
