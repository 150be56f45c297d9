/*
 * Pairs the screen's callbacks with the presenter's requests: each presenter call results in one
 * of the view methods, such as deleteCards leading to onCardsDeleted and requestPayOrder leading
 * to openPayment.
 */
package com.sp.sdk.activity.cards;

import com.sp.sdk.bean.request.PaymentCard;
import com.sp.sdk.bean.response.PayOrderInfo;

import base.BaseView;
import base.MvpPresenter;

import java.util.List;

public interface PaymentCardsContract {
    interface PaymentCardsView extends BaseView {
        void hideRefreshing();

        void openPayment(PayOrderInfo data);

        void showCards(List<PaymentCard> data);

        void onCardsDeleted();

        void onCardDeleted();

        void showAddSuccess();
    }

    interface PaymentCardsPresenter extends MvpPresenter {
        void loadCards();

        /**
         * Receives the whole card; the implementation sends its id to set it as the server
         * default.
         */
        void deleteCard(PaymentCard cardNo);

        void confirmCardAdded(String orderNo);

        void deleteCards(List<PaymentCard> pendingDeletes);

        void requestPayOrder();
    }
}
