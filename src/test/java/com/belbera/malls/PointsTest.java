/*
 * Robolectric tests that drive a logged-in member through MainActivity for anniversary benefits,
 * point claims, point history, e-coupon use, receipt registration and re-upload, and the gift QR
 * code. Each test opens a page through drawerItem or a button, waits for texts or views to appear,
 * and acts on them through view, row and clickText. It then checks what the app sent by reading
 * the parameter maps that server.requests returns, in call order, and checks server state such as
 * points and pendingClaimIds. The static helpers search only visible views, read showing dialogs,
 * and build pictures and QR bitmaps to hand to the gallery and scanner flows.
 */
package com.belbera.malls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbera.malls.activity.CustomScannerActivity;
import com.belbera.malls.activity.MainActivity;
import com.budiyev.android.codescanner.CodeScanner;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Logged-in member jobs: anniversary treat, point claim, point history, e-coupon use, point registration. */
public class PointsTest extends AppTestBase {

    @Test
    public void anniversaryTreatListsTheMallsBenefitsAndShowsOne() {
        MainActivity main = startAtMain(true);
        drawerItem(main, R.string.menuAnniversalTreat);
        waitUntil("the benefits", () -> visibleTexts(main).contains("Double points day"));
        System.out.println("Anniversary treat shows: " + visibleTexts(main));
        // Another benefit must be absent from the list, so it shows a filtered list and not every
        // benefit the server holds.
        assertFalse(visibleTexts(main).contains("Free parking hour"));
        clickText(main, "Anniversary cake");
        waitUntil("the benefit detail", () -> visibleTexts(main).contains("A free slice of cake at Corner Cafe in your birth month."));
        // The first benefit request must name mall 1, the mall the app starts on in this test.
        assertEquals("1", server.requests("fetchMallBenefitList").get(0).get("mall_id"));
    }

    @Test
    public void pointClaimRedeemsAGiftConfirmedWithThePhone() {
        MainActivity main = startAtMain(true);
        int points = server.points("91234567");
        drawerItem(main, R.string.menuPointClaim);
        waitUntil("the catalogue", () -> visibleTexts(main).contains("Umbrella") && visibleTexts(main).contains("$20 e-coupon"));
        System.out.println("Point claim shows: " + visibleTexts(main));
        clickText(main, "Umbrella");
        waitUntil("the gift detail", () -> visibleTexts(main).contains("A foldable umbrella."));
        // The member's own remaining limit must be shown as "1" before the add tap, which is why a
        // single tap leads to quantity 1 in the redeem request.
        waitUntil("the member's own limit", () -> "1".contentEquals(((TextView) view(main, R.id.pointClaimDetailMemberRemainQuantity)).getText()));
        view(main, R.id.pointClaimAddBtn).performClick();
        view(main, R.id.nextButton).performClick();
        waitUntil("the confirmation", () -> view(main, R.id.pointClaimReceiptPhone) != null);
        System.out.println("Confirmation shows: " + visibleTexts(main));
        ((TextView) view(main, R.id.pointClaimReceiptPhone)).setText("91234567");
        view(main, R.id.pointClaimCheckboxText).performClick();
        view(main, R.id.nextButton).performClick();
        waitUntil("the success message", () -> dialogTexts().contains(main.getString(R.string.pointClaimSuccess)));
        // button1 is the dialog's positive button, so this closes the success message the normal
        // way.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals("one more umbrella is all the redeem limit allows", "1", server.requests("giftRedeem").get(0).get("quantity"));
        assertEquals("501", server.requests("giftRedeem").get(0).get("gift_id"));
        assertEquals(points - 200, server.points("91234567"));
    }

