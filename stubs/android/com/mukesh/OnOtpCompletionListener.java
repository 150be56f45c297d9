// Stand-in for OtpView's (mukeshsolanki) OnOtpCompletionListener: told the code once all items are typed.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
