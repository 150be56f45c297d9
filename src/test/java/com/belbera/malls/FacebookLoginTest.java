/*
 * Runs Facebook login through the Facebook SDK's own activity under Robolectric. A button starts
 * FacebookActivity for a result; the test builds that activity itself, then answers or fails its
 * web login dialog and hands the result back to the login screen. openFacebook and deliver share
 * the request intent and the SDK activity through fields, so within a test they must be called in
 * that order. The three cases check the server's fbLogin with a known token, the failure dialog
 * when Facebook can't be reached, and the registration path for an unknown token, which sends the
 * token and no password.
 */
package com.belbera.malls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.belbera.malls.activity.LoginActivity;
import com.belbera.malls.activity.MainActivity;
import com.facebook.FacebookActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Facebook login: the SDK's login page (a web dialog) is answered as its service would, the app goes on to fbLogin. */
public class FacebookLoginTest extends AppTestBase {
    /**
     * The intent the app started for a result; deliver() passes it back so the result is matched
     * to its request.
     */
    private Intent request;
    /**
     * The SDK activity that openFacebook built; deliver() waits for it to finish and then reads
     * its result.
     */
    private Activity facebook;

    /** Taps the button, checks the SDK's activity was started and returns the web view of its login dialog. */
    private WebView openFacebook(Activity from, int button) {
        from.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the start instead of launching it, so the intent is taken from that
        // record and checked to target FacebookActivity.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
        request = started.intent;
        // a phone without the Facebook app, which grants the manifest's INTERNET permission
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        // The controller is built without running its lifecycle, so the calling activity can be
        // set first; setup() then creates and resumes it.
        org.robolectric.android.controller.ActivityController<FacebookActivity> c = Robolectric.buildActivity(FacebookActivity.class, request);
        shadowOf(c.get()).setCallingActivity(from.getComponentName());
        facebook = c.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The SDK shows its login page in a dialog, and the page's web view is found by walking
        // that dialog's view tree.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        WebView web = webView(dialog.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://m.facebook.com/v8.0/dialog/oauth?client_id=1234567890"));
        return web;
    }

