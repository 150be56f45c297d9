/*
 * Sends the two parking-detail requests for a DetailView and hands each result back to it. Both
 * calls build the same Retrofit chain: the response is lifted through ResponseOperator, scheduled
 * by RxSchedulers, lifted through ErrorHandlingOperator bound to the view, and delivered to the
 * view by a CallbackObserver.
 */
package app.parking;

import base.BasePresenter;
import base.CallbackObserver;

import com.sp.sdk.bean.response.CarParkingDetail;
import com.sp.sdk.http.RetrofitClient;
import com.sp.sdk.rxjava.ErrorHandlingOperator;
import com.sp.sdk.rxjava.ResponseOperator;
import com.sp.sdk.rxjava.RxSchedulers;
import com.sp.sdk.utils.ParamsBuilder;

public class DetailPresenterImpl
        extends BasePresenter<ParkingDetailContract.DetailView>
        implements ParkingDetailContract.DetailPresenter {

    public DetailPresenterImpl(ParkingDetailContract.DetailView view) {
        super(view);
    }

    @Override
    public void fetchParkingDetail(long parkingId) {
        RetrofitClient.getApi()
                .getParkingDetail(parkingId)
                .lift(new ResponseOperator<>())
                .compose(RxSchedulers.applySchedulers())
                .lift(new ErrorHandlingOperator<>(view))
                .subscribe(new CallbackObserver<>(view, view::showDetail));
    }

    @Override
    public void fetchSafeExitExpire(CarParkingDetail detail) {
        // The garage id is turned into a string by concatenation, and only the safe-exit expiry
        // from the reply reaches the view, through showCountdown.
        RetrofitClient.getApi()
                .exitNow(ParamsBuilder.newBuilder()
                        .put("userGarageId", "" + detail.getId())
                        .put("epanNo", detail.getEpanNo())
                        .build())
                .lift(new ResponseOperator<>())
                .compose(RxSchedulers.applySchedulers())
                .lift(new ErrorHandlingOperator<>(view))
                .subscribe(new CallbackObserver<>(view, exitNow -> view.showCountdown(exitNow.getSafeExitExpire())));
    }
}
