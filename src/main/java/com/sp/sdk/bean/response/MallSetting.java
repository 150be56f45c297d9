/*
 * Holds mall display settings; the color code and the banner path are turned into an int color and
 * a full URL when first read.
 */
package com.sp.sdk.bean.response;

import android.graphics.Color;

public class MallSetting {
    private int primaryColor;
    private String rgbColorCode;
    private String ribbonPicUrl;
    private String title;

    public int getPrimaryColor() {
        // Zero marks a color not yet parsed, so a code that parses to 0, such as #00000000, is
        // parsed again on every call.
        if (primaryColor == 0) { // 不用每次都parse
            primaryColor = Color.parseColor(rgbColorCode);
        }

        return primaryColor;
    }

    public String getRgbColorCode() {
        return rgbColorCode;
    }

    public String getRibbonPicUrl() {
        // A path like img/a.png becomes /img/a.png with the fixed server origin in front; the
        // result is stored back, so later calls skip this step.
        if (!ribbonPicUrl.startsWith("http")) {
            if (!ribbonPicUrl.startsWith("/")) {
                ribbonPicUrl = "/" + ribbonPicUrl;
            }
            ribbonPicUrl = "https://server.example:8800" + ribbonPicUrl;
        }

        return ribbonPicUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setRgbColorCode(String rgbColorCode) {
        this.rgbColorCode = rgbColorCode;
    }

    public void setRibbonPicUrl(String ribbonPicUrl) {
        this.ribbonPicUrl = ribbonPicUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
