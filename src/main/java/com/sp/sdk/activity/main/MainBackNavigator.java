/*
 * Lets fragments ask the host activity to go back or handle a finished countdown.
 */
package com.sp.sdk.activity.main;

import base.ActivityHost;

public interface MainBackNavigator extends ActivityHost {

    void onBackPressed();

    void onCountdownEnd(long totalSeconds);
}
