// Stand-in for BGAQRCode's ScanBoxView: the overlay of the scanner view, here showing the tip text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.widget.TextView;

public class ScanBoxView extends TextView {
    public ScanBoxView(Context context) {
        super(context);
    }

    public void setTipText(String tipText) {
        setText(tipText);
    }
}
