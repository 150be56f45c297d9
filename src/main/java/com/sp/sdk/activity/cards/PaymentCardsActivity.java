/*
 * Hosts the card list and bottom bar and relays between the adapter's local edits and the
 * presenter's requests. A plain launch loads the cards. Add-card mode instead opens a hint dialog,
 * whose confirm creates a pay order, opens the web bind page, and on a successful return confirms
 * the order. After that, a success dialog finishes the activity with RESULT_OK in add-card mode.
 * Bottom-bar confirms send either the pending removals or the picked default, and the server
 * callbacks re-enable pull-to-refresh and reset the bar.
 */
package com.sp.sdk.activity.cards;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.sdk.R;
import com.sp.sdk.activity.WebViewActivity;
import com.sp.sdk.activity.cards.PaymentCardsContract.PaymentCardsPresenter;
import com.sp.sdk.activity.cards.PaymentCardsContract.PaymentCardsView;
import com.sp.sdk.bean.request.PaymentCard;
import com.sp.sdk.bean.response.PayOrderInfo;
import com.sp.sdk.dialog.TextDialog;
import com.sp.sdk.http.UrlConstants;
import com.sp.sdk.view.SPBottomMenuView;
import com.sp.sdk.view.swipy.SwipyRefreshLayout;

import base.ActivityWithModel;

import java.util.List;

/**
 * Card management. With {@link #TYPE_KEY} = 1 it starts directly in the add-card flow and
 * returns a result once a card has been added.
 */
public class PaymentCardsActivity extends ActivityWithModel<PaymentCardsPresenter> implements PaymentCardsView {

    private static final String TYPE_KEY = "type";

    public static final int MODE_ADD_CARD = 1;

    /**
     * Extra under which the order number is also stored, read back when the orderInfo field is
     * null.
     */
    private static final String ORDER_NO_KEY = "order_no";

    private SwipyRefreshLayout refreshLayout;
    private com.sp.sdk.activity.cards.PaymentCardAdapter adapter;
    private SPBottomMenuView bottomMenu;

    /**
     * Order created for the bind flow; its number is confirmed once the flow succeeds.
     */
    private PayOrderInfo orderInfo;

    /**
     * Handles the result of the web bind flow: on success it confirms the added card with the
     * order number via {@link PaymentCardsPresenter#confirmCardAdded(String)}.
     */
    private final ActivityResultLauncher<Intent> payLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Only RESULT_OK carrying a status extra of 0 counts as success; missing data or
                // any other status is ignored.
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null && data.getIntExtra("status", -1) == 0) {
                        String orderNo = orderInfo != null ? orderInfo.getOrderNo()
                                : getIntent().getStringExtra(ORDER_NO_KEY);
                        model.confirmCardAdded(orderNo);
                    }
                }
            });

    /**
     * Open cards management, starting directly in the add-card flow. The result is
     * {@code RESULT_OK} when a card was added.
     */
    public static void launch(Context context, ActivityResultLauncher<Intent> caller) {
        // The extra makes init skip the initial load and go straight to the add-card hint.
        caller.launch(new Intent(context, PaymentCardsActivity.class)
                .putExtra(TYPE_KEY, MODE_ADD_CARD));
    }

    @Override
    public Pair<Integer, PaymentCardsPresenter> getLayoutAndModel() {
        return Pair.create(R.layout.spsdk_activity_payment_cards, new PaymentCardsPresenterImpl(this));
    }

    @Override
    public void init() {
        RecyclerView recyclerView = findViewById(R.id.payment_cards);
        adapter = new com.sp.sdk.activity.cards.PaymentCardAdapter(new PaymentCardAdapter.PaymentCardListener() {
            @Override
            public void onDefaultPicked() {
                // Picking a default shows the confirm and cancel layout of the bar.
                getBottomMenu(PaymentCardsActivity.this).enterConfirmMode();
            }

            @Override
            public void onCardRemoved() {
                getBottomMenu(PaymentCardsActivity.this).showConfirmOnly();
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.payment_cards_refresh);
        bottomMenu = findViewById(R.id.bottom_menu);
        refreshLayout.setOnRefreshListener($ -> model.loadCards());
        // Add-card mode does not load the list up front; the list is loaded after a card is
        // confirmed.
        if (getIntent().getIntExtra(TYPE_KEY, 0) == MODE_ADD_CARD) {
            showAddCardHint();
        } else {
            model.loadCards();
        }

        bottomMenu.leftClickListener = $ -> showAddCardHint();
        bottomMenu.editListener = $ -> {
            adapter.setEditMode(true);
            // Pull-to-refresh is off while editing, so a reload cannot replace items while
            // removals are pending.
            refreshLayout.setEnabled(false);
        };
        // Cancel undoes whichever change is pending: removals in edit mode, otherwise the default
        // pick.
        bottomMenu.cancelListener = $ -> {
            if (adapter.isEditMode()) {
                adapter.setEditMode(false);
            } else {
                adapter.revertDefault();
            }
            refreshLayout.setEnabled(true);
        };
        // This confirm action puts removed cards back but leaves edit mode on.
        bottomMenu.confirmListener = $ -> adapter.restoreCards();
        // In edit mode all collected removals go out in one request; otherwise the picked card is
        // sent to deleteCard, which makes it the server's default.
        bottomMenu.confirmLeftClickListener = $ -> {
            if (adapter.isEditMode()) {
                model.deleteCards(adapter.getPendingDeletes());
            } else {
                model.deleteCard(adapter.getNewDefault());
            }
        };
    }

    // ── PaymentCardsView callbacks ──

    @Override
    public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void openPayment(PayOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        // Keeps the order number on the intent as a fallback for the result handler.
        getIntent().putExtra(ORDER_NO_KEY, orderInfo.getOrderNo());
        payLauncher.launch(WebViewActivity.newIntent(this,
                UrlConstants.cardBindingViewUrl(UrlConstants.PAYMENT_TYPE_PARKING, orderInfo.toParams())));
    }

    @Override
    public void showCards(List<PaymentCard> cards) {
        adapter.replaceAll(cards);
        // The edit action is hidden when there are no cards.
        bottomMenu.setEditVisible(!adapter.getItems().isEmpty());
    }

    @Override
    public void onCardsDeleted() {
        refreshLayout.setEnabled(true);
        adapter.clearEditState();
        bottomMenu.reset();
        bottomMenu.setEditVisible(!adapter.getItems().isEmpty());
    }

    @Override
    public void onCardDeleted() {
        refreshLayout.setEnabled(true);
        // The adapter reorders locally instead of reloading the list.
        adapter.moveDefaultToTop();
        bottomMenu.reset();
    }

    @Override
    public void showAddSuccess() {
        // Only add-card mode closes here; in list mode the presenter's reload refreshes the
        // screen.
        TextDialog tip = new TextDialog(this, () -> {
            if (getIntent().getIntExtra(TYPE_KEY, 0) == MODE_ADD_CARD) {
                setResult(RESULT_OK);
                finish();
            }
        });
        tip.setCloseVisibility(View.GONE).showAlert(getString(R.string.spsdk_card_add_success));
    }

    private void showAddCardHint() {
        // Confirming the hint requests a pay order, which comes back through openPayment.
        TextDialog setting = new TextDialog(this, () -> model.requestPayOrder());
        setting.showAlert(getString(R.string.spsdk_hint_add_card));
    }

    /** The bottom bar lives in the activity layout; adapter callbacks reach it through here. */
    public static SPBottomMenuView getBottomMenu(PaymentCardsActivity activity) {
        return activity.bottomMenu;
    }
}
