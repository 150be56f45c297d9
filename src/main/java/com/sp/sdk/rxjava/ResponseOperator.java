/*
 * Used through lift on a Single of HttpResult, it turns the server envelope into a Single of its
 * payload; subscription and upstream errors pass straight through.
 */
package com.sp.sdk.rxjava;

import com.sp.sdk.bean.response.HttpResult;
import com.sp.sdk.http.ApiException;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleOperator;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Unwraps HttpResult: its data when the code is SUCCESS_CODE, otherwise ApiException(code, msg).
 */
public class ResponseOperator<T> implements SingleOperator<T, HttpResult<T>> {
    public static final int SUCCESS_CODE = 200;

    @Override
    public SingleObserver<? super HttpResult<T>> apply(SingleObserver<? super T> downstream) {
        return new SingleObserver<HttpResult<T>>() {
            @Override
            public void onSubscribe(Disposable d) {
                downstream.onSubscribe(d);
            }

            @Override
            public void onSuccess(HttpResult<T> result) {
                // Only code 200 counts as success: a reply with code 500 reaches downstream as
                // onError with ApiException(500, msg), and its data is dropped.
                if (result.getCode() == SUCCESS_CODE) {
                    downstream.onSuccess(result.getData());
                } else {
                    downstream.onError(new ApiException(result.getCode(), result.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }
        };
    }
}
