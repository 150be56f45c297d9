/*
 * Exercises the logged-in member area inside MainActivity, where screens are fragments rather than
 * activities. Each test reaches its screen through memberHome, profile or messages, which start
 * main as a member and click through. The shown helper polls find, which searches the fragment
 * tree depth-first for a resumed fragment of the given class that has a view. Results are checked
 * in two places: view text, and the requests recorded by the server under each endpoint name,
 * usually the latest one. The main field holds the current test's activity, so helpers that read
 * it need memberHome or startAtMain to run first.
 */
package com.belbera.malls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbera.malls.activity.LoginActivity;
import com.belbera.malls.activity.MainActivity;
import com.belbera.malls.fragment.coupon.CouponDetailFragment;
import com.belbera.malls.fragment.dialog.DeleteAccountDialog;
import com.belbera.malls.fragment.dialog.ImageChoosePickerDialog;
import com.belbera.malls.fragment.livearea.LiveAreaSelectionFragment;
import com.belbera.malls.fragment.member.MemberHomeFragment;
import com.belbera.malls.fragment.member.memberpromotion.MemberPromotionFragment;
import com.belbera.malls.fragment.member.membernotification.MemberNotificationDetailFragment;
import com.belbera.malls.fragment.member.membernotification.MemberNotificationFragment;
import com.belbera.malls.fragment.member.memberprofile.ChangePasswordFragment;
import com.belbera.malls.fragment.member.memberprofile.MemberProfileFragment;
import com.belbera.malls.fragment.member.pointhistory.PointHistoryFragment;
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationFragment;
import com.belbera.malls.fragment.setting.SettingFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The member area of 852 91234567: card, referral, profile, password, account deletion and messages. */
public class MemberTest extends AppTestBase {
    /**
     * Null until memberHome or a test assigns it; messages uses that null to decide whether to
     * start the app.
     */
    private MainActivity main;

