package com.sp.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.belbera.malls.AppTestBase;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sp.sdk.activity.ScanActivity;
import com.sp.sdk.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import parking.ParkingServer;

/** Runs the car-park module against the car-park stand-in (and the mall stand-in of AppTestBase). */
@Config(qualifiers = "h1200dp")
public abstract class SdkTestBase extends AppTestBase {
    protected ParkingServer parking;

    @Before
    public void startParking() throws Exception {
        // each test is a new process: the module's static session (token, open activities) starts empty
        SPSession.clearToken();
        java.lang.reflect.Field activities = SPSession.class.getDeclaredField("activities");
        activities.setAccessible(true);
        ((java.util.List<?>) activities.get(null)).clear();
        parking = new ParkingServer();
    }

    @After
    public void stopParking() {
        if (parking != null) parking.stop();
    }

    /** Logs in (852 91234567), taps Home's car-park button and waits for the module's signed-in car list. */
    protected MainActivity openCarPark() {
        com.belbera.malls.activity.MainActivity home = tapHomeCarPark(true);
        MainActivity main = follow(home, MainActivity.class);
        RecyclerView cars = main.findViewById(R.id.main_vault_list);
        waitUntil("the car list", () -> cars.getAdapter().getItemCount() > 0);
        waitUntil("the car park's own title and menu", () -> visibleTexts(main).contains("Harbour Mall Parking"));
        return main;
    }

    /** Starts the app (logged in or as a guest), passes over Home's pop-up poster (shown once a start), taps the
     *  car-park button and waits for the activity it starts; returns Home. */
    protected static com.belbera.malls.activity.MainActivity tapHomeCarPark(boolean loggedIn) {
        com.belbera.malls.activity.MainActivity home = startAtMain(loggedIn);
        String carPark = home.getString(com.belbera.malls.R.string.mainCarpark);
        waitUntil("the car-park button", () -> visibleTexts(home).contains(carPark));
        waitUntil("Home's pop-up poster", () -> shadowOf(home).getNextStartedActivity() != null);
        clickText(home, carPark);
        waitUntil("the next screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        return home;
    }

    /** The row of the list that shows the text. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (findText(list.getChildAt(i), text, true) != null) return list.getChildAt(i);
        throw new AssertionError("no row shows " + text);
    }

    /** Answers the scanner the activity opened with a QR code of the text, as its camera would see it. */
    protected static void scanQr(Activity from, String text) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        ScanActivity scan = follow(from, ScanActivity.class);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        ((ZXingView) scan.findViewById(R.id.zxingview)).decodeQRCode(picture);
        assertTrue("the scanner did not finish", scan.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
    }

    /** Reads the terms dialog shown last to its end, ticks that they are agreed and presses Next; returns their text. */
    protected static String agreeToTerms(String beginning) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.content);
        waitUntil("the terms", () -> content.getText().toString().startsWith(beginning));
        androidx.core.widget.NestedScrollView scroll = dialog.findViewById(R.id.scrollView);
        scroll.scrollTo(0, content.getHeight() - scroll.getHeight());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.read_agree_layout).performClick();
        dialog.findViewById(R.id.next).performClick();
        return content.getText().toString();
    }

    /** Clicks the shown text in the dialog opened last. */
    protected static void clickInDialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text, true) != null) {
                clickText(dialog.getWindow().getDecorView(), text);
                return;
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }
}
