// Stand-in for code-scanner's (budiyev) AutoFocusMode: the focus mode the app sets.
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    SAFE
}
