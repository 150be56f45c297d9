/*
 * Pairs the parking-detail view and presenter: the presenter fetches a detail or a safe-exit
 * expiry, and the view renders the detail or a countdown to that expiry.
 */
package app.parking;

import base.BaseView;
import base.MvpPresenter;

import com.sp.sdk.bean.response.CarParkingDetail;

public interface ParkingDetailContract {
    interface DetailView extends BaseView {
        void showDetail(CarParkingDetail detail);

        void showCountdown(String safeExitExpireTime);
    }

    interface DetailPresenter extends MvpPresenter {
        void fetchParkingDetail(long parkingId);

        void fetchSafeExitExpire(CarParkingDetail detail);
    }
}
