/*
 * Turns the detail screen's actions into API calls. Each method builds a request from the
 * CarParking, runs the reply through ResponseOperator, and switches threads with
 * RxSchedulers.ioToMain. It then applies ErrorHandlingOperator bound to the view and subscribes a
 * CallbackObserver whose success lambda calls one view method. The view is the one passed to the
 * constructor.
 */
package app.torveza;

import com.sp.sdk.bean.response.CarParking;
import com.sp.sdk.http.RetrofitClient;
import com.sp.sdk.rxjava.ErrorHandlingOperator;
import com.sp.sdk.rxjava.ResponseOperator;
import com.sp.sdk.rxjava.RxSchedulers;
import com.sp.sdk.utils.ParamsBuilder;

import base.BasePresenter;
import base.CallbackObserver;
import app.torveza.CarDetailContract.CarDetailViewContract;

public class CarDetailPresenter extends BasePresenter<CarDetailViewContract> implements CarDetailContract.CarDetailPresenterContract {
    public CarDetailPresenter(CarDetailViewContract view) {
        super(view);
    }

    /**
     * Requests renewal details for the car's monthly parking and opens the renewal page.
     *
     * @param carParking The Car currently choose.
     */
    @Override
    public void requestRenewNow(CarParking carParking) {
        // The ids are put in as raw values here, unlike updateCarSettings, which uses the update
        // builder and converts every value to a string.
        RetrofitClient.getApi()
                .renewNow(ParamsBuilder.newBuilder()
                        .put("userGarageId", carParking.getId())
                        .put("monthlyUserId", carParking.getMonthlyUserId())
                        .build())
                .lift(new ResponseOperator<>())
                .compose(RxSchedulers.ioToMain())
                .lift(new ErrorHandlingOperator<>(view))
                .subscribe(new CallbackObserver<>(view, renewNow -> {
                    // The carParking captured by the lambda is passed on with the reply, so the
                    // renewal page gets the same car that was clicked.
                    view.showRenewPage(carParking, renewNow);
                }));
    }

    /**
     * Updates Safe-Exit & Auto-Pay settings.
     */
    @Override
    public void updateCarSettings(CarParking carParking) {
        // Monthly cars only send the safe-exit setting.
        (carParking.getIsMonthly() == 1
                ? RetrofitClient.getApi().updateMonthlyCar(
                        ParamsBuilder.newBuilderForUpdate()
                                .put("userGarageId", Long.toString(carParking.getId()))
                                .put("detailsRecordId", Long.toString(carParking.getDetailsRecordId()))
                                .put("isSafeExit", Integer.toString(carParking.getIsSafeExit()))
                                .build())
                : RetrofitClient.getApi().updateTemporaryCar(
                        ParamsBuilder.newBuilderForUpdate()
                                .put("userGarageId", Long.toString(carParking.getId()))
                                .put("detailsRecordId", Long.toString(carParking.getDetailsRecordId()))
                                .put("isAutoPay", Integer.toString(carParking.getIsAutoPay()))
                                .put("isSafeExit", Integer.toString(carParking.getIsSafeExit())).build()
                ))
                .lift(new ResponseOperator<>())
                .compose(RxSchedulers.ioToMain())
                .lift(new ErrorHandlingOperator<>(view))
                .subscribe(new CallbackObserver<>(view, parking -> {
                    // The reply body is ignored. The view receives the CarParking the fragment
                    // already changed, so it sees the flag values that were sent.
                    view.onSettingsUpdated(carParking);
                }));
    }

    /**
     * Loads the renewal info of a monthly parking and shows it.
     */
    @Override
    public void loadRenewInfo(CarParking parking) {
        // Queried by car id and monthly user id. The result and the original CarParking both go to
        // showRenewInfo, which reads the carpark name and expiry flag from the CarParking.
        RetrofitClient.getApi()
                .getRenewInfo(parking.getId(), parking.getMonthlyUserId())
                .lift(new ResponseOperator<>())
                .compose(RxSchedulers.ioToMain())
                .lift(new ErrorHandlingOperator<>(view))
                .subscribe(new CallbackObserver<>(view, renewInfo -> {
                    view.showRenewInfo(parking, renewInfo);
                }));
    }


}
