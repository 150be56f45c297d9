/*
 * Shows the profile menu from whatever provider SPProfileMenus returns. It then requests the car
 * status and passes the result to the same adapter through CallbackObserver.
 */
package com.sp.sdk.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.sdk.R;
import com.sp.sdk.SPProfileMenus;
import com.sp.sdk.activity.profile.ProfileMenuAdapter;
import com.sp.sdk.http.RetrofitClient;
import com.sp.sdk.rxjava.RxSchedulers;
import com.sp.sdk.rxjava.ResponseOperator;

import base.BaseSdkActivity;
import base.CallbackObserver;

public class MenuActivity extends BaseSdkActivity {

    @Override
    public void init() {
        ProfileMenuAdapter adapter = new ProfileMenuAdapter(SPProfileMenus.getIProfileMenus().loadMenus(this));
        ((RecyclerView) findViewById(R.id.profile_action_items)).setAdapter(adapter);

        // The menu is attached before this request runs, so the entries appear first and the car
        // status is filled in once the response arrives.
        RetrofitClient.getApi().getCarStatus()
                .lift(new ResponseOperator<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackObserver<>(this, adapter::updateCarStatus));
    }

    @Override
    public int getLayoutId() {
        return R.layout.spsdk_activity_my_profile;
    }
}
