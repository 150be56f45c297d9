/*
 * Hosts the car list screen. It has a swipe-to-refresh RecyclerView fed by TorveZaPresenter, a
 * bottom menu for adding and deleting cars, and a container into which add-car, detail and renewal
 * fragments are pushed onto the back stack. Each push hides the list, refresh layout and bottom
 * menu and shows vaultLayout, and every path back to the list reverses that. Starting with
 * TYPE_ADD_CAR opens the add-car screen directly instead of loading the list.
 */
package com.sp.sdk.activity.cars;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.torveza.CarDetailFragment;
import base.ActivityWithModel;
import base.BaseSdkActivity;
import base.MvpPresenter;

import com.sp.sdk.R;
import com.sp.sdk.activity.main.MonthlyPaymentFragment;
import com.sp.sdk.activity.main.PaymentFragment;
import com.sp.sdk.bean.response.CarParking;
import com.sp.sdk.bean.response.RenewNow;
import com.sp.sdk.dialog.QrCodeDialog;
import com.sp.sdk.http.UrlConstants;
import com.sp.sdk.view.SPBottomMenuView;
import com.sp.sdk.view.SPTitleView;
import com.sp.sdk.view.swipy.SwipyRefreshLayout;

import java.util.List;

public class MyCarActivity extends ActivityWithModel<TorveZaContract.Presenter> implements TorveZaContract.TorveZaView {

    private static final String EXTRA_TYPE = "type";
    public static final int TYPE_ADD_CAR = 1;

    private SPTitleView titleView;
    private SwipyRefreshLayout refreshLayout;
    private SPBottomMenuView bottomMenu;
    private CardView vaultLayout;
    private TorveZaAdapter adapter;
    private FragmentManager fragmentManager;