    @Test
    public void memberHomeShowsTheCardItsQrTheUnreadCountAndTheActionsAndLogsOut() {
        View home = memberHome();
        List<String> texts = visibleTexts(main);
        System.out.println("Member home shows: " + texts);
        assertEquals("Chan Tai Man", text(home, R.id.cardUserName));
        // The points label is built from the server's current balance followed by " points", so it
        // follows whatever balance the server holds.
        assertEquals(server.points("91234567") + " points", text(home, R.id.cardUserPoint));
        assertEquals("8800000001", text(home, R.id.cardNumber));
        // Only the date format is fixed, two digits, two digits and four digits separated by
        // slashes, not the date itself.
        assertTrue(text(home, R.id.cardExpiryDate).matches("Expiry date: \\d\\d/\\d\\d/\\d{4}"));
        assertEquals("4", text(home, R.id.memberHomeNotificationBadge));
        assertTrue(texts.containsAll(List.of("Birthday Treat", "Point History", "Earn Points", "Redeem Gifts", "Messages", "My Profile")));
        ImageView qr = home.findViewById(R.id.userQrCodeImageView);
        // The QR image stays hidden until the card is flipped, and its drawable is set some time
        // after the flip, hence the wait.
        assertFalse(qr.isShown());
        home.findViewById(R.id.flipQrCodeImageView).performClick();
        assertTrue(qr.isShown());
        waitUntil("the card id's QR code", () -> qr.getDrawable() != null);

        home.findViewById(R.id.logoutBtn).performClick();
        waitUntil("logout", main::isFinishing);
        // started throws unless main started LoginActivity, so this line also asserts the logout's
        // destination before building that activity to print its texts.
        System.out.println("After logout: " + visibleTexts(Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class.getName())).setup().get()));
    }

    @Test
    public void referralShowsTheRemainingCountAndSharesTheReferralMessage() {
        memberHome().findViewById(R.id.memberHomeEdit).performClick();
        View promotion = shown(MemberPromotionFragment.class);
        System.out.println("Referral shows: " + visibleTexts(main));
        assertEquals("5", text(promotion, R.id.memberPromotionRemainCount));
        // The half-second wait is measured from here, giving the member's home time to arrive over
        // the background stream before the share text is built.
        long opened = System.currentTimeMillis(); // the screen takes the member's home from a background stream
        waitUntil("the member's home to reach the screen", () -> System.currentTimeMillis() - opened > 500);
        promotion.findViewById(R.id.nextButton).performClick();
        // The chooser is found by its action, skipping other starts such as the home popup.
        Intent chooser = started(Intent.ACTION_CHOOSER);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join the mall membership with my referral code TAIMAN01", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void profileShowsAndSavesEmailLiveAreaAndAGalleryPhoto() throws Exception {
        View profile = profile();
        waitUntil("the profile", () -> "taiman@example.com".equals(text(profile, R.id.memberProfileEmail)));
        // The live area shown first is the one stored in the profile; it is changed and saved
        // below.
        assertEquals("Central and Western", text(profile, R.id.memberProfileLiveArea));
        System.out.println("Profile shows: " + visibleTexts(main));

        profile.findViewById(R.id.memberProfileLiveAreaContainer).performClick();
        View areas = shown(LiveAreaSelectionFragment.class);
        RecyclerView list = areas.findViewById(R.id.liveAreaRecyclerView);
        waitUntil("the live areas", () -> list.getAdapter().getItemCount() > 0);
        clickText(list, "Yau Tsim Mong");
        View again = shown(MemberProfileFragment.class);
        assertEquals("Yau Tsim Mong", text(again, R.id.memberProfileLiveArea));
        ((TextView) again.findViewById(R.id.memberProfileEmail)).setText("new@example.com");

        // The media permission is granted before the picker opens, so choosing the gallery goes on
        // to start an activity for result, which the wait below looks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        again.findViewById(R.id.memberProfileEdit).performClick();
        View picker = shown(ImageChoosePickerDialog.class);
        picker.findViewById(R.id.pickerTitleGallery).performClick();
        // peekNextStartedActivityForResult leaves the entry in place; the following getNext call
        // then takes it.
        waitUntil("the gallery", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        // The started intent wraps the ACTION_GET_CONTENT request in EXTRA_INTENT, so the inner
        // intent's action is checked.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) gallery.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File photo = new File(main.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 2000 by 1000 JPEG at quality 90 is written to the cache folder to be handed back
            // as the picked photo.
            Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // receiveResult delivers the file's URI as if the gallery had returned it.
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // Counting userProfile requests before saving lets a later count above this mark the save
        // as finished, since the profile is fetched again afterwards.
        int fetched = server.requests("userProfile").size();
        again.findViewById(R.id.saveButton).performClick();
        waitUntil("the saved profile", () -> server.requests("userProfile").size() > fetched);
        List<Map<String, String>> updates = server.requests("updateProfile");
        // Only the first uploadImage request is read, while the update taken is the last one, the
        // request made by this save.
        Map<String, String> upload = server.requests("uploadImage").get(0), update = updates.get(updates.size() - 1);
        System.out.println("uploadImage got " + upload + ", updateProfile got " + update);
        assertEquals("new@example.com", update.get("email"));
        // 21 is the id sent for the area picked above.
        assertEquals("21", update.get("livearea"));
        assertTrue(update.get("profile_pic").length() > 0);
        waitUntil("the new profile", () -> "new@example.com".equals(text(again, R.id.memberProfileEmail)));
    }

    @Test
    public void aCameraPhotoWrittenToTheAppsFileProviderIsUploadedOnSave() throws Exception {
        View profile = profile();
        waitUntil("the profile", () -> "taiman@example.com".equals(text(profile, R.id.memberProfileEmail)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // a new process has no FileProvider roots cached from an earlier test's files folder
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so setAccessible is needed and get(null) reads it
        // without an instance.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        profile.findViewById(R.id.memberProfileEdit).performClick();
        shown(ImageChoosePickerDialog.class).findViewById(R.id.pickerTitleCamera).performClick();
        waitUntil("the camera", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI must come from the app's own FileProvider authority.
        assertEquals("com.belbera.malls.provider", output.getAuthority());
        // Writing through the content resolver to that URI puts a real file where the app expects
        // the camera's photo.
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) { // the camera app takes the photo
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result data is null because the photo lives at EXTRA_OUTPUT, not in the returned
        // intent.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        int fetched = server.requests("userProfile").size();
        profile.findViewById(R.id.saveButton).performClick();
        waitUntil("the saved profile", () -> server.requests("userProfile").size() > fetched);
        List<Map<String, String>> updates = server.requests("updateProfile");
        // Exactly one upload shows the camera photo was sent once on save.
        assertEquals(1, server.requests("uploadImage").size());
        assertTrue(updates.get(updates.size() - 1).get("profile_pic").length() > 0);
    }

    @Test
    public void changePasswordFromTheProfile() {
        profile().findViewById(R.id.changePasswordButton).performClick();
        View form = shown(ChangePasswordFragment.class);
        // The arguments are the current, new and repeated new password, in that order.
        fill(form, "Passw0rd", "NewPass99", "NewPass99");
        form.findViewById(R.id.nextButton).performClick();
        waitUntil("the success message", () -> "Your password has been changed.".equals(dialogMessage()));
        assertEquals("Passw0rd", server.requests("changePassword").get(0).get("password"));
        assertEquals("NewPass99", server.requests("changePassword").get(0).get("newpw"));
        // Pressing OK on the success dialog must return to the profile fragment.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shown(MemberProfileFragment.class);
    }

    @Test
    public void changePasswordNeedsMatchingNewPasswordsAndTheRightCurrentOne() {
        profile().findViewById(R.id.changePasswordButton).performClick();
        View form = shown(ChangePasswordFragment.class);
        // Mismatched new passwords keep Next disabled without any request.
        fill(form, "Passw0rd", "NewPass99", "NewPass98");
        assertFalse(form.findViewById(R.id.nextButton).isEnabled());
        // A matching pair with a wrong current password reaches the server, which refuses it while
        // the form stays shown.
        fill(form, "Wrong000", "NewPass99", "NewPass99");
        form.findViewById(R.id.nextButton).performClick();
        waitUntil("the server's message", () -> "The current password is incorrect.".equals(dialogMessage()));
        assertTrue(form.isShown());
    }

    @Test
    public void deleteAccountConfirmedByThePhoneNumberShowsLogin() {
        profile().findViewById(R.id.deleteAccountButton).performClick();
        View dialog = shown(DeleteAccountDialog.class);
        // Next stays disabled until a phone number is typed.
        assertFalse(dialog.findViewById(R.id.nextButton).isEnabled());
        ((TextView) dialog.findViewById(R.id.deleteAccountDialogPhoneEditText)).setText("91234567");
        dialog.findViewById(R.id.nextButton).performClick();
        waitUntil("the account to go", main::isFinishing);
        assertEquals("91234567", server.requests("deleteAccount").get(0).get("phone"));
        // started throws unless main started LoginActivity, which makes it the final assertion.
        started(LoginActivity.class.getName());
    }

    @Test
    public void deleteAccountWithAnotherPhoneNumberShowsTheServersMessage() {
        profile().findViewById(R.id.deleteAccountButton).performClick();
        View dialog = shown(DeleteAccountDialog.class);
        ((TextView) dialog.findViewById(R.id.deleteAccountDialogPhoneEditText)).setText("98765432");
        dialog.findViewById(R.id.nextButton).performClick();
        waitUntil("the server's message", () -> "The phone number does not match this account.".equals(dialogMessage()));
        // With the server's refusal, main must not finish and the user stays logged in.
        assertFalse(main.isFinishing());
    }

    @Test
    public void messagesOpenTheirDetailAndSendTheReadStateAndACouponMessageOpensTheCoupon() {
        RecyclerView list = messages();
        System.out.println("Messages show: " + visibleTexts(main));
        clickText(list, "Mall notice");
        View detail = shown(MemberNotificationDetailFragment.class);
        assertEquals("Extended opening hours this weekend.", text(detail, R.id.messageDetailContentTextView));
        // Opening the detail must send exactly one read-state request.
        waitUntil("the read state", () -> server.requests("notifyReadMessage").size() == 1);

        main.onBackPressed();
        // main is already set, so messages does not restart; the member home is no longer resumed,
        // so it skips that click and finds the list still shown.
        RecyclerView again = messages();
        clickText(again, "New promotion");
        shown(CouponDetailFragment.class);
        waitUntil("the coupon", () -> !server.requests("fetchCouponDetail").isEmpty());
        // The coupon message must open the coupon with id 1.
        assertEquals("1", server.requests("fetchCouponDetail").get(0).get("id"));
        System.out.println("Coupon message opens: " + visibleTexts(main));
    }

    @Test
    public void aPointMessageOpensTheHistory() {
        clickText(messages(), "Points added");
        shown(PointHistoryFragment.class);
        waitUntil("the point history", () -> !server.requests("fetchPointHistory").isEmpty());
    }

    @Test
    public void aRejectedReceiptMessageOpensTheReupload() {
        clickText(messages(), "Receipt rejected");
        View detail = shown(MemberNotificationDetailFragment.class);
        assertEquals("The receipt photo is unclear.", text(detail, R.id.messageDetailContentTextView));
        detail.findViewById(R.id.pointRegisterReuploadBtn).performClick();
        shown(PointRegistrationFragment.class);
        // Opening the reupload screen must fetch the registered points exactly once.
        assertEquals(1, server.requests("fetchPointRegisteredApi").size());
    }

    @Test
    public void pushNotificationsAreTurnedOffAndOnInTheSettings() {
        main = startAtMain(true);
        // The drawer's Setting entry is opened through PointsTest's drawerItem helper.
        PointsTest.drawerItem(main, R.string.menuSetting);
        View settings = shown(SettingFragment.class);
        android.widget.CompoundButton push = settings.findViewById(R.id.settingPushSwitch);
        // Push starts switched on, so the first click turns it off.
        assertTrue(push.isChecked());
        // The first pass turns push off and must send push_on 0; the second turns it back on and
        // must send 1, with each wait searching every updateProfile request for its value.
        for (String on : new String[] {"0", "1"}) {
            push.performClick();
            settings.findViewById(R.id.saveButton).performClick();
            waitUntil("push_on " + on, () -> server.requests("updateProfile").stream().anyMatch(u -> on.equals(u.get("push_on"))));
        }
    }

    // ---- the way there ----

    private View memberHome() {
        // Starts a logged-in main and stores it in the field that the other helpers read.
        main = startAtMain(true);
        View fortunePlus = main.findViewById(R.id.storeLargeBtn2);
        // The button must be both present and shown before clicking; it is looked up once, so a
        // null here never passes the wait.
        waitUntil("the home buttons", () -> fortunePlus != null && fortunePlus.isShown());
        fortunePlus.performClick();
        View home = shown(MemberHomeFragment.class);
        // A non-empty card number means the member data has reached the card.
        waitUntil("the member card", () -> text(home, R.id.cardNumber).length() > 0);
        return home;
    }

    private View profile() {
        // Goes through the member home, so the profile screen always starts from a fresh logged-in
        // main.
        memberHome().findViewById(R.id.memberHomeProfileAction).performClick();
        return shown(MemberProfileFragment.class);
    }

    private RecyclerView messages() {
        // Starts from the member home only when no test has opened main yet.
        if (main == null) memberHome();
        waitUntil("the screen to settle", () -> true);
        Fragment home = find(main.getSupportFragmentManager(), MemberHomeFragment.class);
        // From the member home the messages action is clicked; when the home is not resumed, the
        // list is assumed to be already open.
        if (home != null) home.requireView().findViewById(R.id.memberHomeNotificationAction).performClick();
        RecyclerView list = shown(MemberNotificationFragment.class).findViewById(R.id.notificationRecyclerView);
        // More than one message must be loaded, since the tests click several different messages.
        waitUntil("the messages", () -> list.getAdapter().getItemCount() > 1);
        return list;
    }

    /** The next activity that main started with that class name or action (skipping others, such as the home popup). */
    private Intent started(String what) {
        // Each getNextStartedActivity call takes an entry off the queue, so non-matching starts
        // are dropped, and an AssertionError follows when none matches.
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            // An intent without a component can match only by its action.
            if (what.equals(i.getAction()) || i.getComponent() != null && what.equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError("nothing started: " + what);
    }

    private View shown(Class<? extends Fragment> type) {
        // A one-element array lets the lambda hand the found fragment out, since locals it
        // captures must be effectively final.
        Fragment[] found = new Fragment[1];
        waitUntil(type.getSimpleName(), () -> (found[0] = find(main.getSupportFragmentManager(), type)) != null);
        return found[0].requireView();
    }

    private static Fragment find(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment f : manager.getFragments()) {
            // Only a resumed fragment with a view counts; otherwise its child fragment manager is
            // searched before the next sibling.
            if (type.isInstance(f) && f.isResumed() && f.getView() != null) return f;
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private static String text(View root, int id) {
        // Throws if the id is missing from root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sets the three password fields straight through setText, current first, then new and
     * repeated new.
     */
    private static void fill(View form, String current, String next, String again) {
        ((TextView) form.findViewById(R.id.memberProfileCurrentPassword)).setText(current);
        ((TextView) form.findViewById(R.id.memberProfileNewPassword)).setText(next);
        ((TextView) form.findViewById(R.id.memberProfileReNewPassword)).setText(again);
    }

    /**
     * Gives null when no dialog or no message view exists, so polling equality checks simply stay
     * false until the message appears.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

}
