/*
 * Pairs the car detail screen with its presenter. The presenter loads renewal info, requests a
 * renewal and saves car settings, and reports each result back through the matching view method.
 */
package app.torveza;

import com.sp.sdk.bean.response.CarParking;
import com.sp.sdk.bean.response.RenewInfo;
import com.sp.sdk.bean.response.RenewNow;

import base.BaseView;
import base.MvpPresenter;

public interface CarDetailContract {
    interface CarDetailViewContract extends BaseView {
        void showRenewInfo(CarParking parking, RenewInfo renewInfo);

        void onSettingsUpdated(CarParking parking);

        void showRenewPage(CarParking parking, RenewNow renewNow);
    }

    interface CarDetailPresenterContract extends MvpPresenter {
        void requestRenewNow(CarParking carParking);

        void updateCarSettings(CarParking parking);

        void loadRenewInfo(CarParking parking);
    }
}
