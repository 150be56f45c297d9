/*
 * Pairs the main screen's view with its presenter. The presenter logs in, loads banners, cars and
 * mall settings and runs renewals, then pushes each result into the view, which only renders it.
 */
package com.sp.sdk.activity.main;

import com.sp.sdk.bean.response.Banner;
import com.sp.sdk.bean.response.CarParking;
import com.sp.sdk.bean.response.MallSetting;
import com.sp.sdk.bean.response.RenewNow;

import base.BaseView;
import base.MvpPresenter;

import java.util.List;

public interface MainContract {

    interface MainView extends BaseView {

        void showParkingDetail(CarParking carParking, RenewNow renewNow);

        void showBanners(List<Banner> banners);

        /**
         * Receives whether the user has no registered car; only true shows the dialog.
         */
        void showBindLpnDialog(boolean show);

        void stopRefreshing();

        void showCarParkings(List<CarParking> carParkings);

        void showMallSetting(MallSetting setting);
    }

    interface MainPresenter extends MvpPresenter {

        /**
         * Returns the renewal details through showParkingDetail.
         */
        void renew(CarParking carParking);

        void syncServerTime();

        void loadCarParkings();

        void refreshAll();

        void refreshTokenIfNeeded();

        void checkRegisterCarEmpty();
    }
}
