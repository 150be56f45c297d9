/*
 * Response item carrying only a thumbnail id, exposed read-only.
 */
package com.sp.sdk.bean.response;

public class Banner {
    private String thumbnailId;

    public String getThumbnailId() {
        return thumbnailId;
    }
}
