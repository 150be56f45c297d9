/*
 * Builds the pay-by-the-hour screen on top of PaymentFragment. onViewCreated fetches the current
 * fee with getPayNow, stores it in payNow and starts the payment countdown, and onPayClick then
 * offers three payment routes. The card buttons create a card order, keep it in orderInfo and open
 * a card-binding web page through paymentLauncher, whose callback confirms the order. Alipay runs
 * the SDK payment and the order update as one chain, and WeChat confirms the order from the
 * session response listener. Every route that succeeds ends in showExitFragment, which clears the
 * back stack and shows the success screen.
 */
package com.sp.sdk.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import base.CallbackObserver;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.sp.sdk.R;
import com.sp.sdk.SPSession;
import com.sp.sdk.activity.WebViewActivity;
import com.sp.sdk.bean.response.CarParking;
import com.sp.sdk.bean.response.PayAlipayResult;
import com.sp.sdk.bean.response.PayAlipayWechat;
import com.sp.sdk.bean.response.PayNow;
import com.sp.sdk.bean.response.PayOrderInfo;
import com.sp.sdk.bean.response.PayOrderUpdate;
import com.sp.sdk.http.ApiException;
import com.sp.sdk.http.RetrofitClient;
import com.sp.sdk.http.UrlConstants;
import com.sp.sdk.rxjava.ErrorHandlingOperator;
import com.sp.sdk.rxjava.ResponseOperator;
import com.sp.sdk.rxjava.RxSchedulers;
import com.sp.sdk.utils.ParamsBuilder;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import widget.LabelTextView;

import io.reactivex.rxjava3.core.Single;

import java.util.Locale;
import java.util.Map;

/**
 * @desc: 按时停车缴费
 */
public class HourlyPaymentFragment extends PaymentFragment {

    /**
     * Fee snapshot from getPayNow. It stays null until that request succeeds, and onPayClick
     * ignores every click while it is null.
     */
    private PayNow payNow;
    /**
     * Card order made by the Visa/Mastercard route. Its order number is what paymentLauncher
     * confirms when the binding page returns, so it must be set before that page is launched.
     */
    private PayOrderInfo orderInfo;
    private static final String ORDER_INFO_KEY = "orderInfo";

