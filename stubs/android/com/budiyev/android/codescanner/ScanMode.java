// Stand-in for code-scanner's (budiyev) ScanMode: SINGLE stops the preview after one decode.
package com.budiyev.android.codescanner;

public enum ScanMode {
    SINGLE
}
