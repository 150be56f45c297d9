/*
 * Shows the car park's information screen: free spaces, the parking notice as HTML, and address
 * and phone. init wires the views, starts the first load, and lets a swipe reload the data; the
 * presenter later calls showParkingInfo with the result and hideRefreshing when the request ends.
 */
package com.sp.sdk.activity.information;

import android.util.Pair;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.sp.sdk.R;
import com.sp.sdk.bean.response.ParkingInfomation;
import com.sp.sdk.view.swipy.SwipyRefreshLayout;

import base.ActivityWithModel;

public class InformationActivity extends ActivityWithModel<InformationContract.InformationPresenter>
        implements InformationContract.InformationView {

    private SwipyRefreshLayout refreshLayout;
    private TextView parkingSpaceView;
    private TextView parkingFeeView;
    private TextView contactView;

    @Override
    public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showParkingInfo(ParkingInfomation info) {
        // The count is an int-like value, so it is turned into a string; passing a bare int to
        // setText would be read as a resource id.
        parkingSpaceView.setText(String.valueOf(info.getParkingSpace()));
        parkingFeeView.setText(
                HtmlCompat.fromHtml(info.getGetParkingNotice(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // The address and phone fill the placeholders of a formatted string resource.
        contactView.setText(getString(R.string.spsdk_parking_contact_detail, info.getAddress(), info.getPhone()));
    }

    @Override
    public void init() {
        // Views must be looked up first because the refresh listener below uses refreshLayout
        // right away, and the presenter's callbacks write into these fields.
        refreshLayout = findViewById(R.id.refresh);
        parkingSpaceView = findViewById(R.id.parking_space);
        parkingFeeView = findViewById(R.id.parking_fee);
        contactView = findViewById(R.id.contact_us);
        // A swipe reload passes true and the first load passes false, so the presenter can treat
        // the two cases differently.
        refreshLayout.setOnRefreshListener(direction -> model.loadParkingInfo(true));
        model.loadParkingInfo(false);
    }

    @Override
    public Pair<Integer, InformationContract.InformationPresenter> getLayoutAndModel() {
        return Pair.create(R.layout.spsdk_activity_parking_information, new InformationPresenterImpl(this));
    }
}
