/*
 * Issues one API request per method, unwraps the response, runs it on the schedulers from
 * RxSchedulers, and reports back through one view callback. Every method except loadCards also
 * passes errors through ErrorHandlingOperator. confirmCardAdded chains into loadCards so the list
 * shows the new card. deleteCards sends all ids in a single comma-joined string.
 */
package com.sp.sdk.activity.cards;

import com.sp.sdk.bean.request.PaymentCard;
import com.sp.sdk.http.RetrofitClient;
import com.sp.sdk.rxjava.ErrorHandlingOperator;
import com.sp.sdk.rxjava.ResponseOperator;
import com.sp.sdk.rxjava.RxSchedulers;

import base.BasePresenter;
import base.CallbackObserver;

import java.util.List;

public class PaymentCardsPresenterImpl extends BasePresenter<PaymentCardsContract.PaymentCardsView>
        implements PaymentCardsContract.PaymentCardsPresenter {

    public PaymentCardsPresenterImpl(PaymentCardsContract.PaymentCardsView view) {
        super(view);
    }

    @Override
    public void loadCards() {
        // hideRefreshing runs on success or error, so the pull-to-refresh spinner always stops.
        RetrofitClient.getApi().getCards()
                .lift(new ResponseOperator<>())
                .map(list -> {
                    // Put the default card at the first place.
                    for (PaymentCard card : list) {
                        // The break right after changing the list is required, since stepping the
                        // for-each iterator again after a remove would throw
                        // ConcurrentModificationException.
                        if (card.getIsDefault() == 1) {
                            list.remove(card);
                            list.add(0, card);
                            break;
                        }
                    }
                    return list;
                })
                .compose(RxSchedulers.applySchedulers())
                .doFinally(view::hideRefreshing)
                .subscribe(new CallbackObserver<>(view, view::showCards));
    }

    @Override
    public void deleteCard(PaymentCard card) {
        // Sets the card as the server default; on success the view moves it to the top locally.
        RetrofitClient.getApi().setDefaultCard(card.getCardId())
                .lift(new ResponseOperator<>())
                .compose(RxSchedulers.applySchedulers())
                .lift(new ErrorHandlingOperator<>(view))
                .subscribe(new CallbackObserver<>(view, result -> view.onCardDeleted()));
    }

    @Override
    public void confirmCardAdded(String orderNo) {
        RetrofitClient.getApi().queryPayOrder(orderNo)
                .lift(new ResponseOperator<>())
                .compose(RxSchedulers.applySchedulers())
                .lift(new ErrorHandlingOperator<>(view))
                .subscribe(new CallbackObserver<>(view, update -> {
                    view.showAddSuccess();
                    // Refresh the list
                    loadCards();
                }));
    }

    @Override
    public void deleteCards(List<PaymentCard> pendingDeletes) {
        // Each id is prefixed with a comma and the first comma is dropped: ids 12 and 34 give
        // ",12,34", then "12,34". An empty list sends an empty string.
        StringBuffer sb = new StringBuffer();
        for (PaymentCard card : pendingDeletes) {
            sb.append(",").append(card.getCardId());
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(0);
        }
        RetrofitClient.getApi().deleteCards(sb.toString())
                .lift(new ResponseOperator<>())
                .compose(RxSchedulers.applySchedulers())
                .lift(new ErrorHandlingOperator<>(view))
                .subscribe(new CallbackObserver<>(view, result -> view.onCardsDeleted()));
    }

    @Override
    public void requestPayOrder() {
        // The created order reaches openPayment, which starts the web bind flow.
        RetrofitClient.getApi().createPayOrder()
                .lift(new ResponseOperator<>())
                .compose(RxSchedulers.applySchedulers())
                .lift(new ErrorHandlingOperator<>(view))
                .subscribe(new CallbackObserver<>(view, view::openPayment));
    }
}
