/*
 * A SingleOperator for lift: its observer calls the view's loading methods around the upstream
 * events and passes every event on unchanged, so errors still reach the downstream subscriber.
 */
package com.sp.sdk.rxjava;

import base.BaseView;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleOperator;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Shows the view's loading dialog while the request runs (msgId as in BaseView.showLoading, -1 the
 * default text, 0 none) and dismisses it on success or error.
 */
public class ErrorHandlingOperator<T> implements SingleOperator<T, T> {
    private final BaseView view;
    private final int msgId;

    public ErrorHandlingOperator(BaseView view) {
        this(view, -1);
    }

    public ErrorHandlingOperator(BaseView view, boolean showLoading) {
        this(view, showLoading ? -1 : 0);
    }

    public ErrorHandlingOperator(BaseView view, int msgId) {
        this.view = view;
        this.msgId = msgId;
    }

    @Override
    public SingleObserver<? super T> apply(SingleObserver<? super T> downstream) {
        return new SingleObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                // With msgId 0 nothing is shown, yet dismissLoading still runs on success or
                // error, so the view has to accept a dismiss with no dialog open.
                if (msgId != 0) {
                    view.showLoading(msgId);
                }
                downstream.onSubscribe(d);
            }

            @Override
            public void onSuccess(T t) {
                // Dismissed before forwarding, so anything downstream shows its own dialog only
                // after the loading one has gone.
                view.dismissLoading();
                downstream.onSuccess(t);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoading();
                downstream.onError(e);
            }
        };
    }
}
