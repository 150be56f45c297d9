/*
 * Loads parking information for the information screen and passes the result to its view.
 */
package com.sp.sdk.activity.information;

import com.sp.sdk.http.RetrofitClient;
import com.sp.sdk.rxjava.ErrorHandlingOperator;
import com.sp.sdk.rxjava.ResponseOperator;
import com.sp.sdk.rxjava.RxSchedulers;

import base.BasePresenter;
import base.CallbackObserver;

public class InformationPresenterImpl
        extends BasePresenter<InformationContract.InformationView>
        implements InformationContract.InformationPresenter {

    public InformationPresenterImpl(InformationContract.InformationView view) {
        super(view);
    }

    @Override
    public void loadParkingInfo(boolean fromSwipe) {
        // The reply is unwrapped by ResponseOperator and switched to the main thread, then error
        // handling is applied with !fromSwipe (true on the first load, false on a swipe).
        // doFinally stops the spinner on success and on error, and the data goes to
        // showParkingInfo.
        RetrofitClient.getApi().getParkingInfo()
                .lift(new ResponseOperator<>())
                .compose(RxSchedulers.ioToMain())
                .lift(new ErrorHandlingOperator<>(view, !fromSwipe))
                .doFinally(view::hideRefreshing)
                .subscribe(new CallbackObserver<>(view, view::showParkingInfo));
    }
}
