/*
 * Carries out the car list's server calls and reports the results to the TorveZaView. Each call
 * takes the same path: the API request, then ResponseOperator, RxSchedulers and
 * ErrorHandlingOperator bound to the view, then a CallbackObserver that hands the data back.
 */
package com.sp.sdk.activity.cars;

import base.BasePresenter;
import base.CallbackObserver;

import com.sp.sdk.bean.response.CarParking;
import com.sp.sdk.http.RetrofitClient;
import com.sp.sdk.rxjava.ErrorHandlingOperator;
import com.sp.sdk.rxjava.ResponseOperator;
import com.sp.sdk.rxjava.RxSchedulers;
import com.sp.sdk.utils.ParamsBuilder;

import java.util.List;

public class TorveZaPresenter extends BasePresenter<TorveZaContract.TorveZaView> implements TorveZaContract.Presenter {

    public TorveZaPresenter(TorveZaContract.TorveZaView view) {
        super(view);
    }

    @Override
    public void requestRenew(CarParking parking) {
        // The renewal data returned by the server is passed, together with the car, to
        // showRenewFragment.
        RetrofitClient.getApi().renewNow(ParamsBuilder.objectParams()
                .put("userGarageId", parking.getId())
                .put("monthlyUserId", parking.getMonthlyUserId())
                .build())
                .lift(new ResponseOperator<>()).compose(RxSchedulers.applySchedulers())
                .lift(new ErrorHandlingOperator<>(view))
                .subscribe(new CallbackObserver<>(view, renewNow ->
                        view.showRenewFragment(parking, renewNow)));
    }

    @Override
    public void deleteCars(List<CarParking> list) {
        // Comma-separated list of car ids
        StringBuffer stringBuffer = new StringBuffer();
        for (CarParking parking : list) {
            stringBuffer.append(",");
            stringBuffer.append(parking.getId());
        }
        // Each id is preceded by a comma, so the first character is removed: ids 3 and 7 give
        // ",3,7" and then "3,7". An empty list sends an empty string.
        if (stringBuffer.length() > 0)
            stringBuffer.deleteCharAt(0);
        RetrofitClient.getApi().deleteCars(stringBuffer.toString())
                .lift(new ResponseOperator<>()).compose(RxSchedulers.applySchedulers())
                .lift(new ErrorHandlingOperator<>(view))
                .subscribe(new CallbackObserver<>(view, ignore -> view.onCarsDeleted()));
    }

    @Override
    public void loadCars(boolean showLoading) {
        // doFinally stops the swipe spinner on both success and error. showLoading is passed on to
        // ErrorHandlingOperator, and the pull-to-refresh path passes false.
        RetrofitClient.getApi().getCars().lift(new ResponseOperator<>()).compose(RxSchedulers.applySchedulers())
                .lift(new ErrorHandlingOperator<>(view, showLoading)).doFinally(view::hideRefreshing)
                .subscribe(new CallbackObserver<>(view, view::showCars));
    }
}
