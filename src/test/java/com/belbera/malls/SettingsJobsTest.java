/*
 * Drives the app under Robolectric through settings, the drawer, web-site links, push-notification
 * opens, offline mode and the mall-version update check. Each test reads its result from the
 * navigation controller, the view tree or the requests recorded by `server`. Small static helpers
 * find drawer rows by label or id by walking view trees, read the current destination or graph,
 * and read the last URL loaded into a WebView. After each click the main looper is idled so posted
 * work runs before the next check. Several tests use reflection to reach private fields such as
 * the drawer, the push handler and the controllers.
 */
package com.belbera.malls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.belbera.malls.activity.ContactUsWebViewActivity;
import com.belbera.malls.activity.DeepLinkActivity;
import com.belbera.malls.activity.LoginActivity;
import com.belbera.malls.activity.MainActivity;
import com.belbera.malls.activity.SplashScreenActivity;
import com.belbera.malls.tool.OfflineModeController;
import com.mikepenz.materialdrawer.Drawer;
import com.onesignal.OneSignal;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Settings, drawer, deep links, push opens, offline mode and the update check (jobs 1.16 to 1.18). */
public class SettingsJobsTest extends AppTestBase {

    /**
     * Returns the id of the destination now shown in `nav_host_container`, which tests compare
     * with fragment ids such as `R.id.settingFragment`.
     */
    private static int settingsPage(Activity main) {
        return Navigation.findNavController(main, R.id.nav_host_container).getCurrentDestination().getId();
    }

    /**
     * Returns the id of the graph set on the controller rather than the page within it, so tests
     * compare it with tab graph ids such as `R.id.coupon` to tell which tab is active.
     */
    private static int settingsTab(Activity main) {
        return Navigation.findNavController(main, R.id.nav_host_container).getGraph().getId();
    }

    /**
     * Reads `lang` from the most recent recorded request of the call. With no requests, `get(-1)`
     * throws, so callers first wait for at least one request.
     */
    private String settingsLastLang(String call) {
        List<Map<String, String>> calls = server.requests(call);
        return calls.get(calls.size() - 1).get("lang");
    }

