/*
 * Tests the car vault reached through the car park's menu: a plate is added after the terms and
 * deleted, a car's safe-exit setting is saved, a QR dialog is opened, and back navigation is
 * checked. The `list` field holds the vault's RecyclerView for the helpers and the lambdas. The
 * bottom menu's left button adds a car in normal mode and deletes in edit mode.
 */
package com.sp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.sdk.activity.MenuActivity;
import com.sp.sdk.activity.cars.MyCarActivity;
import com.sp.sdk.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The car vault from the main screen's menu: add with terms (an empty plate refused first), delete, settings, QR. */
public class CarVaultTest extends SdkTestBase {
    /**
     * Set by `openVault`, or directly in a test, before any lambda reads it.
     */
    private RecyclerView list;

    private MyCarActivity openVault() {
        MainActivity main = openCarPark();
        main.findViewById(R.id.main_title_layout).findViewById(R.id.title_right).performClick();
        MenuActivity menu = follow(main, MenuActivity.class);
        clickText(menu, menu.getString(R.string.spsdk_my_car_vault));
        MyCarActivity vault = follow(menu, MyCarActivity.class);
        list = vault.findViewById(R.id.car_vault_list);
        // Checks both the adapter count and the attached child count, so all four rows are laid
        // out before rows are looked up by text.
        waitUntil("the four cars", () -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);
        return vault;
    }

    @Test
    public void emptyPlateIsRefusedThenACarIsAddedAfterTheTermsAndDeleted() {
        MyCarActivity vault = openVault();
        View menu = vault.findViewById(R.id.bottom_menu);
        menu.findViewById(R.id.left).performClick();
        waitUntil("the add page", () -> vault.findViewById(R.id.car_add_next) != null);
        vault.findViewById(R.id.car_add_next).performClick();
        // Next with an empty plate field only shows a toast asking for the plate.
        assertEquals(vault.getString(R.string.spsdk_lpn_input), ShadowToast.getTextOfLatestToast());

        ((TextView) vault.findViewById(R.id.car_lpn_input)).setText("JK7890");
        vault.findViewById(R.id.car_add_next).performClick();
        System.out.println("Car terms: " + agreeToTerms("Registered cars"));
        waitUntil("the new car", () -> list.getAdapter().getItemCount() == 5 && visibleTexts(vault).contains("JK7890"));

        menu.findViewById(R.id.right).performClick();
        // The right button switches to edit mode, which shows each row's remove icon.
        waitUntil("the edit mode", () -> row(list, "JK7890").findViewById(R.id.car_vault_remove).getVisibility() == View.VISIBLE);
        row(list, "JK7890").findViewById(R.id.car_vault_remove).performClick();
        // In edit mode the left button deletes the marked car.
        menu.findViewById(R.id.left).performClick();
        // The left button is enabled again only once the deletion has finished.
        waitUntil("the deletion", () -> list.getAdapter().getItemCount() == 4 && menu.findViewById(R.id.left).isEnabled());
        assertFalse(visibleTexts(vault).contains("JK7890"));
    }

    @Test
    public void backFromACarOpenedAfterTheBindHintsAddReturnsToTheList() {
        MainActivity main = openCarPark();
        // Opens the vault straight on its add page, as the bind hints do.
        MyCarActivity.start(main, MyCarActivity.TYPE_ADD_CAR);
        MyCarActivity vault = follow(main, MyCarActivity.class);
        waitUntil("the add page", () -> vault.findViewById(R.id.car_add_next) != null);
        ((TextView) vault.findViewById(R.id.car_lpn_input)).setText("JK7890");
        vault.findViewById(R.id.car_add_next).performClick();
        agreeToTerms("Registered cars");
        list = vault.findViewById(R.id.car_vault_list);
        waitUntil("the list with the new car", () -> list.isShown() && visibleTexts(vault).contains("JK7890"));
        clickText(vault, "AB1234");
        waitUntil("the car's settings", () -> vault.findViewById(R.id.car_save) != null && vault.findViewById(R.id.car_save).isShown());
        vault.onBackPressed();
        // Back from a car's settings returns to the list inside the same activity instead of
        // finishing it.
        assertFalse(vault.isFinishing());
        assertTrue(list.isShown());
    }

    @Test
    public void settingsAreSavedAndTheCarQrCodeIsShown() {
        MyCarActivity vault = openVault();
        clickText(vault, "AB1234");
        waitUntil("the car's settings", () -> vault.findViewById(R.id.car_save) != null && vault.findViewById(R.id.car_save).isShown());
        CompoundButton safeExit = vault.findViewById(R.id.safe_exit);
        // The safe-exit switch starts checked for AB1234; after it is toggled, saved and reopened,
        // it must read unchecked.
        assertEquals(true, safeExit.isChecked());
        safeExit.performClick();
        vault.findViewById(R.id.car_save).performClick();
        waitUntil("the list again", () -> list.isShown());
        clickText(vault, "AB1234");
        waitUntil("the car's settings", () -> vault.findViewById(R.id.car_save).isShown());
        assertFalse(((CompoundButton) vault.findViewById(R.id.safe_exit)).isChecked());
        vault.onBackPressed();

        // The QR icon on the CD5678 row opens a dialog whose image is filled in later, so the test
        // waits for it.
        row(list, "CD5678").findViewById(R.id.car_vault_qrcode).performClick();
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_qr_image);
        waitUntil("the QR image", () -> qr.getDrawable() != null);
    }
}
