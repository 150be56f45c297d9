package com.sp.sdk.bean.response;

public class Token {
    private String accessToken;
    private String tokenType;
    private String refreshToken;
    /** Seconds the token lives, as sent by the server. */
    private long expiresIn;
    /** Server time in seconds when it expires; set locally. */
    private long expireTime;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
