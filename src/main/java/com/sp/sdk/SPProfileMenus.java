/*
 * Supplies the profile menu entries through a replaceable static ProfileMenuProvider. Until
 * setIProfileMenus stores a non-null provider, getIProfileMenus returns a new DefaultProfileMenus
 * on every call. Each of its five entries pairs an icon and a label resource with a click handler
 * that opens one SDK activity, using the Context passed to loadMenus.
 */
package com.sp.sdk;

import android.content.Context;
import android.content.Intent;

import com.sp.sdk.activity.cards.PaymentCardsActivity;
import com.sp.sdk.activity.cars.MyCarActivity;
import com.sp.sdk.activity.eVoucher.MyEVoucherActivity;
import com.sp.sdk.activity.history.HistoryActivity;
import com.sp.sdk.activity.information.InformationActivity;
import com.sp.sdk.activity.profile.ProfileMenuProvider;
import com.sp.sdk.bean.response.ProfileMenu;

import java.util.Arrays;
import java.util.List;

public class SPProfileMenus {
    /**
     * This field is static and process-wide, so a provider set once applies to every later
     * loadMenus caller; storing null brings back the default menus.
     */
    private static ProfileMenuProvider provider;

    public static ProfileMenuProvider getIProfileMenus() {
        return provider != null ? provider : new DefaultProfileMenus();
    }

    public static void setIProfileMenus(ProfileMenuProvider iProfileMenus) {
        SPProfileMenus.provider = iProfileMenus;
    }

    public static class DefaultProfileMenus implements ProfileMenuProvider {

        @Override
        public List<ProfileMenu> loadMenus(Context context) {
            // Arrays.asList returns a fixed-size list, so a consumer may replace entries but
            // cannot add or remove them. The handlers capture the given Context, so that Context
            // must be able to start activities.
            return Arrays.asList(
                    new ProfileMenu(R.mipmap.spsdk_mycar, R.string.spsdk_my_car_vault, v -> context.startActivity(new Intent(context, MyCarActivity.class))),
                    new ProfileMenu(R.mipmap.spsdk_evoucher, R.string.spsdk_my_evoucher, v -> context.startActivity(new Intent(context, MyEVoucherActivity.class))),
                    new ProfileMenu(R.mipmap.spsdk_payment, R.string.spsdk_payment_card, v -> context.startActivity(new Intent(context, PaymentCardsActivity.class))),
                    new ProfileMenu(R.mipmap.spsdk_history, R.string.spsdk_history, v -> context.startActivity(new Intent(context, HistoryActivity.class))),
                    new ProfileMenu(R.mipmap.spsdk_parking_information, R.string.spsdk_parking_information, v -> context.startActivity(new Intent(context, InformationActivity.class)))
            );
        }
    }
}
