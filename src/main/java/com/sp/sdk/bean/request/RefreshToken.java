/*
 * Request object pairing a refresh token with the SPParams that go with it; both are set once.
 */
package com.sp.sdk.bean.request;

import com.sp.sdk.SPParams;

public class RefreshToken {
    private final String refreshToken;
    private final SPParams params;

    public RefreshToken(String refreshToken, SPParams params) {
        this.refreshToken = refreshToken;
        this.params = params;
    }
}
