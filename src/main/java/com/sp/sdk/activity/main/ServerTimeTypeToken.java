/*
 * Gives Gson the generic type HttpResult<String> for parsing the server-time reply.
 */
package com.sp.sdk.activity.main;

import com.google.gson.reflect.TypeToken;
import com.sp.sdk.bean.response.HttpResult;

class ServerTimeTypeToken extends TypeToken<HttpResult<String>> {

    /**
     * Holds the presenter passed to the constructor.
     */
    public final MainPresenterImpl presenter;

    public ServerTimeTypeToken(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