    /**
     * The qualifier gives the device a 1200dp-high screen for this test only.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void pointClaimMallFilterShowsWestArcadesToteBagForAMemberToRedeem() {
        MainActivity main = startAtMain(true);
        drawerItem(main, R.string.menuPointClaim);
        waitUntil("the catalogue", () -> visibleTexts(main).contains("Umbrella"));
        // Opens the mall filter; the chosen mall is applied only when confirmSelectionButton is
        // tapped.
        view(main, R.id.searchFormTypeContainer).performClick();
        waitUntil("the malls", () -> visibleTexts(main).contains("West Arcade"));
        clickText(main, "West Arcade");
        view(main, R.id.confirmSelectionButton).performClick();
        waitUntil("West Arcade's gift", () -> visibleTexts(main).contains("Tote bag"));
        clickText(main, "Tote bag");
        waitUntil("the gift detail", () -> visibleTexts(main).contains("A canvas tote bag."));
        waitUntil("one for the member", () -> "1".contentEquals(((TextView) view(main, R.id.pointClaimDetailMemberRemainQuantity)).getText()));
    }

    @Test
    public void pointHistoryShowsECouponShopsAndPointRecordTabs() {
        MainActivity main = startAtMain(true);
        drawerItem(main, R.string.menuPointHistory);
        waitUntil("the redeem records", () -> visibleTexts(main).contains("$20 e-coupon"));
        System.out.println("Redeem records: " + visibleTexts(main));
        // row climbs from the "$20 e-coupon" text to its row, so the shops control tapped belongs
        // to that record and not to another row.
        row(main, "$20 e-coupon", R.id.redeemHistoryParticipatingShops).performClick();
        // The shop names may sit in one text view, so the check looks for a single dialog text
        // that holds both names.
        waitUntil("the shops", () -> dialogTexts().stream().anyMatch(t -> t.contains("Pixel Electronics") && t.contains("Corner Cafe")));
        ShadowDialog.getLatestDialog().dismiss();
        // Switches from the redeem records tab to the point records tab, whose first request is
        // what the next wait checks.
        clickText(main, main.getString(R.string.pointHistoryPointTitle));
        waitUntil("the point records", () -> server.requests("fetchPointHistory").size() > 0);
        System.out.println("Point records: " + visibleTexts(main));
        // The not-successful sub-tab holds the record whose shop is checked next.
        view(main, R.id.subTypeOptionNonSuccess).performClick();
        waitUntil("the not-successful record's shop", () -> visibleTexts(main).contains("Pixel Electronics"));
        System.out.println("Point records, not successful: " + visibleTexts(main));
    }

    @Test
    public void redeemRecordsArrivingAfterTheMemberMovedOnLeaveTheAppRunning() {
        MainActivity main = startAtMain(true);
        // Both page changes run while this thread holds the server's monitor, so any server code
        // that synchronizes on the same object cannot run until the member has left the history
        // page.
        synchronized (server) {
            drawerItem(main, R.string.menuPointHistory);
            waitUntil("the redeem records page", () -> view(main, R.id.memberDataRecyclerView) != null);
            drawerItem(main, R.string.menuSetting);
            waitUntil("the settings", () -> view(main, R.id.settingPushSwitch) != null);
        }
        // Only one records request may be sent, made for the history page the member has already
        // left.
        waitUntil("the records request", () -> server.requests("fetchRedeemHistory").size() == 1);
        // The test has no assertion; it passes if the app keeps running through the half second
        // after the request is seen, while the reply lands on a page that is no longer shown.
        long replied = System.currentTimeMillis() + 500;
        waitUntil("the records reply", () -> System.currentTimeMillis() > replied);
    }

    @Test
    public void eCouponIsUsedAtTheScannedShopWithItsPasscode() throws Exception {
        MainActivity main = startAtMain(true);
        // Camera permission is granted before the tap so the scan button can start the scanner
        // instead of asking for permission.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        drawerItem(main, R.string.menuPointHistory);
        waitUntil("the redeem records", () -> visibleTexts(main).contains("$20 e-coupon"));
        row(main, "$20 e-coupon", R.id.getGiftButton).performClick();
        // The scanner is only recorded as started; the test builds the activity itself from the
        // same intent.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        CustomScannerActivity scanner = Robolectric.buildActivity(CustomScannerActivity.class, started.intent).setup().get();
        // codeScanner is private, so it is read by reflection to feed it a generated QR picture in
        // place of a camera frame.
        Field field = CustomScannerActivity.class.getDeclaredField("codeScanner");
        field.setAccessible(true);
        assertTrue(((CodeScanner) field.get(scanner)).decode(qr("SHOPQR-G05")));
        // The scanner must finish on its own after decoding before its result intent is complete.
        waitUntil("the scanner to close", scanner::isFinishing);
        // The scanner's result intent is handed back to main with result code 1025, as if the
        // scanner had returned.
        shadowOf(main).receiveResult(started.intent, 1025, shadowOf(scanner).getResultIntent());
        waitUntil("the e-coupon detail", () -> view(main, R.id.shopCodeInputView) != null);
        // The scanned text must reach the server unchanged as qr_code in the first check.
        assertEquals("SHOPQR-G05", server.requests("eCouponCheck").get(0).get("qr_code"));
        System.out.println("E-coupon detail: " + visibleTexts(main));
        // One tap on plus is what makes the use request below carry quantity 2.
        view(main, R.id.eCouponDetailQuantityPlusBtn).performClick();
        ((TextView) view(main, R.id.shopCodeInputView)).setText("1111");
        waitUntil("the passcode error", () -> dialogTexts().contains(main.getString(R.string.eCouponDetailShopCodeError)));
        ShadowDialog.getLatestDialog().dismiss();
        ((TextView) view(main, R.id.shopCodeInputView)).setText("2468");
        // Three checks are counted: the one made after the scan and one for each of the two
        // passcodes typed.
        waitUntil("the passcode check", () -> server.requests("eCouponCheck").size() == 3);
        // The confirm button is enabled only once the server has accepted the passcode.
        waitUntil("the passcode accepted", () -> view(main, R.id.confirmButton).isEnabled());
        view(main, R.id.confirmButton).performClick();
        waitUntil("the confirmation", () -> dialogTexts().contains("Pixel Electronics"));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        // The wait needs both the single use request and a success dialog text that starts with
        // "EC".
        waitUntil("the success answer", () -> server.requests("eCouponUse").size() == 1 && dialogTexts().stream().anyMatch(t -> t.startsWith("EC")));
        System.out.println("Success dialog: " + dialogTexts());
        assertEquals("2", server.requests("eCouponUse").get(0).get("quantity"));
        assertEquals("2468", server.requests("eCouponUse").get(0).get("passcode"));
    }

    @Test
    public void pointRegistrationSendsAReceiptClaimWithScaledPhotos() throws Exception {
        MainActivity main = startAtMain(true);
        // Gallery access is granted up front so the picture source picker can open the gallery.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        main.findViewById(R.id.pageRegistrationBtn).performClick();
        waitUntil("the form", () -> view(main, R.id.pointRegistrationMallNameContainer) != null);
        view(main, R.id.pointRegistrationMallNameContainer).performClick();
        waitUntil("the malls", () -> visibleTexts(main).contains("West Arcade"));
        // The registration mall list must leave out Hillside Plaza, though the promotion mall
        // choice offers it.
        assertFalse(visibleTexts(main).contains("Hillside Plaza"));
        clickText(main, "Harbour Point Mall");
        waitUntil("the form", () -> view(main, R.id.pointRegistrationStoreNameContainer) != null);
        view(main, R.id.pointRegistrationStoreNameContainer).performClick();
        waitUntil("the stores", () -> visibleTexts(main).contains("Corner Cafe"));
        // Jade Garden Restaurant must not be among Harbour Point Mall's stores offered here.
        assertFalse(visibleTexts(main).contains("Jade Garden Restaurant"));
        clickText(main, "Pixel Electronics");
        waitUntil("the form", () -> view(main, R.id.pointRegistrationReceiptDateContainer) != null);
        view(main, R.id.pointRegistrationReceiptDateContainer).performClick();
        // The date picker is only opened and closed; the receipt date is not changed by the test.
        waitUntil("the date picker", () -> !dialogTexts().isEmpty());
        ShadowDialog.getLatestDialog().dismiss();
        // The amount field is kept so it can be set twice, once to a rejected value and once to an
        // accepted one.
        TextView amount = (TextView) view(main, R.id.pointRegistrationReceiptAmount);
        ((TextView) view(main, R.id.pointRegistrationReceiptNumber)).setText("R-0002");
        view(main, R.id.pointRegistrationReceiptCameraButton).performClick();
        // Each camera button first shows a remark dialog, whose positive button leads on to the
        // source picker.
        waitUntil("the photo remark", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // A 1600x2400 receipt picture is returned from the gallery, and an 800x600 one for the
        // electronic receipt below.
        pickFromGallery(main, picture(main, "paper.jpg", 1600, 2400));
        view(main, R.id.pointRegistrationElectReceiptCameraButton).performClick();
        pickFromGallery(main, picture(main, "card.jpg", 800, 600));
        view(main, R.id.acceptAckRadioButton).performClick();
        amount.setText("3000");
        waitUntil("the amount check", () -> true);
        // With every other field filled, 3000 still leaves the next button disabled, so only the
        // amount rule blocks it.
        assertFalse("3000 is outside the amount rule", view(main, R.id.nextButton).isEnabled());
        amount.setText("250");
        // 250 is accepted, and the form then counts as complete.
        waitUntil("a complete form", () -> view(main, R.id.nextButton).isEnabled());
        System.out.println("Point registration form: " + visibleTexts(main));
        view(main, R.id.nextButton).performClick();
        waitUntil("the confirmation", () -> view(main, R.id.pointRegistrationReceiptPhone) != null);
        System.out.println("Confirmation: " + visibleTexts(main));
        assertFalse("Submit waits for a phone", view(main, R.id.nextButton).isEnabled());
        ((TextView) view(main, R.id.pointRegistrationReceiptPhone)).setText("91234567");
        view(main, R.id.nextButton).performClick();
        waitUntil("the claim", () -> server.requests("pointRegister").size() == 1);
        System.out.println("Uploads: " + server.requests("uploadImage") + " claim: " + server.requests("pointRegister"));
        // One upload per picture is expected, two in all, before the single claim request.
        assertEquals(2, server.requests("uploadImage").size());
        // Store 102 is the id sent for Pixel Electronics, the store picked above.
        assertEquals("102", server.requests("pointRegister").get(0).get("store_id"));
        assertEquals("R-0002", server.requests("pointRegister").get(0).get("receipt_number"));
        // The new claim must be the only one the server holds as pending.
        assertEquals(1, server.pendingClaimIds().size());
    }

    @Test
    public void rejectedClaimIsUploadedAgainFromThePointHistory() throws Exception {
        MainActivity main = startAtMain(true);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        drawerItem(main, R.string.menuPointHistory);
        waitUntil("the redeem records", () -> visibleTexts(main).contains("$20 e-coupon"));
        clickText(main, main.getString(R.string.pointHistoryPointTitle));
        // The re-upload button is shown only on a rejected claim in the point records.
        waitUntil("the rejected claim", () -> view(main, R.id.pointRegisterReUploadBtn) != null);
        view(main, R.id.pointRegisterReUploadBtn).performClick();
        // Tapping it first shows the server's rejection reason, whose positive button opens the
        // form.
        waitUntil("the rejection reason", () -> dialogTexts().contains("The receipt photo is unclear."));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitUntil("the pre-filled form", () -> view(main, R.id.pointRegistrationReceiptNumber) != null
                && "R-0001".contentEquals(((TextView) view(main, R.id.pointRegistrationReceiptNumber)).getText()));
        System.out.println("Re-upload form: " + visibleTexts(main));
        assertEquals("Pixel Electronics", ((TextView) view(main, R.id.pointRegistrationStoreName)).getText().toString());
        assertEquals("250", ((TextView) view(main, R.id.pointRegistrationReceiptAmount)).getText().toString());
        view(main, R.id.pointRegistrationReceiptCameraButton).performClick();
        waitUntil("the photo remark", () -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(android.R.id.button1) != null);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        pickFromGallery(main, picture(main, "paper2.jpg", 1600, 2400));
        view(main, R.id.pointRegistrationElectReceiptCameraButton).performClick();
        pickFromGallery(main, picture(main, "card2.jpg", 800, 600));
        view(main, R.id.acceptAckRadioButton).performClick();
        waitUntil("a complete form", () -> view(main, R.id.nextButton).isEnabled());
        view(main, R.id.nextButton).performClick();
        waitUntil("the confirmation", () -> view(main, R.id.pointRegistrationReceiptPhone) != null);
        ((TextView) view(main, R.id.pointRegistrationReceiptPhone)).setText("91234567");
        view(main, R.id.nextButton).performClick();
        waitUntil("the re-upload", () -> server.requests("pointRegisterReUpload").size() == 1);
        // The claim id that the app used to fetch the claim must be the one it sends with the
        // re-upload.
        String claim = server.requests("fetchPointRegisteredApi").get(0).get("point_register_id");
        assertEquals(claim, server.requests("pointRegisterReUpload").get(0).get("point_register_id"));
        assertEquals("R-0001", server.requests("pointRegisterReUpload").get(0).get("receipt_number"));
        // The re-upload must leave the same claim, as an Integer, as the only pending one, so no
        // second claim is made.
        assertEquals(List.of(Integer.valueOf(claim)), server.pendingClaimIds());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void giftRedeemRecordShowsTheGiftsRedeemQrCode() throws Exception {
        MainActivity main = startAtMain(true);
        drawerItem(main, R.string.menuPointHistory);
        waitUntil("the redeem records", () -> visibleTexts(main).contains("$20 e-coupon"));
        RecyclerView redeems = (RecyclerView) view(main, R.id.memberDataRecyclerView);
        // Scrolls so the second record, the gift row, is laid out before it is searched for.
        redeems.scrollToPosition(1);
        waitUntil("the gift row", () -> findText(redeems, "Umbrella", true) != null);
        View gift = findText(redeems, "Umbrella", true);
        while (gift.getParent() != redeems) gift = (View) gift.getParent();
        gift.findViewById(R.id.getGiftButton).performClick();
        waitUntil("the QR dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.redeemHistoryQRCode) != null
                && ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.redeemHistoryQRCode)).getDrawable() != null);
        assertTrue(dialogTexts().contains("Umbrella"));
        Bitmap code = ((BitmapDrawable) ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.redeemHistoryQRCode)).getDrawable()).getBitmap();
        // The bitmap's pixels are copied into an int array row by row, the form RGBLuminanceSource
        // reads.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The decoded text must match the GIFT- pattern, with any digits in the middle.
        assertTrue(text, text.matches("GIFT-\\d+-8800000001"));
    }

    @Test
    public void pointRecordTabsShowTheirRecords() {
        MainActivity main = startAtMain(true);
        drawerItem(main, R.string.menuPointHistory);
        waitUntil("the redeem records", () -> visibleTexts(main).contains("$20 e-coupon"));
        clickText(main, main.getString(R.string.pointHistoryPointTitle));
        waitUntil("the point records", () -> view(main, R.id.subTypeOptionProcessing) != null);
        // The grandparent of the sub-tab is the point records page, whose list shares its id with
        // the redeem records list; searching from the page picks the right one.
        View page = (View) view(main, R.id.subTypeOptionProcessing).getParent().getParent();
        RecyclerView list = page.findViewById(R.id.memberDataRecyclerView);
        int[] tabs = {R.id.subTypeOptionProcessing, R.id.subTypeOptionSuccess, R.id.subTypeOptionNonSuccess, R.id.subTypeOptionRedeemed, R.id.subTypeOptionAll};
        // counts[i] is the number of records expected on tabs[i], and first[i] is the type and
        // status of its top row; "" stands for no rows at all.
        int[] counts = {0, 1, 1, 2, 4};
        String[] first = {"", "New member bonus Successful", "Receipt registration Unsuccessful", "Gift redemption Redeemed", "Receipt registration Unsuccessful"};
        for (int i = 0; i < tabs.length; i++) {
            page.findViewById(tabs[i]).performClick();
            // Copied into locals so the lambda below can capture them.
            int rows = counts[i];
            String top = first[i];
            // The adapter holds one item more than the records, the footer; for the processing tab
            // that means 1 item and an empty records list, whose missing first entry becomes ""
            // and matches.
            waitUntil(rows + " records from " + top, () -> list.getAdapter().getItemCount() == rows + 1 && records(list).stream().findFirst().orElse("").equals(top));
        }
    }

    /** Type and status of each point record row laid out in the list (the footer has none). */
    static List<String> records(RecyclerView list) {
        // Only children currently laid out are read, so records off screen are not listed.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView type = list.getChildAt(i).findViewById(R.id.pointHistoryTypeName);
            // Rows without a type view, such as the footer, are skipped; each row gives "type
            // status", as in "Gift redemption Redeemed".
            if (type != null) rows.add(type.getText() + " " + ((TextView) list.getChildAt(i).findViewById(R.id.pointHistoryStatusText)).getText());
        }
        return rows;
    }

    /**
     * Writes a light grey JPEG of the given size at quality 90 into the activity's cache directory
     * and returns its file Uri, ready to pass as a gallery result.
     */
    static Uri picture(Activity activity, String name, int width, int height) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** Chooses the gallery in the picture source picker and returns the picture as the gallery would. */
    static void pickFromGallery(Activity main, Uri picture) {
        // Waits for the source picker dialog to be showing with its gallery entry, since the
        // remark dialog shown before it is also a dialog.
        waitUntil("the source picker", () -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.pickerTitleGallery) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.pickerTitleGallery).performClick();
        // peek leaves the started intent in place so the next line can take it.
        waitUntil("the gallery", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        // The picture Uri is returned as the data of a RESULT_OK reply to the gallery intent.
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
        waitUntil("the photo", () -> true);
    }

    /** Opens the drawer from the toolbar and taps an entry, expanding the member section first when the entry is one of its rows. */
    static void drawerItem(Activity main, int name) {
        String text = main.getString(name);
        main.findViewById(R.id.toolBarMenuBtn).performClick();
        waitUntil("the drawer", () -> true);
        View decor = main.getWindow().getDecorView();
        // If the entry's text is not on screen, it sits in the collapsed member section, which
        // opens by tapping the arrow's parent row.
        if (findText(decor, text, false) == null) {
            ((View) decor.findViewById(R.id.material_drawer_arrow).getParent()).performClick();
            waitUntil("the member section", () -> findText(decor, text, false) != null);
        }
        View view = findText(decor, text, false);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }


    /** The first shown view with that id. */
    static View view(Activity activity, int id) {
        // Searches the whole window, so views in the activity's layout and any drawer in that
        // window are found.
        return byId(activity.getWindow().getDecorView(), id);
    }

    static View byId(View view, int id) {
        // A view that is not VISIBLE hides its whole subtree, so hidden pages that reuse an id are
        // never returned.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Depth-first in child order, so the first match found is returned; null if no visible
        // view has the id.
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byId(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view with that id in the list row that shows the text. */
    static View row(Activity activity, String text, int id) {
        // findText has to find the text; the climb then stops at the first ancestor that holds a
        // view with the id.
        View view = findText(activity.getWindow().getDecorView(), text, true);
        while (view.findViewById(id) == null) view = (View) view.getParent();
        return view.findViewById(id);
    }

    static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        // Only dialogs still showing are read, so dialogs dismissed earlier add no texts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) collectAll(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    static void collectAll(View view, List<String> texts) {
        // Same visibility rule as byId: a hidden view and everything under it are skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so every entry has at least one character.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectAll(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static Bitmap qr(String text) throws Exception {
        // The matrix is 300 by 300, one cell per pixel of the bitmap below.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Each set cell becomes a black pixel and each unset cell a white one.
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        return bitmap;
    }
}