    /**
     * The launcher is registered as a field initializer, so registration happens while the
     * fragment is constructed. Only RESULT_OK with a non-null intent whose status extra is 0
     * triggers the card order update. Any other status is dropped without a message, including -1,
     * which is what a missing extra reads as.
     */
    private final ActivityResultLauncher<Intent> paymentLauncher =  registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {

                    Intent data = result.getData();
                    if (data != null) {
                        int status = data.getIntExtra("status", -1);
                        if(status == 0){
                            RetrofitClient.getApi()
                                    .updateHourlyCardOrder(orderInfo.getOrderNo())
                                    .lift(new ResponseOperator<>())
                                    .compose(RxSchedulers.applySchedulers())
                                    .lift(new ErrorHandlingOperator<>(this))
                                    .subscribe(new CallbackObserver<>(this, hourly -> showExitFragment(carParking, hourly)));
                        }
                    }

                }
            });

    /**
     * Shared end point of the card, Alipay and WeChat routes. The update result supplies the last
     * exit time shown by the success screen.
     */
    private void showExitFragment(CarParking carParking, PayOrderUpdate.Hourly hourly) {
        // 显示按时停车成功pop
        FragmentManager fragmentManager = host.getSupportFragmentManager();
        // Requires at least one back stack entry. Popping the first entry inclusively removes it
        // and everything above it, so the payment screens are gone before the success screen is
        // added.
        FragmentManager.BackStackEntry firstEntry = fragmentManager.getBackStackEntryAt(0);
        fragmentManager.popBackStack(firstEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The success screen is put on the back stack under its own tag. On Back it plays the
        // second pair of animations, left-in and right-out.
        host.getSupportFragmentManager().beginTransaction().setCustomAnimations(
                R.anim.spsdk_anim_right_in, R.anim.spsdk_anim_left_out,
                R.anim.spsdk_anim_left_in, R.anim.spsdk_anim_right_out
        ).add(R.id.pager_container, PaidHourlySuccessFragment.newInstance(carParking.getId(), hourly.getLastExitTime()), PaidHourlySuccessFragment.FRAGMENT_TAG)
                .addToBackStack(PaidHourlySuccessFragment.FRAGMENT_TAG)
                .commit();
    }

    /**
     * Only the CarParking goes into the arguments. PaymentFragment.onViewCreated reads it back
     * under CAR_VAULT_DETAIL_KEY into carParking.
     */
    public static Fragment newInstance(CarParking carParking) {
        Fragment fragment = new HourlyPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CAR_VAULT_DETAIL_KEY, carParking);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the card order saved by onSaveInstanceState. A recreated fragment can then
        // still read its order number when the card page reports back.
        if (savedInstanceState != null) {
            String json = savedInstanceState.getString(ORDER_INFO_KEY);
            if (json != null) {
                orderInfo = new Gson().fromJson(json, PayOrderInfo.class);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (orderInfo != null) {
            // The order is stored as a Gson JSON string under ORDER_INFO_KEY. Nothing is written
            // while no card order exists.
            outState.putString(ORDER_INFO_KEY, new Gson().toJson(orderInfo));
        }
    }

    @Override
    public void onPayClick(View view) {
        // Clicks do nothing until getPayNow has succeeded. This matters because the card route
        // takes its epanNo from payNow.
        if (payNow == null) {
            return;
        }

        // Raw types let all three branches share the single subscribe at the end, even though each
        // emits a different response type.
        Single single;
        CallbackObserver callbackObserver;

        final int viewId = view.getId();
        if (viewId == R.id.spsdk_payment_visa || viewId == R.id.spsdk_payment_master) {
            // 绑定信用卡

            single = RetrofitClient.getApi()
                    .createHourlyCardOrder(payNow.getEpanNo())
                    .lift(new ResponseOperator<>())
                    .compose(RxSchedulers.applySchedulers())
                    .lift(new ErrorHandlingOperator<>(this));

            // The order is stored before the page is launched, so the launcher callback and the
            // saved state can both find its order number.
            callbackObserver = new CallbackObserver<PayOrderInfo>(this, payOrderInfo -> {
                orderInfo = payOrderInfo;
                paymentLauncher.launch(WebViewActivity.newIntent(getContext(), UrlConstants.cardBindingViewUrl(UrlConstants.PAYMENT_TYPE_EXIT, payOrderInfo.toParams())));
            });

        } else if (viewId == R.id.spsdk_payment_alipay) {
            // 支付宝下单

            single = RetrofitClient.getApi()
                    .createHourlyOrder(ParamsBuilder.create()
                    .put("userGarageId", carParking.getId() + "")
                    .put("epanNo", carParking.getEpanNo())
                    .put("paymentType", "alipay")
                    .build())
                    .lift(new ResponseOperator<>())
                    .map(payAlipayWechat -> {
                        // 拉起支付宝
                        PayTask alipay = new PayTask(SPSession.getTopActivity());
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(payAlipayWechat.getPayInfo(), true);
                        // payV2 is called synchronously inside map. Its result map is wrapped
                        // together with the order number, so the next step knows which order to
                        // confirm.
                        return new PayAlipayResult(payAlipayWechat.getOrderNo(), result);
                    })
                    .flatMap(payAlipayResult -> {
                        // Any result status other than the literal 9000 becomes an ApiException
                        // carrying the SDK memo. That ends the chain with an error, so
                        // updateHourlyOrder is never called.
                        if (!"9000".equals(payAlipayResult.getResultStatus())) {
                            // 支付失败
                            throw new ApiException(0, payAlipayResult.getMemo());
                        }

                        // Confirms the paid order with the server. The ResponseOperator that
                        // follows unwraps this response the same way the first one unwrapped the
                        // create response.
                        return RetrofitClient.getApi()
                                .updateHourlyOrder(payAlipayResult.getOrderNo());
                    })
                    .lift(new ResponseOperator<>())
                    .compose(RxSchedulers.applySchedulers())
                    .lift(new ErrorHandlingOperator<>(this));

            // Receives the update result only when the SDK payment and the order update have both
            // succeeded.
            callbackObserver = new CallbackObserver<PayOrderUpdate.Hourly>(this, hourly -> showExitFragment(carParking, hourly));

        } else if (viewId == R.id.spsdk_payment_wechat) {
            // 微信下单

            single = RetrofitClient.getApi()
                    .createHourlyOrder(ParamsBuilder.create()
                            .put("userGarageId", carParking.getId() + "")
                            .put("epanNo", carParking.getEpanNo())
                            .put("paymentType", "wechat")
                            .build())
                    .lift(new ResponseOperator<>())
                    .compose(RxSchedulers.applySchedulers())
                    .lift(new ErrorHandlingOperator<>(this));

            // Runs once the server has created the WeChat order. The payment result arrives later
            // through SPSession's response listener, not through this observer.
            callbackObserver = new CallbackObserver<PayAlipayWechat>(this, payAlipayWechat -> {
                IWXAPI wxApi = WXAPIFactory.createWXAPI(view.getContext(), SPSession.getWxAppId());

                // getPayInfo holds a JSON object that Gson maps to WechatPay, which converts it
                // into the SDK's PayReq.
                PayReq payReq = new Gson().fromJson(payAlipayWechat.getPayInfo(), PayAlipayWechat.WechatPay.class).toPayReq();

                // 微信结果
                SPSession.setResponseListener(baseResp -> {
                    // Only pay responses are acted on. The listener is cleared after any response
                    // type, so one callback ends listening for this payment.
                    if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                        // 微信支付
                        switch (baseResp.errCode) {
                            // On success the order is confirmed the same way as on the Alipay
                            // route before the success screen is shown.
                            case BaseResp.ErrCode.ERR_OK:
                                RetrofitClient.getApi()
                                        .updateHourlyOrder(payAlipayWechat.getOrderNo())
                                        .lift(new ResponseOperator<>())
                                        .compose(RxSchedulers.applySchedulers())
                                        .lift(new ErrorHandlingOperator<>(this))
                                        .subscribe(new CallbackObserver<>(this, hourly -> showExitFragment(carParking, hourly)));
                                break;
                            // Error codes other than the three handled here fall through the
                            // switch without any message.
                            case BaseResp.ErrCode.ERR_COMM:
                                // 支付失败
                                showToast(R.string.spsdk_wechat_pay_failed);
                                break;
                            case BaseResp.ErrCode.ERR_USER_CANCEL:
                                // 支付取消
                                showToast(R.string.spsdk_wechat_pay_canceled);
                                break;
                        }
                    }
                    // 本次回调监听适用完毕，因此移除
                    SPSession.setResponseListener(null);
                });
                // 调用支付接口，获取支付结果
                if (!wxApi.sendReq(payReq)) {
                    // A false return from sendReq shows the install-WeChat hint instead of waiting
                    // for a payment response.
                    showToast(R.string.spsdk_install_wechat_hint);
                }
            });

        } else {
            // Clicks from any other view id leave single unassigned, so the method must return
            // before the subscribe below.
            return;
        }

        // No request is sent until this subscribe. The observer chosen above receives the result
        // of whichever chain was built.
        single.subscribe(callbackObserver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets this subclass's title in the shared layout that PaymentFragment binds.
        titleView.setText(R.string.spsdk_payment_hourly_title); // 按时缴费

        // Clears rows left from an earlier view. The plate row is added now, and the fee row is
        // appended only when getPayNow answers.
        paymentDetailView.removeAllViews();
        new LabelTextView(context).setLabel(R.string.spsdk_licence_plate_number_).setText(carParking.getLpn()).addTo(paymentDetailView);

        // 停车费
        RetrofitClient.getApi()
                .getPayNow(ParamsBuilder.create()
                        .put("userGarageId", carParking.getId() + "")
                        .put("epanNo", carParking.getEpanNo())
                        .build()
                )
                .lift(new ResponseOperator<>())
                .compose(RxSchedulers.applySchedulers())
                .lift(new ErrorHandlingOperator<>(this))
                .subscribe(new CallbackObserver<>(this, payNow -> {
                    // Stored before the countdown starts, so the pay buttons work as soon as the
                    // fee appears.
                    this.payNow = payNow;
                    // Starts the countdown with the expiry time from the server. If less than a
                    // second remains, startCountdown alerts and notifies the host at once.
                    startCountdown(payNow.getPayExpireTime());
                    // The fee is shown with two decimals, so a fee of 35 displays as HK$ 35.00.
                    new LabelTextView(context).setLabel(R.string.spsdk_parking_fee_)
                            .setText(String.format(Locale.getDefault(), "HK$ %.2f", Double.valueOf(payNow.getParkingFee())))
                            .addTo(paymentDetailView);
                }));

    }

}
