/*
 * Loads data for the main screen and keeps the session state in SPSession. Most requests follow
 * the same chain: a Retrofit call, ResponseOperator, a switch to the main thread,
 * ErrorHandlingOperator, then a CallbackObserver that calls the view. refreshAll logs in when
 * there is no token and then calls itself again to load banners, cars and mall settings. The token
 * and the offset between server and device clocks live in SPSession and are read by other calls,
 * while syncServerTime runs on its own thread outside Rx.
 */
package com.sp.sdk.activity.main;

import com.google.gson.Gson;
import com.sp.sdk.SPParams;
import com.sp.sdk.SPSession;
import com.sp.sdk.bean.request.RefreshToken;
import com.sp.sdk.bean.response.CarParking;
import com.sp.sdk.bean.response.HttpResult;
import com.sp.sdk.bean.response.MallSetting;
import com.sp.sdk.bean.response.Token;
import com.sp.sdk.http.RetrofitClient;
import com.sp.sdk.rxjava.ErrorHandlingOperator;
import com.sp.sdk.rxjava.ResponseOperator;
import com.sp.sdk.rxjava.RxSchedulers;
import com.sp.sdk.utils.DateUtils;
import com.sp.sdk.utils.LogUtil;
import com.sp.sdk.utils.ParamsBuilder;
import com.sp.sdk.utils.TimerUtils;

import base.BasePresenter;
import base.CallbackObserver;

