/*
 * Runs the main screen: banners, the list of parked cars, and a button that opens the car screen.
 * Detail pages are fragments added to pager_container on the back stack. Each one hides the list
 * views, and onBackPressed shows them again when the stack becomes empty. The presenter loads data
 * and calls back into the MainView methods. Time broadcasts registered in init trigger token
 * refreshes and server-time syncs, and onDestroy clears the session token and the cached mall
 * setting.
 */
package com.sp.sdk.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.sp.sdk.R;
import com.sp.sdk.SPParams;
import com.sp.sdk.SPSession;
import com.sp.sdk.activity.MenuActivity;
import com.sp.sdk.activity.cars.MyCarActivity;
import com.sp.sdk.bean.response.Banner;
import com.sp.sdk.bean.response.CarParking;
import com.sp.sdk.bean.response.MallSetting;
import com.sp.sdk.bean.response.RenewNow;
import com.sp.sdk.dialog.TextDialog;
import com.sp.sdk.dialog.YesNoDialog;
import com.sp.sdk.http.ImageLoader;
import com.sp.sdk.view.MainBGABanner;
import com.sp.sdk.view.SPTitleView;

import app.core.SettingsCache;
import app.parking.ExitOnlyParkingFragment;
import app.parking.PayableParkingFragment;

import base.ActivityWithModel;
import base.BaseSdkActivity;

import java.util.List;

