// Stand-in for code-scanner's (budiyev) DecodeCallback: receives the decoded code.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