import app.core.SettingsCache;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MainPresenterImpl extends BasePresenter<MainContract.MainView> implements MainContract.MainPresenter {

    /**
     * Init params from the activity's intent, possibly null; login and refreshToken send them to
     * the server.
     */
    private final SPParams params;

    public MainPresenterImpl(MainContract.MainView view, SPParams params) {
        super(view);

        this.params = params;
    }

    @Override
    public void renew(CarParking carParking) {
        // The request sends the car's id as userGarageId together with its monthly user id, and
        // the result opens the monthly payment page for that car.
        RetrofitClient.getApi().renewNow(
                ParamsBuilder
                        .builder()
                        .put("userGarageId", carParking.getId())
                        .put("monthlyUserId", carParking.getMonthlyUserId())
                        .build()
        )
                .lift(new ResponseOperator<>())
                .compose(RxSchedulers.ioToMain())
                .lift(new ErrorHandlingOperator<>(view))
                .subscribe(new CallbackObserver<>(view, renewNow ->
                        view.showParkingDetail(carParking, renewNow)));
    }

    @Override
    public void syncServerTime() {
        // Retries until a response arrives within two seconds, then stores the clock offset
        new Thread(() -> {
            while (true) {
                try {
                    Request request = new Request.Builder()
                            .url("https://carpark.shopping.example:8800/server/profile/server/time/")
                            .build();
                    // execute blocks, which is why this loop runs on a new thread rather than the
                    // main thread.
                    Response response = RetrofitClient.getClient().newCall(request).execute();
                    // Device time is read once the response has arrived, so that it can be
                    // compared with the time the server sent back.
                    long currentTime = System.currentTimeMillis();
                    // OkHttp's send and receive timestamps give the round trip. Replies that took
                    // 2000 ms or more are dropped, because the server time in them could be off by
                    // that much.
                    if (response.receivedResponseAtMillis() - response.sentRequestAtMillis() < 2000) {
                        ResponseBody body = response.body();
                        if (body != null) {
                            HttpResult<String> result = new Gson().fromJson(body.string(),
                                    new ServerTimeTypeToken(this).getType());
                            // The offset is server time minus device time; a positive value means
                            // the device clock is behind.
                            long diff = DateUtils.parseTime((result).getData()) - currentTime;
                            LogUtil.log("timeDeviation", diff + "");
                            // Offsets under 5 s are treated as none. For example, a diff of 3000
                            // stores 0, while 7000 or -7000 is stored as it is.
                            SPSession.setTimeDeviation(Math.abs(diff) < 5000 ? 0 : diff);
                            break;
                        } else {
                            // An empty body waits two seconds before the next try.
                            Thread.sleep(2000);
                        }
                    } else {
                        // A slow reply is closed to free its connection, and the loop asks again
                        // at once.
                        response.close();
                    }
                } catch (Exception ex) {
                    // Any failure is logged and the loop tries again straight away.
                    LogUtil.logException(ex);
                }
            }
        }).start();
    }

    @Override
    public void loadCarParkings() {
        if (SPSession.getToken() == null) {
            return;
        }
        RetrofitClient.getApi().getCarParkings()
                .lift(new ResponseOperator<>())
                .compose(RxSchedulers.ioToMain())
                .lift(new ErrorHandlingOperator<>(view))
                .subscribe(new CallbackObserver<>(view, view::showCarParkings));
    }

    @Override
    public void refreshAll() {
        // Stops the pull-to-refresh spinner two seconds after each call, whatever the requests do.
        TimerUtils.delay(2000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<>(view, o -> view.stopRefreshing()));

        Single single;
        CallbackObserver observer;
        if (SPSession.getToken() == null) {
            // Log in first, then reload everything with the new token
            single = RetrofitClient.getApi()
                    .login(params)
                    .lift(new ResponseOperator<>())
                    .compose(RxSchedulers.ioToMain())
                    .lift(new ErrorHandlingOperator<>(view));
            // Stores the new token and runs refreshAll again, which now takes the loading branch
            // and starts a second two-second timer.
            observer = new CallbackObserver<Token>(view, token -> {
                SPSession.setToken(token);
                refreshAll();
            });
        } else {
            // Banners and cars load in parallel and are not linked to the mall-setting request
            // below.
            RetrofitClient.getApi()
                    .getBanners(0, SPSession.getServerTime())
                    .lift(new ResponseOperator<>())
                    .compose(RxSchedulers.ioToMain())
                    .lift(new ErrorHandlingOperator<>(view))
                    .subscribe(new CallbackObserver<>(view, view::showBanners));

            RetrofitClient.getApi().getCarParkings()
                    .lift(new ResponseOperator<>())
                    .compose(RxSchedulers.ioToMain())
                    .lift(new ErrorHandlingOperator<>(view))
                    .subscribe(new CallbackObserver<>(view, view::showCarParkings));

            single = RetrofitClient.getApi().getMallSetting()
                    .lift(new ResponseOperator<>())
                    .compose(RxSchedulers.ioToMain())
                    .lift(new ErrorHandlingOperator<>(view));
            // The mall setting is shown and also cached in SettingsCache; MainActivity clears the
            // cache in onDestroy.
            observer = new CallbackObserver<MallSetting>(view, mallSetting -> {
                view.showMallSetting(mallSetting);
                SettingsCache.getInstance().setMallSetting(mallSetting);
            });
        }
        // One subscribe serves both branches: the login in the first, the mall setting in the
        // second.
        single.subscribe(observer);
    }

    @Override
    public void refreshTokenIfNeeded() {
        Token token = SPSession.getToken();
        if (token == null) return;
        // The expiry is in seconds and the server time in milliseconds, so the server time is
        // divided by 1000 first. For example, an expiry of 1000 and a server time of 900000 ms
        // leave 100 s, which is 120 or less, so the token is refreshed; 200 s left would return
        // here.
        if (token.getExpireTime() - SPSession.getServerTime() / 1000 > 120) {
            return;
        }
        // The refresh sends the stored refresh token with the init params, and the new token
        // replaces the old one in SPSession.
        RetrofitClient.getApi().refreshToken(new RefreshToken(token.getRefreshToken(), params))
                .lift(new ResponseOperator<>())
                .compose(RxSchedulers.ioToMain())
                .lift(new ErrorHandlingOperator<>(view, -1))
                .subscribe(new CallbackObserver<>(view, SPSession::setToken));
    }

    @Override
    public void checkRegisterCarEmpty() {
        // Passes the server's "no registered car" flag to the view, which shows the bind dialog
        // only when the flag is true.
        RetrofitClient.getApi().getCarStatus()
                .lift(new ResponseOperator<>())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CallbackObserver<>(view, carStatus ->
                        view.showBindLpnDialog(carStatus.isRegisterCarEmpty())));
    }
}
