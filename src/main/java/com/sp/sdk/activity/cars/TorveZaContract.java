/*
 * Declares the car list contract. TorveZaView is what the presenter drives, and CarNavigator is
 * the narrower navigation set that child screens such as the add-car fragment call on their host.
 * Presenter holds the requests the activity makes.
 */
package com.sp.sdk.activity.cars;

import com.sp.sdk.activity.main.MainBackNavigator;
import com.sp.sdk.bean.response.CarParking;
import com.sp.sdk.bean.response.RenewNow;

import base.MvpPresenter;

import java.util.List;

public interface TorveZaContract {

    interface TorveZaView extends CarNavigator {

        void hideRefreshing();

        void onCarsDeleted();

        void showCars(List<CarParking> list);
    }

    interface CarNavigator extends MainBackNavigator {

        void showQrCode(long id);

        void returnToListWithUpdate(CarParking carParking);

        void showRenewFragment(CarParking carParking, RenewNow renewNow);

        void returnToListAndRefresh();
    }

    interface Presenter extends MvpPresenter {

        void requestRenew(CarParking parking);

        void deleteCars(List<CarParking> list);

        void loadCars(boolean showLoading);
    }
}
