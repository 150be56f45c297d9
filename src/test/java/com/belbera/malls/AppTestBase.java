package com.belbera.malls;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.facebook.internal.FacebookInitProvider;

import mall.MallServer;

/** Runs the app under Robolectric against the mall stand-in server (https://app.mall-api.example on 127.0.0.1). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MallServer server;

    /** Errors that would close the app on a phone: uncaught in an Rx callback or on the main thread. */
    private final List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Before
    public void recordCrashes() {
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
    }

    @After
    public void failOnCrash() {
        io.reactivex.plugins.RxJavaPlugins.reset();
        Thread.currentThread().setUncaughtExceptionHandler(null);
        if (!crashes.isEmpty()) throw new AssertionError("the app crashed", crashes.get(0));
    }

    @Before
    public void startServer() throws Exception {
        // as a phone starts the providers its manifest declares (Robolectric starts none by itself)
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.belbera.malls.FacebookInitProvider");
        server = new MallServer(443);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** Picks West Arcade with the toolbar's mall button for this visit and waits for its Home. */
    public static void visitWestArcade(Activity main) {
        main.findViewById(R.id.toolBarChangeMallContainer).performClick();
        waitUntil("the mall list", () -> visibleTexts(main).contains("West Arcade"));
        clickText(main, "West Arcade");
        waitUntil("West Arcade's home", () -> visibleTexts(main).contains("Book Fair"));
    }

    /** Runs the main looper until the condition holds (the app's Rx work runs on background threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The next activity of that type that the app started, created and resumed as the system would
     *  (others started meanwhile, such as Home's pop-up poster, are passed over). */
    /** The controller of the activity that follow() started last, to recreate it as a rotation does. */
    public static ActivityController<? extends Activity> followed;

    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        assertTrue("no " + type.getSimpleName() + " started from " + from, next != null);
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        followed = controller;
        return controller.get();
    }

    /** The first start (splash, first mall, content download, login screen), then skip login or log in as 852 91234567. */
    public static com.belbera.malls.activity.MainActivity startAtMain(boolean loggedIn) {
        android.app.Activity splash = Robolectric.buildActivity(com.belbera.malls.activity.SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf((android.widget.VideoView) splash.findViewById(R.id.splashScreenVideoView)).getOnCompletionListener().onCompletion(null);
        waitUntil("the splash to finish", splash::isFinishing);
        android.app.Activity selection = follow(splash, com.belbera.malls.activity.InitialMallSelectionActivity.class);
        androidx.recyclerview.widget.RecyclerView malls = selection.findViewById(R.id.welcomeRecyclerView);
        waitUntil("the mall list", () -> malls.getAdapter() != null && malls.getAdapter().getItemCount() > 0);
        selection.findViewById(R.id.confirmSelectionButton).performClick();
        waitUntil("the content download", selection::isFinishing);
        android.app.Activity login = follow(selection, com.belbera.malls.activity.LoginActivity.class);
        if (loggedIn) {
            TextView code = login.findViewById(R.id.loginFormPhoneCodeTextView);
            waitUntil("the phone codes", () -> "+852".contentEquals(code.getText()));
            ((TextView) login.findViewById(R.id.loginFormPhoneEditText)).setText("91234567");
            ((TextView) login.findViewById(R.id.loginFormPasswordEditText)).setText("Passw0rd");
            login.findViewById(R.id.loginButton).performClick();
        } else {
            login.findViewById(R.id.skipButton).performClick();
        }
        waitUntil("the login screen to close", login::isFinishing);
        return follow(login, com.belbera.malls.activity.MainActivity.class);
    }

    /** Opens the app as the launcher does and lets the splash video end; returns the splash screen. */
    public static Activity launch() {
        Activity splash = Robolectric.buildActivity(com.belbera.malls.activity.SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf((android.widget.VideoView) splash.findViewById(R.id.splashScreenVideoView)).getOnCompletionListener().onCompletion(null);
        waitUntil("the splash to finish", splash::isFinishing);
        return splash;
    }

    /** The first start up to the login screen (splash, first mall, content download). */
    public static com.belbera.malls.activity.LoginActivity startAtLogin() {
        Activity selection = follow(launch(), com.belbera.malls.activity.InitialMallSelectionActivity.class);
        androidx.recyclerview.widget.RecyclerView malls = selection.findViewById(R.id.welcomeRecyclerView);
        waitUntil("the mall list", () -> malls.getAdapter() != null && malls.getAdapter().getItemCount() > 0);
        selection.findViewById(R.id.confirmSelectionButton).performClick();
        waitUntil("the content download", selection::isFinishing);
        return follow(selection, com.belbera.malls.activity.LoginActivity.class);
    }

    /** Logs in on the real login screen (phone code picked in its picker) and returns the main screen it opens. */
    public static com.belbera.malls.activity.MainActivity loginAs(Activity login, String area, String phone, String password) {
        typeLogin(login, area, phone, password);
        waitUntil("the login screen to close", login::isFinishing);
        return follow(login, com.belbera.malls.activity.MainActivity.class);
    }

    /** Picks the phone code, types phone and password on the login screen and presses login. */
    public static void typeLogin(Activity login, String area, String phone, String password) {
        TextView code = login.findViewById(R.id.loginFormPhoneCodeTextView);
        waitUntil("the phone codes", () -> code.getText().toString().startsWith("+"));
        if (!("+" + area).contentEquals(code.getText())) pick(code, area.equals("853") ? 1 : 2);
        waitUntil("phone code +" + area, () -> ("+" + area).contentEquals(code.getText()));
        ((TextView) login.findViewById(R.id.loginFormPhoneEditText)).setText(phone);
        ((TextView) login.findViewById(R.id.loginFormPasswordEditText)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A live-area choice shown under the view (the registration's live-area picker). */
    public static View liveAreaChild(View v) {
        if (v.getTag() instanceof com.belbera.malls.model.LiveArea.LiveAreaChild) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = liveAreaChild(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types the text into the view of the id, as the keyboard would. */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the picker behind the view, scrolls it to the row and taps it (the picker returns the row under its snap line). */
    public static List<String> pick(View opener, int row) {
        opener.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(R.id.pickerRecyclerView);
        waitUntil("the picker rows", () -> list.getAdapter().getItemCount() > row && list.getChildCount() > 0);
        List<String> rows = new ArrayList<>();
        collect(list, rows);
        int height = list.getResources().getDimensionPixelOffset(R.dimen.picker_recycler_item_height);
        for (int i = 0; i < row; i++) list.scrollBy(0, height);
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return rows;
    }

    /** The texts of the dialog shown last (title, message, buttons). */
    public static List<String> latestDialogTexts() {
        List<String> texts = new ArrayList<>();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The view with this id that is on screen (hidden tabs keep views with the same ids). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shown(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        findShown(activity.getWindow().getDecorView(), id, found);
        assertTrue("no view " + activity.getResources().getResourceEntryName(id) + " on screen", !found.isEmpty());
        return (T) found.get(0);
    }

    private static void findShown(View view, int id, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findShown(((ViewGroup) view).getChildAt(i), id, found);
    }

    /** Clicks the shown text (or the clickable view holding it) on the activity's screen. */
    public static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the shown text (or the clickable view holding it) under root. */
    public static void clickText(View root, String text) {
        View view = findText(root, text, true);
        assertTrue("no text " + text + " under " + root, view != null);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** The first view under view that shows the text (only shown ones when visibleOnly). */
    public static View findText(View view, String text, boolean visibleOnly) {
        if (visibleOnly && view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text, visibleOnly);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts a person sees on the activity's screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) texts.add(text.toString());
            else if (hint != null && hint.length() > 0) texts.add("[" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