    /** Opens the drawer and taps its row with the label, or the view with the id in its rows (scrolling the list as a person would). */
    private static void settingsClickDrawer(MainActivity main, Object labelOrId) {
        Drawer drawer = ReflectionHelpers.getField(main, "drawer");
        drawer.openDrawer();
        RecyclerView list = drawer.getRecyclerView();
        // Starting from the top means every row is passed in order, whatever scroll position an
        // earlier click left behind.
        list.scrollToPosition(0);
        // The open and the scroll only lay out rows once the looper runs, so the search would
        // otherwise see stale children.
        shadowOf(Looper.getMainLooper()).idle();
        // Each of the 12 rounds checks the rows on screen and then scrolls 150 px, so rows up to
        // 1650 px below the top are reached.
        for (int i = 0; i < 12; i++) {
            // An Integer is a view id looked up among attached rows; a String must match the text
            // of some TextView inside a row.
            View row = labelOrId instanceof Integer ? list.findViewById((Integer) labelOrId) : settingsRowWith(list, (String) labelOrId);
            if (row != null) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            // RecyclerView only holds views for rows on screen, so a row further down can be found
            // only after scrolling.
            list.scrollBy(0, 150);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no drawer row " + labelOrId);
    }

    private static void settingsClickRow(RecyclerView list, String label) {
        // The lambda's result is not kept, so the row is looked up again once it exists; the
        // lookup looks only at rows attached now.
        waitUntil("a row " + label, () -> settingsRowWith(list, label) != null);
        settingsRowWith(list, label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Forgets the activities started so far (Robolectric keeps one queue for the whole app). */
    private static void settingsForgetStarted() {
        // Each call removes one queued intent, and the loop ends on the first null. Later checks
        // then see only starts caused after this point.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    }

    /**
     * Looks only at attached children and returns the first row that has the label anywhere in its
     * subtree, or null.
     */
    private static View settingsRowWith(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (settingsHasText(list.getChildAt(i), label)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean settingsHasText(View v, String label) {
        // `contentEquals` compares characters with any CharSequence, so styled (Spanned) text
        // matches too.
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (settingsHasText(((ViewGroup) v).getChildAt(i), label)) return true;
        }
        return false;
    }

    /**
     * Searches depth-first and returns the first WebView found, or null.
     */
    private static WebView settingsWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = settingsWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private static String settingsLoadedUrl(Activity a) {
        WebView w = settingsWebView(a.getWindow().getDecorView());
        // Returns "" when no WebView exists, and `String.valueOf` turns a null URL into "null", so
        // `waitUntil` conditions that use `equals` keep polling instead of throwing.
        return w == null ? "" : String.valueOf(shadowOf(w).getLastLoadedUrl());
    }

    @Test
    public void languageFromDrawerAndSettingsIsShownAndSentWithLaterCalls() {
        MainActivity main = startAtMain(false);
        // Choosing zh-Hant on the main screen must show in settings as the tc mall name and be
        // sent as `lang=tc` on the next coupon call.
        main.findViewById(R.id.langOptionZhHant).performClick();
        settingsClickDrawer(main, "Settings");
        waitUntil("the settings page", () -> settingsPage(main) == R.id.settingFragment);
        waitUntil("the mall name in tc", () -> visibleTexts(main).contains("海港匯商場"));
        settingsClickDrawer(main, "Promotions");
        waitUntil("a coupon call", () -> server.requests("fetchCouponList").size() > 0);
        assertEquals("tc", settingsLastLang("fetchCouponList"));

        settingsClickDrawer(main, "Settings");
        waitUntil("the settings page", () -> settingsPage(main) == R.id.settingFragment);
        main.findViewById(R.id.settingLangScContainer).performClick();
        waitUntil("the mall name in sc", () -> visibleTexts(main).contains("海港汇商场"));
        // The count is taken first, so the wait needs a new store request rather than an earlier
        // one.
        int before = server.requests("fetchStoreList").size();
        settingsClickDrawer(main, "Shops");
        waitUntil("a store call", () -> server.requests("fetchStoreList").size() > before);
        assertEquals("sc", settingsLastLang("fetchStoreList"));
    }

    @Test
    public void defaultMallChosenInSettingsIsDownloadedAndSentToTheServer() {
        MainActivity main = startAtMain(true);
        settingsClickDrawer(main, "Settings");
        waitUntil("the settings page", () -> settingsPage(main) == R.id.settingFragment);
        main.findViewById(R.id.settingDefaultMallContainer).performClick();
        waitUntil("the mall selection", () -> settingsPage(main) == R.id.defaultMallSelectionFragment);
        settingsClickRow(main.findViewById(R.id.storeSelectTypeRecyclerView), "Hillside Plaza");
        waitUntil("back on settings with the new mall", () -> settingsPage(main) == R.id.settingFragment && visibleTexts(main).contains("Hillside Plaza"));
        // Both counts are taken after the mall is picked and before Save. `get(updates)` then
        // indexes the first request made by Save; with 2 earlier updates, `get(2)` is the third.
        int downloads = server.requests("fetchStoreOfflineList").size(), updates = server.requests("updateProfile").size();
        main.findViewById(R.id.saveButton).performClick();
        waitUntil("the profile update", () -> server.requests("updateProfile").size() > updates);
        // The test expects id "3" for the Hillside Plaza row, both in the profile update and in
        // the following content download.
        assertEquals("3", server.requests("updateProfile").get(updates).get("default_mall_id"));
        waitUntil("the new mall's content", () -> server.requests("fetchStoreOfflineList").size() > downloads);
        assertEquals("3", server.requests("fetchStoreOfflineList").get(downloads).get("mall_id"));
    }

    @Test
    public void termsAndContactPagesOpenTheirAddresses() {
        MainActivity main = startAtMain(false);
        settingsClickDrawer(main, "Settings");
        waitUntil("the settings page", () -> settingsPage(main) == R.id.settingFragment);
        // Terms load into a WebView inside the main activity, while Contact Us starts its own
        // activity, which is followed before its URL is read.
        main.findViewById(R.id.settingTermsContainer).performClick();
        waitUntil("the terms page", () -> settingsLoadedUrl(main).equals("https://app.shopping-center.example/en/terms"));

        settingsClickDrawer(main, "Contact Us");
        ContactUsWebViewActivity contact = follow(main, ContactUsWebViewActivity.class);
        waitUntil("the contact page", () -> settingsLoadedUrl(contact).equals("https://app.shopping-center.example/en/contact-us"));
    }

    @Test
    public void drawerItemsOpenTheirTabsAndMemberItemsAskAGuestToLogIn() {
        MainActivity main = startAtMain(false);
        String[] labels = {"Promotions", "Shops", "Dining", "Mall Map", "Events", "Settings"};
        int[] graphs = {R.id.coupon, R.id.store, R.id.restaurant, R.id.way_finding, R.id.event, R.id.setting};
        // The two arrays are parallel: label i must select graph i.
        for (int i = 0; i < labels.length; i++) {
            settingsClickDrawer(main, labels[i]);
            // The loop index is not effectively final, so the expected id is copied into a local
            // variable that the lambda can capture.
            int graph = graphs[i];
            waitUntil(labels[i], () -> settingsTab(main) == graph);
        }
        // Empties the start queue so that only the start caused by the member-area click is
        // waiting.
        settingsForgetStarted();
        settingsClickDrawer(main, R.id.drawerItemClickArea);
        follow(main, LoginActivity.class);
        // The guest goes to login, and the active tab stays Settings, the last tab opened in the
        // loop.
        assertEquals(R.id.setting, settingsTab(main));
    }

    /** Opens a link of the malls' web site as the phone hands it to the app. */
    private static MainActivity followLink(String path) {
        // `setup()` runs the link activity through create, start and resume, so it handles the
        // VIEW intent just as it would on a phone before MainActivity is followed.
        Activity link = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.shopping-center.example/" + path))).setup().get();
        return follow(link, MainActivity.class);
    }

    @Test
    public void linkToOnePromotionOpensTheCouponTab() {
        startAtMain(false);
        // A link to one promotion lands on the coupon tab just as the list link does.
        MainActivity promotions = followLink("en/promotions/3");
        waitUntil("the coupon tab", () -> settingsTab(promotions) == R.id.coupon);
    }

    @Test
    public void promotionsLinkOpensCouponsAndGiftsLinkAsksAGuestToLogIn() {
        startAtMain(false);
        MainActivity promotions = followLink("en/promotions");
        waitUntil("the coupon tab", () -> settingsTab(promotions) == R.id.coupon);
        // back on Home, another mall for this visit: the Promotions tab keeps its mall subscription, not its view
        promotions.onBackPressed();
        waitUntil("Home", () -> visibleTexts(promotions).contains("Summer Carnival"));
        visitWestArcade(promotions);

        // The gifts link needs a member, so for a guest it must end in LoginActivity.
        MainActivity gifts = followLink("tc/gifts");
        // Lets the link's posted work run before the started activity is followed.
        shadowOf(Looper.getMainLooper()).idle();
        follow(gifts, LoginActivity.class);
    }

    @Test
    public void tappedPushOpensTheMessageListWithTheAppRunningOrNot() throws Exception {
        MainActivity main = startAtMain(true);
        // The opened-notification handler is a private field of the Application and is called
        // directly with a null result.
        OneSignal.OSNotificationOpenedHandler handler = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "openedHandler");
        handler.notificationOpened(null);
        Intent again = shadowOf(main).getNextStartedActivity();
        // `onNewIntent` is protected, so it is called by reflection to hand the app's own start
        // intent back to the running activity.
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ClassParameter.from(Intent.class, again));
        waitUntil("the message list", () -> settingsPage(main) == R.id.memberNotificationFragment);

        // the app's activities are gone: the tap starts the app from the splash screen
        Object lifecycle = ReflectionHelpers.getField(handler, "activityLifecycleController");
        // An empty weak reference makes the handler's lifecycle controller see no live activity,
        // which sends the tap down the cold-start path.
        ReflectionHelpers.setField(lifecycle, "activityWeakReference", new WeakReference<Activity>(null));
        handler.notificationOpened(null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), start.getComponent().getClassName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, start).setup().get();
        // Robolectric does not play video, so the completion listener is fired by hand to let the
        // splash screen move on.
        shadowOf((android.widget.VideoView) splash.findViewById(R.id.splashScreenVideoView)).getOnCompletionListener().onCompletion(null);
        waitUntil("the splash to finish", splash::isFinishing);
        MainActivity restarted = follow(splash, MainActivity.class);
        waitUntil("the message list", () -> settingsPage(restarted) == R.id.memberNotificationFragment);
    }

    @Test
    public void offlineModeTakesStoresTypesPhasesAndLevelsFromTheDownloadedTables() {
        MainActivity main = startAtMain(false);
        // The offline switch is a view inside a drawer row, so it is found by id.
        settingsClickDrawer(main, R.id.offlineModeSwitch);
        OfflineModeController offline = ReflectionHelpers.getField(main, "offlineModeController");
        waitUntil("offline mode", offline::isOffline);
        String[] calls = {"fetchStoreList", "fetchStoreTypeList", "fetchPhaseList", "fetchLevelList"};
        int[] counts = new int[calls.length];
        // Request counts for the four online calls are taken before the store list opens.
        for (int i = 0; i < calls.length; i++) counts[i] = server.requests(calls[i]).size();
        settingsClickDrawer(main, "Shops");
        RecyclerView stores = main.findViewById(R.id.searchResultRecyclerView);
        waitUntil("the offline store list", () -> stores != null && stores.getAdapter() != null && stores.getAdapter().getItemCount() > 0);
        // Equal counts show that the offline store list, types, phases and levels were read
        // without any server request.
        for (int i = 0; i < calls.length; i++) assertEquals(calls[i], counts[i], server.requests(calls[i]).size());

        settingsClickDrawer(main, R.id.offlineModeSwitch);
        waitUntil("online mode", () -> !offline.isOffline());
        settingsClickDrawer(main, "Dining");
        // Back online, a new store request must reach the server.
        waitUntil("stores from the server again", () -> server.requests("fetchStoreList").size() > counts[0]);
    }

    @Test
    public void newerMallVersionOnTheServerDownloadsTheContentAgain() {
        MainActivity first = startAtMain(false);
        int downloads = server.requests("fetchStoreOfflineList").size();
        // Raises the mall version on the server, so the next start sees newer content than the
        // copy already downloaded.
        server.bumpMallVersion(1);
        // the next start is a new process: the mall list cached in memory is gone
        Object malls = ReflectionHelpers.getField(ReflectionHelpers.getField(first, "mallUpdateController"), "mallDataController");
        // Clearing the cached list forces the next start to fetch the mall list again and compare
        // versions.
        ReflectionHelpers.setField(malls, "rawMallListResult", null);
        settingsForgetStarted();
        MainActivity main = follow(launch(), MainActivity.class);
        // The dialog must appear, the download must happen, and the dialog must then close, in
        // that order.
        waitUntil("the update dialog", () -> main.getSupportFragmentManager().findFragmentByTag("MallUpdateDialogFragment") != null);
        waitUntil("the new content", () -> server.requests("fetchStoreOfflineList").size() > downloads);
        waitUntil("the update dialog to close", () -> main.getSupportFragmentManager().findFragmentByTag("MallUpdateDialogFragment") == null);
    }
}