    /** Hands the SDK activity's result back to the screen that started it, as the system does. */
    private void deliver(Activity to) {
        // Waiting for the SDK to finish first ensures its result code and result intent are
        // already set.
        waitUntil("the SDK to finish", facebook::isFinishing);
        // receiveResult calls the screen's onActivityResult with the original request; idling the
        // looper then runs the app's handling of it.
        shadowOf(to).receiveResult(request, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first WebView under v, or null if there is none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** The login page's redirect after a successful login, as Facebook sends it. */
    private static void loggedIn(WebView page, String token) {
        // Builds a signed_request as a signature part, a dot, and the URL-safe, unpadded,
        // unwrapped base64 of a payload carrying user id 10001.
        String signed = "sig." + Base64.encodeToString("{\"user_id\":\"10001\"}".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        // Handing the fbconnect redirect to the client's URL override is how the dialog learns the
        // login completed; the token, expiry and scopes travel in the fragment.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "fbconnect://success#access_token=" + token
                + "&expires_in=5183999&granted_scopes=email,public_profile&signed_request=" + signed);
    }

    @Test
    public void facebookLoginWithAKnownTokenLogsInThroughFbLogin() {
        // Reaches the login screen as a first start does: splash, mall choice, then content
        // download.
        LoginActivity login = startAtLogin();
        WebView page = openFacebook(login, R.id.loginFormFacebookButton);
        loggedIn(page, "fb-token-taiman");
        deliver(login); // the SDK's own profile request cannot reach Facebook here: the code goes on without it
        waitUntil("the server's fbLogin", () -> !server.requests("fbLogin").isEmpty());
        // The token from the redirect must reach the server unchanged as fb_token.
        assertEquals("fb-token-taiman", server.requests("fbLogin").get(0).get("fb_token"));
        waitUntil("the login screen to close", login::isFinishing);
        // follow() asserts that MainActivity was started once the login screen closed.
        follow(login, MainActivity.class);
    }

    @Test
    public void facebookServiceNotAnsweringOnTheRegisterScreenShowsTheLoginFailure() {
        LoginActivity login = startAtLogin();
        // The register screen opens inside LoginActivity, so its own Facebook button, a different
        // id, is used below.
        login.findViewById(R.id.registerButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = openFacebook(login, R.id.facebookButton);
        // the login page cannot be loaded: no connection to Facebook
        shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP,
                "net::ERR_NAME_NOT_RESOLVED", shadowOf(page).getLastLoadedUrl());
        // The web page error makes the SDK finish with a failure, which is then delivered like a
        // success would be.
        deliver(login);
        // The message is read from resources, so the check holds whatever the app's language is.
        waitUntil("the failure dialog", () -> latestDialogTexts().contains(login.getString(R.string.loginFailMessage)));
        // A failed Facebook step must never reach the server.
        assertTrue(server.requests("fbLogin").isEmpty());
    }

    @Test
    public void facebookLoginWithAnUnknownTokenGoesOnToRegisterWithTheTokenAndNoPassword() {
        LoginActivity login = startAtLogin();
        // fb-token-new is the token that should take the app to registration instead of logging
        // in.
        loggedIn(openFacebook(login, R.id.loginFormFacebookButton), "fb-token-new");
        deliver(login);
        // The form's views exist only once the registration layout is shown, so the wait checks
        // for one of them.
        waitUntil("the registration form", () -> login.findViewById(R.id.mobileRegistrationEnglishLastName) != null);
        // With a Facebook token, the password part must not be visible; either hidden or gone
        // passes.
        assertNotEquals(View.VISIBLE, login.findViewById(R.id.passwordPartContainer).getVisibility());
        login.findViewById(R.id.mobileRegistrationUserTitleMrsContainer).performClick();
        type(login, R.id.mobileRegistrationEnglishLastName, "Ho");
        type(login, R.id.mobileRegistrationEnglishFirstName, "Mei");
        // Picks the row at index 4 in the date-of-birth picker and index 2 in the age picker;
        // pick() scrolls one row height per index.
        pick(login.findViewById(R.id.mobileRegistrationDOBContainer), 4);
        pick(login.findViewById(R.id.mobileRegistrationAgeContainer), 2);
        login.findViewById(R.id.mobileRegistrationLivingContainer).performClick();
        waitUntil("the live areas", () -> liveAreaChild(login.getWindow().getDecorView()) != null);
        // Takes the first live-area choice found in the view tree.
        liveAreaChild(login.getWindow().getDecorView()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View next = login.findViewById(R.id.nextButton);
        // Next is enabled with no password typed, which shows that a password is not required.
        assertTrue("no password is asked for", next.isEnabled());
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView code = login.findViewById(R.id.mobileRegistrationPhoneCodeTextView);
        // Once the codes load, +852 is shown as the default phone code.
        waitUntil("the phone codes", () -> "+852".contentEquals(code.getText()));
        type(login, R.id.mobileRegistrationPhoneEditText, "97654321");
        type(login, R.id.mobileRegistrationEmail, "mei@example.com");
        // Ticks the data-collection and acknowledgement radio buttons before submitting.
        login.findViewById(R.id.infoCollectRadioButton).performClick();
        login.findViewById(R.id.acceptAckRadioButton).performClick();
        login.findViewById(R.id.nextButton).performClick();
        waitUntil("the server's register", () -> !server.requests("register").isEmpty());
        // The register request carries the Facebook token, and the next check requires that it has
        // no pw key at all.
        assertEquals("fb-token-new", server.requests("register").get(0).get("fb_token"));
        assertFalse(server.requests("register").get(0).containsKey("pw"));
    }
}