public class MainActivity extends ActivityWithModel<MainContract.MainPresenter>
        implements MainContract.MainView, MainBackNavigator {

    /**
     * Intent extra that carries the CarParking from start to onNewIntent.
     */
    private static final String carParkingKey = "key_car_parking";

    private FragmentManager fragmentManager;
    private SPTitleView titleLayout;
    private ViewGroup bannerLayout;
    private ViewGroup vaultList;
    private ViewGroup pagerLayout;
    private MainBGABanner bannerPager;
    private SwipeRefreshLayout refreshLayout;
    private View carQrCode;
    private View carQrCodeText;

    private CarParkingAdapter vaultAdapter;

    public static void start(Context activity, CarParking carParking) {
        // Finishes the other SDK screens first so that this screen is the one left to show the
        // car.
        SPSession.finishActivitiesExceptMain();
        activity.startActivity(new Intent(activity, MainActivity.class)
                .putExtra(carParkingKey, carParking));
    }

    @Override
    public void showParkingDetail(CarParking carParking, RenewNow renewNow) {
        bannerLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        carQrCode.setVisibility(View.GONE);
        carQrCodeText.setVisibility(View.GONE);

        pagerLayout.setVisibility(View.VISIBLE);
        titleLayout.setBackIcon(R.mipmap.spsdk_ic_arrow_left);
        titleLayout.setRightVisibility(View.GONE);
        fragmentManager.beginTransaction()
                .add(R.id.pager_container,
                        MonthlyPaymentFragment.newInstance(carParking, renewNow),
                        PaymentFragment.TAG)
                .addToBackStack(PaymentFragment.TAG)
                .commit();
    }

    @Override
    public void showMallSetting(MallSetting setting) {
        // The title text and colour come from the server's mall setting, and the right icon opens
        // the menu screen.
        titleLayout
                .setTitle(setting.getTitle())
                .setTitleColor(setting.getPrimaryColor())
                .setRightIcon(R.mipmap.spsdk_ic_more)
                .setRightClick(v -> startActivity(new Intent(this, MenuActivity.class)));
    }

    @Override
    public void showBanners(List<Banner> banners) {
        bannerLayout.setVisibility(View.VISIBLE);
        // A null banner model falls back to an empty thumbnail id rather than throwing.
        bannerPager.setAdapter((BGABanner.Adapter<ImageView, Banner>) (banner, itemView, model, position) -> {
            String thumbnailId = model == null ? "" : model.getThumbnailId();
            ImageLoader.loadImageDirect(itemView, thumbnailId);
        });
        bannerPager.setData(banners, null);
    }

    @Override
    public void showBindLpnDialog(boolean show) {
        // false is ignored. On true, confirming the dialog opens the car screen with TYPE_ADD_CAR.
        if (!show) return;

        new YesNoDialog(this, null, () -> MyCarActivity.start(this, MyCarActivity.TYPE_ADD_CAR))
                .showAlert(getString(R.string.spsdk_bind_lpn_hint));
    }

    @Override
    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onCountdownEnd(long totalSeconds) {
        onBackPressed();
        PayableParkingFragment fragment = (PayableParkingFragment)
                fragmentManager.findFragmentByTag(PayableParkingFragment.PAYABLE_TAG);
        if (fragment == null) return;

        fragment.loadParkingDetail(totalSeconds);
    }

    @Override
    public void showCarParkings(List<CarParking> carParkings) {
        if (carParkings.isEmpty()) {
            titleLayout.setBackIcon(R.mipmap.spsdk_ic_home);
            titleLayout.setRightVisibility(View.VISIBLE);
            model.checkRegisterCarEmpty();
        } else if (carParkings.size() == 1) {
            if (vaultAdapter.getItemCount() == 0) {
                showCarParkingDetail(carParkings.get(0));
            } else {
                PayableParkingFragment fragment = (PayableParkingFragment)
                        fragmentManager.findFragmentByTag(PayableParkingFragment.PAYABLE_TAG);
                if (fragment != null) fragment.loadParkingDetail(carParkings.get(0).getId());
            }
        } else {
            titleLayout.setBackIcon(R.mipmap.spsdk_ic_home);
            titleLayout.setRightVisibility(View.VISIBLE);
        }
        vaultAdapter.replaceAll(carParkings);
    }

    /**
     * Opens a car's detail page in place of the list. The page depends on the parking type, and at
     * most one detail page stays on the back stack.
     */
    public void showCarParkingDetail(CarParking carParking) {
        bannerLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        carQrCode.setVisibility(View.GONE);
        carQrCodeText.setVisibility(View.GONE);

        pagerLayout.setVisibility(View.VISIBLE);
        titleLayout.setBackIcon(R.mipmap.spsdk_ic_arrow_left);
        titleLayout.setRightVisibility(View.GONE);

        // Drop every fragment currently on the back stack before showing the new detail page
        if (fragmentManager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(0);
            // Popping inclusive from the first entry removes the whole stack; the new fragment is
            // committed after that pop is queued.
            fragmentManager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // Hourly parking gets the payable page, and every other type gets the exit-only page.
        if (carParking.getParkingType() == CarParking.PARK_TYPE_HOURLY) {
            fragmentManager.beginTransaction()
                    .add(R.id.pager_container,
                            PayableParkingFragment.newInstance(carParking),
                            PayableParkingFragment.PAYABLE_TAG)
                    .addToBackStack(PayableParkingFragment.PAYABLE_TAG)
                    .commit();
        } else {
            fragmentManager.beginTransaction()
                    .add(R.id.pager_container,
                            ExitOnlyParkingFragment.newInstance(carParking),
                            ExitOnlyParkingFragment.EXIT_ONLY_TAG)
                    .addToBackStack(ExitOnlyParkingFragment.EXIT_ONLY_TAG)
                    .commit();
        }
    }

    @Override
    public BaseSdkActivity getBaseActivity() {
        return this;
    }

    @Override
    public void init() {
        fragmentManager = getSupportFragmentManager();
        titleLayout = findViewById(R.id.main_title_layout);
        bannerLayout = findViewById(R.id.main_banner_layout);
        vaultList = findViewById(R.id.main_vault_list);
        pagerLayout = findViewById(R.id.main_pager_layout);
        bannerPager = findViewById(R.id.main_banner_pager);
        refreshLayout = findViewById(R.id.main_refresh_layout);
        carQrCode = findViewById(R.id.car_qrcode);
        carQrCodeText = findViewById(R.id.car_qrcode_text);

        // The back icon goes through onBackPressed, so an open detail page closes before the
        // activity does.
        titleLayout.setBackIcon(R.mipmap.spsdk_ic_home).setBackClickListener(v -> onBackPressed());
        ((RecyclerView) findViewById(R.id.main_vault_list)).setAdapter(vaultAdapter = new CarParkingAdapter(
                new CarParkingAdapter.CarParkingClickListener() {
                    @Override
                    public void onRenewClick(CarParking carParking) {
                        TextDialog textDialog;
                        int buttonText;
                        // A value of 1 means renewal is allowed, and confirming runs the renew
                        // request. Any other value shows the same expiry message with only a
                        // cancel button.
                        if (carParking.getIsMonthlyAllowRenew() == 1) {
                            textDialog = new TextDialog(MainActivity.this,
                                    () -> model.renew(carParking));
                            buttonText = R.string.spsdk_renew;
                        } else {
                            textDialog = new TextDialog(MainActivity.this, null);
                            buttonText = R.string.spsdk_cancel;
                        }
                        textDialog.setButtonText(buttonText).showAlert(carParking.getMonthlyToExpireMsg());
                    }

                    @Override
                    public void onItemClick(CarParking carParking) {
                        showCarParkingDetail(carParking);
                    }
                }
        ));
        // refreshAll also starts its own two-second timer that stops this spinner.
        refreshLayout.setOnRefreshListener(() -> model.refreshAll());

        // The QR icon and its caption both open the car screen.
        View.OnClickListener myCarListener = v -> startActivity(new Intent(this, MyCarActivity.class));
        carQrCode.setOnClickListener(myCarListener);
        carQrCodeText.setOnClickListener(myCarListener);

        model.refreshAll();
        model.syncServerTime();

        registerTimeReceiver();
    }

    @Override
    public void onBackPressed() {
        if (fragmentManager.popBackStackImmediate()) {
            if (fragmentManager.getBackStackEntryCount() == 0) {
                bannerLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.VISIBLE);
                carQrCode.setVisibility(View.VISIBLE);
                carQrCodeText.setVisibility(View.VISIBLE);
                titleLayout.setBackIcon(R.mipmap.spsdk_ic_home);
                titleLayout.setRightVisibility(View.VISIBLE);
                pagerLayout.setVisibility(View.GONE);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterTimeReceiver();
        SPSession.clearToken();
        SettingsCache.getInstance().clearMallSetting();
    }

    @Override
    public Pair<Integer, MainContract.MainPresenter> getLayoutAndModel() {
        Intent intent = getIntent();
        SPParams params = intent == null ?
                null : (SPParams) intent.getSerializableExtra("key_init_params");
        return Pair.create(R.layout.spsdk_activity_main, new MainPresenterImpl(this, params));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        CarParking carParking = (CarParking) intent.getSerializableExtra(carParkingKey);
        if (carParking == null) return;

        showCarParkingDetail(carParking);
    }

    // Refreshes the token every minute and resyncs the server time when the clock changes
    private final BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_TIME_TICK arrives once a minute and only checks the token, while clock or
            // time-zone changes recompute the server time offset.
            if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                model.refreshTokenIfNeeded();
            } else if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction()) ||
                    Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
                model.syncServerTime();
            }
        }
    };

    /**
     * Registered in code, because ACTION_TIME_TICK is delivered only to receivers registered at
     * runtime.
     */
    private void registerTimeReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        registerReceiver(timeTickReceiver, filter);
    }

    private void unregisterTimeReceiver() {
        unregisterReceiver(timeTickReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        model.loadCarParkings();
    }
}
