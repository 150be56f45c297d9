/*
 * Pairs the parking information view, which renders the info and stops the refresh spinner, with a
 * presenter that loads that info.
 */
package com.sp.sdk.activity.information;

import com.sp.sdk.bean.response.ParkingInfomation;

import base.BaseView;
import base.MvpPresenter;

public interface InformationContract {

    interface InformationView extends BaseView {

        void showParkingInfo(ParkingInfomation info);

        void hideRefreshing();
    }

    interface InformationPresenter extends MvpPresenter {

        void loadParkingInfo(boolean fromSwipe);
    }
}
