/*
 * Runs the login, registration and password screens of LoginActivity from a fresh start. Each test
 * checks what the user sees and also what the app sent, read back from the server's recorded
 * requests by endpoint name and index. After each click the test either runs the main looper with
 * idle or waits for a dialog, view or request count, since responses arrive after the click.
 * Dialogs are dismissed through their positive button before the next step, and follow moves on to
 * the next activity started. The two logout tests age or expire the session, then launch again to
 * see that LoginActivity comes first.
 */
package com.belbera.malls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;


import com.belbera.malls.activity.LoginActivity;
import com.belbera.malls.activity.MainActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Login, skip, register, forgot password and the two logouts, from the first start against the mall stand-in. */
public class LoginTest extends AppTestBase {
    /**
     * Runs the tasks queued on the main looper, so UI updates posted by a click are in place
     * before the next findViewById or assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses the positive button of the most recent dialog and idles so its dismissal takes
     * effect; a dialog must have been shown before this is called.
     */
    private static void okLatestDialog() {
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1).performClick();
        idle();
    }

    @Test
    public void loginWithPickedPhoneCodeAfterAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = startAtLogin();
        // The wrong password makes the server answer with the error text shown in a dialog; that
        // dialog must be closed before the retry.
        typeLogin(login, "852", "91234567", "wrong");
        waitUntil("the error dialog", () -> latestDialogTexts().contains("Incorrect phone number or password."));
        okLatestDialog();

        // The retry picks area 853, so the request has to carry the picked code rather than the
        // default.
        MainActivity main = loginAs(login, "853", "61234567", "Secret123");
        // Index 1 is the retry; index 0 was the refused first attempt.
        Map<String, String> sent = server.requests("login").get(1);
        assertEquals("853", sent.get("phonearea"));
        assertEquals("61234567", sent.get("phone"));
        // A profile request after login shows the session reached the member data, and main not
        // finishing shows there was no bounce back to login.
        waitUntil("the profile", () -> server.requests("userProfile").size() > 0);
        assertFalse(main.isFinishing());
    }

    @Test
    public void skipLoginShowsMainAsGuestAndGuestOnlyActionsLeadToLogin() {
        MainActivity main = startAtMain(false);
        // A guest pressing the registration button must be sent to LoginActivity.
        main.findViewById(R.id.pageRegistrationBtn).performClick();
        follow(main, LoginActivity.class);
        // After returning from login the home buttons may not be built yet, so storeLargeBtn2 has
        // to exist before it is clicked.
        waitUntil("the home buttons", () -> main.findViewById(R.id.storeLargeBtn2) != null);
        main.findViewById(R.id.storeLargeBtn2).performClick();
        idle();
        follow(main, LoginActivity.class);
        // No login request was sent, so both trips to LoginActivity came from the guest check
        // rather than from a failed login.
        assertTrue(server.requests("login").isEmpty());
    }

    /** Register, then phone number: the profile form, with the first live area picked. */
    private static void openPhoneRegistrationWithALiveArea(LoginActivity a) {
        // Each click is followed by idle so the next screen's views exist; the live-area list
        // arrives later, so the helper waits until liveAreaChild finds an entry and clicks it.
        a.findViewById(R.id.registerButton).performClick();
        idle();
        a.findViewById(R.id.phoneNumberButton).performClick();
        idle();
        a.findViewById(R.id.mobileRegistrationLivingContainer).performClick();
        waitUntil("the live areas", () -> liveAreaChild(a.getWindow().getDecorView()) != null);
        liveAreaChild(a.getWindow().getDecorView()).performClick();
        idle();
    }

    @Test
    public void registerWithPhoneThenSmsCodeLogsTheNewAccountIn() {
        LoginActivity a = startAtLogin();
        openPhoneRegistrationWithALiveArea(a);
        a.findViewById(R.id.mobileRegistrationUserTitleMrContainer).performClick();
        type(a, R.id.mobileRegistrationEnglishLastName, "Lee");
        type(a, R.id.mobileRegistrationEnglishFirstName, "Ka Ho");
        // Index 2 is picked here and the register request later carries birth_month 3, so the
        // picker index counts from 0 and the month from 1.
        pick(a.findViewById(R.id.mobileRegistrationDOBContainer), 2);
        type(a, R.id.promotionCode, "TAIMAN01");
        // Next is looked up once, and the same view is checked after each change below.
        View next = a.findViewById(R.id.nextButton);
        // passw0rd has the length and a digit but no capital letter, so only the upper-case
        // indicator stays disabled.
        type(a, R.id.mobileRegistrationPassword, "passw0rd");
        assertTrue(a.findViewById(R.id.passwordValidationLength).isEnabled());
        assertTrue(a.findViewById(R.id.passwordValidationDigit).isEnabled());
        assertFalse(a.findViewById(R.id.passwordValidationUpperCase).isEnabled());
        type(a, R.id.mobileRegistrationPassword, "Passw0rd9");
        assertTrue(a.findViewById(R.id.passwordValidationUpperCase).isEnabled());
        // A mismatched re-entry keeps Next off; even once it matches, Next stays off until the age
        // range is picked.
        type(a, R.id.mobileRegistrationRePassword, "Passw0rd8");
        assertFalse(next.isEnabled());
        type(a, R.id.mobileRegistrationRePassword, "Passw0rd9");
        assertFalse(next.isEnabled());
        // the age range picked last turns Next on
        pick(a.findViewById(R.id.mobileRegistrationAgeContainer), 1);
        assertTrue(next.isEnabled());
        next.performClick();
        idle();

        TextView code = a.findViewById(R.id.mobileRegistrationPhoneCodeTextView);
        // The phone codes load after the screen opens; +852 showing means the default area is in
        // place.
        waitUntil("the phone codes", () -> "+852".contentEquals(code.getText()));
        type(a, R.id.mobileRegistrationPhoneEditText, "91234567");
        // kaho@ is not a full address, so Register stays disabled even though both consents are
        // ticked.
        type(a, R.id.mobileRegistrationEmail, "kaho@");
        a.findViewById(R.id.infoCollectRadioButton).performClick();
        a.findViewById(R.id.acceptAckRadioButton).performClick();
        View register = a.findViewById(R.id.nextButton);
        assertFalse(register.isEnabled());
        type(a, R.id.mobileRegistrationEmail, "kaho@example.com");
        assertTrue(register.isEnabled());
        register.performClick();
        // The first number is reported as already taken; the text is searched in the dialog's
        // texts joined into one string.
        waitUntil("the server's reason", () -> latestDialogTexts().toString().contains("The phone has already been taken."));
        okLatestDialog();
        // Changing the number and clicking again sends a second register request, the one the
        // assertions at the end read.
        type(a, R.id.mobileRegistrationPhoneEditText, "98765432");
        register.performClick();
        waitUntil("the SMS code screen", () -> a.findViewById(R.id.otpView) != null);

        a.findViewById(R.id.resendOtpButton).performClick();
        // The resend must produce exactly one resendSMS request.
        waitUntil("the resend", () -> server.requests("resendSMS").size() == 1);
        // The code 9999 is expected to be refused, which the dialog awaited below confirms.
        type(a, R.id.otpView, "9999");
        a.findViewById(R.id.nextButton).performClick();
        waitUntil("the wrong-code message", () -> !latestDialogTexts().isEmpty());
        System.out.println("Wrong SMS code shows: " + latestDialogTexts());
        okLatestDialog();
        // server.smsCode gives the code the server accepts for this registration.
        type(a, R.id.otpView, server.smsCode());
        a.findViewById(R.id.nextButton).performClick();
        waitUntil("the success dialog", () -> latestDialogTexts().contains(a.getString(R.string.registerSuccessfulMessage)));
        okLatestDialog();
        MainActivity main = follow(a, MainActivity.class);

        // Index 1 is the retried request; index 0 was refused because the phone was taken.
        Map<String, String> sent = server.requests("register").get(1);
        assertEquals("mr", sent.get("gender"));
        assertEquals("Ka Ho", sent.get("name_en"));
        assertEquals("3", sent.get("birth_month"));
        assertEquals("2", sent.get("age"));
        // 11 is the id sent for the live area clicked in openPhoneRegistrationWithALiveArea.
        assertEquals("11", sent.get("livearea"));
        assertEquals("Passw0rd9", sent.get("pw"));
        assertEquals("TAIMAN01", sent.get("referring_code"));
        assertEquals("kaho@example.com", sent.get("email"));
        assertEquals("852", sent.get("phone_area"));
        // The token from the second verifySMS request, the one with the right code, must be the
        // token the first profile request uses.
        assertEquals(server.requests("verifySMS").get(1).get("api_token"), server.requests("userProfile").get(0).get("api_token"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void registerProfileNeedsNamesAndAPasswordMeetingTheRules() {
        LoginActivity a = startAtLogin();
        a.findViewById(R.id.registerButton).performClick();
        idle();
        a.findViewById(R.id.phoneNumberButton).performClick();
        idle();
        View next = a.findViewById(R.id.nextButton);
        a.findViewById(R.id.mobileRegistrationLivingContainer).performClick();
        waitUntil("the live areas", () -> liveAreaChild(a.getWindow().getDecorView()) != null);
        liveAreaChild(a.getWindow().getDecorView()).performClick();
        idle();
        a.findViewById(R.id.mobileRegistrationUserTitleMissContainer).performClick();
        pick(a.findViewById(R.id.mobileRegistrationDOBContainer), 0);
        pick(a.findViewById(R.id.mobileRegistrationAgeContainer), 0);
        type(a, R.id.mobileRegistrationEnglishFirstName, "Mei");
        type(a, R.id.mobileRegistrationPassword, "1Password");
        type(a, R.id.mobileRegistrationRePassword, "1Password");
        assertFalse(a.findViewById(R.id.passwordValidationLength).isEnabled());
        type(a, R.id.mobileRegistrationEnglishLastName, "Wong");
        assertFalse(next.isEnabled());
    }

    @Test
    public void registerProfileKeepsWhatWasPickedWhenTheScreenIsRotated() {
        LoginActivity a = startAtLogin();
        openPhoneRegistrationWithALiveArea(a);
        a.findViewById(R.id.mobileRegistrationUserTitleMrsContainer).performClick();
        type(a, R.id.mobileRegistrationEnglishLastName, "Ho");
        type(a, R.id.mobileRegistrationEnglishFirstName, "Mei");
        pick(a.findViewById(R.id.mobileRegistrationDOBContainer), 4);
        pick(a.findViewById(R.id.mobileRegistrationAgeContainer), 2);
        type(a, R.id.mobileRegistrationPassword, "Passw0rd9");
        type(a, R.id.mobileRegistrationRePassword, "Passw0rd9");
        assertTrue(a.findViewById(R.id.nextButton).isEnabled());
        // recreate rebuilds the activity as a rotation would; the new instance can only enable
        // Next if the title, birth month and age picked before survive.
        Activity rotated = followed.recreate().get();
        idle();
        assertTrue("the title, birth month and age range stay in the request", rotated.findViewById(R.id.nextButton).isEnabled());
    }

    @Test
    public void forgotPasswordGivesATemporaryPasswordToLogInWithAndSetANewOne() {
        LoginActivity a = startAtLogin();
        a.findViewById(R.id.loginFormForgetPasswordTextView).performClick();
        idle();
        TextView code = a.findViewById(R.id.loginFormPhoneCodeTextView);
        waitUntil("the phone codes", () -> "+852".contentEquals(code.getText()));
        View next = a.findViewById(R.id.nextButton);
        // An empty phone keeps Next disabled.
        type(a, R.id.loginFormPhoneEditText, "");
        assertFalse(next.isEnabled());
        // 90000000 is not registered, so the server's message appears and the form stays.
        type(a, R.id.loginFormPhoneEditText, "90000000");
        next.performClick();
        waitUntil("the server's message", () -> latestDialogTexts().contains("This phone number is not registered."));
        okLatestDialog();
        type(a, R.id.loginFormPhoneEditText, "91234567");
        next.performClick();
        // The confirmButton appears only on the success screen, and pressing it must lead back to
        // the login form.
        waitUntil("the success screen", () -> a.findViewById(R.id.confirmButton) != null);
        a.findViewById(R.id.confirmButton).performClick();
        idle();
        assertNotNull("back on the login form", a.findViewById(R.id.loginFormForgetPasswordTextView));

        // server.temporaryPassword gives the password issued for this phone, and null once it has
        // been replaced, as the last assertion checks.
        String temporary = server.temporaryPassword("91234567");
        typeLogin(a, "852", "91234567", temporary);
        // Logging in with the temporary password leads to the reset screen instead of main.
        waitUntil("the reset screen", () -> a.findViewById(R.id.memberProfileNewPassword) != null);
        View set = a.findViewById(R.id.nextButton);
        type(a, R.id.memberProfileCurrentPassword, temporary);
        type(a, R.id.memberProfileNewPassword, "NewPassw0rd");
        // The re-entry differs in its last letter, so Set stays disabled.
        type(a, R.id.memberProfileReNewPassword, "NewPassw0rx");
        assertFalse(set.isEnabled());
        type(a, R.id.memberProfileReNewPassword, "NewPassw0rd");
        set.performClick();
        waitUntil("the success dialog", () -> latestDialogTexts().contains(a.getString(R.string.changePasswordSuccess)));
        okLatestDialog();
        follow(a, MainActivity.class);
        Map<String, String> sent = server.requests("changePassword").get(0);
        // The temporary password is sent as the current one and the new password under newpw.
        assertEquals(temporary, sent.get("password"));
        assertEquals("NewPassw0rd", sent.get("newpw"));
        assertNull(server.temporaryPassword("91234567"));
    }

    @Test
    public void aLoggedInUserIsLoggedOutAfter14IdleDays() {
        MainActivity main = startAtMain(true);
        // Fifteen days back is past the 14-day limit: 15 × 24 × 3600 × 1000 = 1,296,000,000 ms,
        // with 15L keeping the product in long arithmetic; commit writes it before the relaunch
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(main).edit()
                .putLong("logged_in_user_last_seen_time_key", System.currentTimeMillis() - 15L * 24 * 3600 * 1000).commit();
        // The relaunch still opens MainActivity first, which then finishes and hands over to
        // LoginActivity.
        Activity splash = launch();
        MainActivity again = follow(splash, MainActivity.class);
        waitUntil("the logout", again::isFinishing);
        follow(again, LoginActivity.class);
        // A further launch must go straight to LoginActivity, showing the session was cleared and
        // not only that screen closed.
        Activity next = launch();
        assertEquals(LoginActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpiredTokenLogsTheUserOutOnTheServers401() {
        MainActivity main = startAtMain(true);
        // After expireTokens, the next member request fails; per the test name, the server answers
        // it with 401, which must end the session.
        server.expireTokens("91234567");
        waitUntil("the home buttons", () -> main.findViewById(R.id.storeLargeBtn2) != null);
        main.findViewById(R.id.storeLargeBtn2).performClick();
        waitUntil("the logout", main::isFinishing);
        follow(main, LoginActivity.class);
        assertEquals(LoginActivity.class.getName(), shadowOf(launch()).getNextStartedActivity().getComponent().getClassName());
    }
}
