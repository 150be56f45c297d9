package com.sp.sdk;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbera.malls.AppTestBase;
import com.sp.sdk.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import parking.ParkingServer;

/** Runs the car-park module against the car-park stand-in (and the mall stand-in of AppTestBase). */
@Config(qualifiers = "h1200dp")
public abstract class SdkTestBase extends AppTestBase {
    protected ParkingServer parking;

    @Before
    public void startParking() throws Exception {
        parking = new ParkingServer();
    }

    @After
    public void stopParking() {
        if (parking != null) parking.stop();
    }

    /** Starts the module as Home's car-park button does and waits for the signed-in car list. */
    protected MainActivity openCarPark() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SPSdkUtil.getInstance(host)
                .setParams(new SPParams("app", "123456", "M10000001", "91234567", "1"))
                .setConfig(SPConfig.newBuild().setLangCode("en").setNightMode(1).setWxAppId("WX_APP_ID_PLACEHOLDER").build())
                .setCouponSns("")
                .start();
        MainActivity main = follow(host, MainActivity.class);
        RecyclerView cars = main.findViewById(R.id.main_vault_list);
        waitUntil("the car list", () -> cars.getAdapter().getItemCount() > 0);
        return main;
    }

    /** Clicks the shown text (or the clickable view holding it) on the activity's screen. */
    protected static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the shown text in the dialog opened last. */
    protected static void clickInDialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                click(dialog.getWindow().getDecorView(), text);
                return;
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    private static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
