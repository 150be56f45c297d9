/*
 * Holds the client id and secret with the member's number, phone and mall id, all fixed at
 * construction; Serializable, so it can be written into a Bundle or any Java object stream.
 */
package com.sp.sdk;

import java.io.Serializable;

public class SPParams implements Serializable {
    private final String clientId;
    private final String clientSecret;
    private final String membershipNo;
    private final String phone;
    private final String mallId;

    public SPParams(String clientId, String clientSecret, String membershipNo, String phone, String mallId) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.membershipNo = membershipNo;
        this.phone = phone;
        this.mallId = mallId;
    }
}