    /**
     * These static accessors let code outside the class reach the presenter, the bottom menu and
     * the detail screen of a given activity.
     */
    public static MvpPresenter getPresenter(MyCarActivity activity) {
        return activity.model;
    }

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, MyCarActivity.class).putExtra(EXTRA_TYPE, type));
    }

    public static void openParkingFragment(MyCarActivity activity, CarParking parking) {
        activity.showParkingFragment(parking);
    }

    public static SPBottomMenuView getBottomMenu(MyCarActivity activity) {
        return activity.bottomMenu;
    }

    /**
     * showParkingFragment, showAddCarFragment and showRenewFragment follow one pattern. Each swaps
     * the list views for vaultLayout, adds its fragment under a tag, and pushes that tag onto the
     * back stack so Back can pop it.
     */
    private void showParkingFragment(CarParking parking) {
        vaultLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        bottomMenu.setVisibility(View.GONE);

        fragmentManager.beginTransaction()
                .add(R.id.pager_container, CarDetailFragment.newInstance(parking), CarDetailFragment.FRAGMENT_TAG)
                .addToBackStack(CarDetailFragment.FRAGMENT_TAG)
                .commit();
    }

    private void showAddCarFragment() {
        vaultLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        bottomMenu.setVisibility(View.GONE);

        fragmentManager.beginTransaction()
                .add(R.id.pager_container, new AddCarFragment(), AddCarFragment.TAG)
                .addToBackStack(AddCarFragment.TAG)
                .commit();
    }

    @Override
    public void init() {
        fragmentManager = getSupportFragmentManager();
        titleView = findViewById(R.id.title);
        refreshLayout = findViewById(R.id.car_vault_refresh);
        bottomMenu = findViewById(R.id.bottom_menu);
        vaultLayout = findViewById(R.id.car_vault_layout);
        RecyclerView recyclerView = findViewById(R.id.car_vault_list);

        titleView.setBackClickListener(view -> onBackPressed());

        recyclerView.setAdapter(adapter = new TorveZaAdapter(new TorveZaAdapter.OnCarActionListener() {
            @Override
            public void onRenewClick(CarParking parking) {
                model.requestRenew(parking);
            }

            @Override
            public void onRemoveClick(CarParking parking) {
                // Only switches the bottom menu to its confirm-only state. The car has already
                // been taken out of the visible list by the adapter's remove callback.
                getBottomMenu(MyCarActivity.this).showConfirmOnly();
            }

            @Override
            public void onItemClick(CarParking parking) {
                openParkingFragment(MyCarActivity.this, parking);
            }

            @Override
            public void onQrClick(CarParking parking) {
                showQrCode(parking.getId());
            }
        }));

        refreshLayout.setOnRefreshListener(direction -> model.loadCars(false));

        // With TYPE_ADD_CAR the list is not loaded here; returnToListAndRefresh loads it once a
        // car has been added.
        if (getIntent().getIntExtra(EXTRA_TYPE, 0) == TYPE_ADD_CAR)
            showAddCarFragment();
        else model.loadCars(true);

        bottomMenu.leftClickListener = view -> showAddCarFragment();

        // Swipe refresh is turned off while editing, so a reload cannot replace the list being
        // edited.
        bottomMenu.editListener = view -> {
            adapter.setEditMode(true);
            refreshLayout.setEnabled(false);
        };

        bottomMenu.cancelListener = view -> {
            adapter.setEditMode(false);
            refreshLayout.setEnabled(true);
        };

        bottomMenu.confirmListener = view -> adapter.cancelEdit();

        // Sends the cars removed during edit mode, as collected by the adapter, to the presenter;
        // onCarsDeleted then leaves edit mode.
        bottomMenu.confirmLeftClickListener = view -> model.deleteCars(adapter.getSelectedList());
    }

    /**
     * Example: started with TYPE_ADD_CAR and only the add-car screen on the stack (one entry),
     * Back finishes the activity. Started normally with a detail screen open, the pop succeeds,
     * the count drops to 0 and the list is restored. With an empty stack the pop fails and the
     * default Back runs.
     */
    @Override
    public void onBackPressed() {
        // Opened straight into the add-car screen: leaving it closes the activity
        if (getIntent().getIntExtra(EXTRA_TYPE, 0) == TYPE_ADD_CAR && fragmentManager.getBackStackEntryCount() <= 1)
            finish();
        else if (!fragmentManager.popBackStackImmediate())
            super.onBackPressed();
        else if (fragmentManager.getBackStackEntryCount() == 0) {
            // The pop emptied the back stack, so the list views are shown again.
            vaultLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            bottomMenu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BaseSdkActivity getBaseActivity() {
        return this;
    }

    @Override
    public void showCars(List<CarParking> list) {
        // The first load inserts at position 0 into the empty adapter, and later loads replace all
        // items. The edit button appears only when there are cars.
        if (adapter.getItemCount() > 0)
            adapter.replaceAll(list);
        else adapter.insertAll(list, 0);
        bottomMenu.setEditVisible(!adapter.getItems().isEmpty());
    }

    @Override
    public Pair<Integer, TorveZaContract.Presenter> getLayoutAndModel() {
        return Pair.create(R.layout.spsdk_activity_register_cars, new TorveZaPresenter(this));
    }

    /**
     * refreshLayout is null until init runs, so before that this call does nothing.
     */
    @Override
    public void hideRefreshing() {
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }

    @Override
    public void returnToListAndRefresh() {
        // Pops the add-car screen, then reloads the list with the loading indicator so the new car
        // appears.
        fragmentManager.popBackStackImmediate();
        // The list is shown now, so Back from a later add-car or detail screen returns to it.
        getIntent().removeExtra(EXTRA_TYPE);
        vaultLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        bottomMenu.setVisibility(View.VISIBLE);

        model.loadCars(true);
    }

    @Override
    public void showQrCode(long id) {
        new QrCodeDialog(this).showQrCode(UrlConstants.activatedQrcodeUrl(id));
    }

    @Override
    public void returnToListWithUpdate(CarParking parking) {
        // Unlike returnToListAndRefresh, this makes no reload. The changed car is patched in place
        // by id, and a null car only returns to the list.
        fragmentManager.popBackStackImmediate();
        vaultLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        bottomMenu.setVisibility(View.VISIBLE);

        if (parking != null)
            adapter.refreshItem(parking);
    }

    @Override
    public void showRenewFragment(CarParking parking, RenewNow renewNow) {
        vaultLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        bottomMenu.setVisibility(View.GONE);

        fragmentManager.beginTransaction()
                .add(R.id.pager_container, MonthlyPaymentFragment.newInstance(parking, renewNow), PaymentFragment.TAG)
                .addToBackStack(PaymentFragment.TAG)
                .commit();
    }

    @Override
    public void onCountdownEnd(long id) {
        vaultLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        bottomMenu.setVisibility(View.VISIBLE);

        // Pops back to the first entry inclusive, which clears every pushed fragment at once. It
        // expects at least one entry, since getBackStackEntryAt(0) is read.
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);

        model.loadCars(true);
    }

    @Override
    public void onCarsDeleted() {
        // Leaves edit mode after a delete. Refresh is re-enabled, and the adapter drops its backup
        // and selection without restoring them, so removed cars stay gone. The edit button stays
        // visible only if cars remain.
        refreshLayout.setEnabled(true);
        adapter.resetEditMode();
        bottomMenu.reset();
        bottomMenu.setEditVisible(!adapter.getItems().isEmpty());
    }
}
