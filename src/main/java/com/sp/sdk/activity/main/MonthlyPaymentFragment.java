/*
 * Builds the monthly renewal payment screen on top of PaymentFragment. Unlike the hourly screen,
 * it takes its fee, month and type from the RenewNow passed in the arguments instead of fetching
 * them. onPayClick offers card, Alipay and WeChat routes, each keyed by the car's monthly user id.
 * The card route stores orderInfo and opens the card-binding page through paymentLauncher, Alipay
 * pays and confirms in one chain, and WeChat confirms from the session response listener. Every
 * success reaches showPaidMonthly, which clears the back stack and shows PaidMonthlyFragment.
 * orderInfo is saved as JSON, so the card page result can still be matched after recreation.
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
import com.sp.sdk.bean.response.PayOrderInfo;
import com.sp.sdk.bean.response.PayOrderUpdate;
import com.sp.sdk.bean.response.RenewNow;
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
 * @desc: 月租续期缴费
 */
public class MonthlyPaymentFragment extends PaymentFragment {

    /**
     * Argument key under which newInstance stores the RenewNow and onViewCreated reads it back.
     */
    private static final String MONTHLY_RENEW_KEY = "monthly_renew";

    /**
     * Read from the arguments in onViewCreated. If the arguments lack it, it stays null and no
     * countdown or detail rows are shown.
     */
    private RenewNow renewNow;
    /**
     * Card order made by the card route. paymentLauncher confirms its order number after the
     * binding page returns.
     */
    private PayOrderInfo orderInfo;

    /**
     * Same rule as the hourly screen. A RESULT_OK intent with status 0 confirms the monthly card
     * order, and anything else is ignored, including a missing extra, which reads as -1.
     */
    private final ActivityResultLauncher<Intent> paymentLauncher =  registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {

            Intent data = result.getData();
            if (data != null) {
                int status = data.getIntExtra("status", -1);
                if(status == 0){
                    RetrofitClient.getApi()
                            .updateMonthlyCardOrder(orderInfo.getOrderNo())
                            .lift(new ResponseOperator<>())
                            .compose(RxSchedulers.applySchedulers())
                            .lift(new ErrorHandlingOperator<>(this))
                            .subscribe(new CallbackObserver<>(this, this::showPaidMonthly));
                }
            }
        }
    });

    /**
     * End point of all three monthly routes. It receives the server's update result for the
     * renewal.
     */
    private void showPaidMonthly(PayOrderUpdate.Monthly renew) {
        // 月租续期完成界面
        FragmentManager fragmentManager = host.getSupportFragmentManager();
        // Requires at least one back stack entry. Popping the first entry inclusively removes
        // every payment screen before the receipt is added.
        FragmentManager.BackStackEntry firstEntry = fragmentManager.getBackStackEntryAt(0);
        fragmentManager.popBackStack(firstEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // PaidMonthlyFragment receives both the car and the update result, and shows fee, month
        // and expiry from them.
        host.getSupportFragmentManager().beginTransaction().setCustomAnimations(
                R.anim.spsdk_anim_right_in, R.anim.spsdk_anim_left_out,
                R.anim.spsdk_anim_left_in, R.anim.spsdk_anim_right_out
        ).add(R.id.pager_container, PaidMonthlyFragment.newInstance(carParking, renew), PaidMonthlyFragment.TAG)
                .addToBackStack(PaidMonthlyFragment.TAG)
                .commit();
    }

    /**
     * Packs the car under the base class key, which PaymentFragment reads, and the renewal data
     * under MONTHLY_RENEW_KEY, which this class reads.
     */
    public static Fragment newInstance(CarParking carParking, RenewNow renewNow) {
        Fragment fragment = new MonthlyPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CAR_VAULT_DETAIL_KEY, carParking);
        bundle.putSerializable(MONTHLY_RENEW_KEY, renewNow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the same "orderInfo" literal that onSaveInstanceState writes. The key must stay
        // identical in both methods.
        if (savedInstanceState != null && savedInstanceState.getString("orderInfo") != null) {
            orderInfo = new Gson().fromJson(savedInstanceState.getString("orderInfo"), PayOrderInfo.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (orderInfo != null) {
            // The order is kept as a Gson JSON string. Nothing is written before a card order
            // exists.
            outState.putString("orderInfo", new Gson().toJson(orderInfo));
        }
    }

    @Override
    public void onPayClick(View view) {

        // Raw types let the three branches share the one subscribe at the end. There is no
        // payNow-style guard here, because the orders depend only on carParking.
        Single single;
        CallbackObserver callbackObserver;

        final int viewId = view.getId();
        if (viewId == R.id.spsdk_payment_visa || viewId == R.id.spsdk_payment_master) {
            // 绑定信用卡
            single = RetrofitClient.getApi()
                    .createMonthlyCardOrder(Long.toString(carParking.getMonthlyUserId()))
                    .lift(new ResponseOperator<>())
                    .compose(RxSchedulers.applySchedulers())
                    .lift(new ErrorHandlingOperator<>(this));

            // The order is stored before the page opens, so the launcher callback can confirm it
            // by order number.
            callbackObserver = new CallbackObserver<PayOrderInfo>(this, payOrderInfo -> {
                orderInfo = payOrderInfo;
                // PAYMENT_TYPE_MONTHLY selects the monthly variant of the card-binding page. The
                // hourly screen passes PAYMENT_TYPE_EXIT instead.
                paymentLauncher.launch(WebViewActivity.newIntent(getContext(), UrlConstants.cardBindingViewUrl(UrlConstants.PAYMENT_TYPE_MONTHLY, payOrderInfo.toParams())));
            });

        } else if (viewId == R.id.spsdk_payment_alipay) {
            // 支付宝下单
            single = RetrofitClient.getApi()
                    .createMonthlyOrder(ParamsBuilder.create()
                            .put("paymentType", "alipay")
                            .put("monthlyAccountId", Long.toString(carParking.getMonthlyUserId()))
                            .build())
                    .lift(new ResponseOperator<>())
                    .map(payAlipayWechat -> {
                        // 拉起支付宝
                        PayTask alipay = new PayTask(SPSession.getTopActivity());
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(payAlipayWechat.getPayInfo(), true);
                        // payV2 is called synchronously. Its result is paired with the order
                        // number for the confirmation step.
                        return new PayAlipayResult(payAlipayWechat.getOrderNo(), result);
                    })
                    .flatMap(payAlipayResult -> {
                        // Any result status other than the literal 9000 throws an ApiException
                        // with the SDK memo, so updateMonthlyOrder is skipped.
                        if (!"9000".equals(payAlipayResult.getResultStatus())) {
                            // 支付失败
                            throw new ApiException(0, payAlipayResult.getMemo());
                        }

                        // Confirms the renewal with the server. The ResponseOperator that follows
                        // unwraps this second response.
                        return RetrofitClient.getApi()
                                .updateMonthlyOrder(payAlipayResult.getOrderNo());
                    })
                    .lift(new ResponseOperator<>())
                    .compose(RxSchedulers.applySchedulers())
                    .lift(new ErrorHandlingOperator<>(this));

            // Receives the update result only when the payment and the confirmation have both
            // succeeded.
            callbackObserver = new CallbackObserver<PayOrderUpdate.Monthly>(this, this::showPaidMonthly);
        } else if (viewId == R.id.spsdk_payment_wechat) {
            // 微信下单

            single = RetrofitClient.getApi()
                    .createMonthlyOrder(ParamsBuilder.create()
                            .put("paymentType", "wechat")
                            .put("monthlyAccountId", Long.toString(carParking.getMonthlyUserId()))
                            .build())
                    .lift(new ResponseOperator<>())
                    .compose(RxSchedulers.applySchedulers())
                    .lift(new ErrorHandlingOperator<>(this));

            // Runs after the server creates the WeChat order. The payment outcome arrives later
            // through SPSession's response listener.
            callbackObserver = new CallbackObserver<PayAlipayWechat>(this, payAlipayWechat -> {
                IWXAPI wxApi = WXAPIFactory.createWXAPI(view.getContext(), SPSession.getWxAppId());

                // The payInfo JSON is mapped by Gson to WechatPay and then converted into the SDK
                // request.
                PayReq payReq = new Gson().fromJson(payAlipayWechat.getPayInfo(), PayAlipayWechat.WechatPay.class).toPayReq();

                // 微信结果
                SPSession.setResponseListener(baseResp -> {
                    // Only pay responses are handled. The listener is cleared after any response,
                    // so a single callback ends listening for this payment.
                    if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                        // 微信支付
                        switch (baseResp.errCode) {
                            // Success is confirmed with the same update call as the Alipay route,
                            // and then the receipt is shown.
                            case BaseResp.ErrCode.ERR_OK:
                                RetrofitClient.getApi()
                                        .updateMonthlyOrder(payAlipayWechat.getOrderNo())
                                        .lift(new ResponseOperator<>())
                                        .compose(RxSchedulers.applySchedulers())
                                        .lift(new ErrorHandlingOperator<>(this))
                                        .subscribe(new CallbackObserver<>(this, this::showPaidMonthly));
                                break;
                            // Error codes outside the three cases handled here produce no message.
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
                    // A false return from sendReq shows the install-WeChat hint.
                    showToast(R.string.spsdk_install_wechat_hint);
                }
            });

        } else {
            // Clicks from any other view id leave single unassigned, so the method returns before
            // subscribing.
            return;
        }

        // Starts whichever chain the clicked button selected, delivering its result to the
        // matching observer.
        single.subscribe(callbackObserver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView.setText(R.string.spsdk_payment_monthly_title); // 月租缴费

        // super.onViewCreated has already filled carParking from the same bundle, and that field
        // is used for the plate row below.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        renewNow = (RenewNow) bundle.getSerializable(MONTHLY_RENEW_KEY);
        if (renewNow == null) {
            return;
        }
        // The countdown starts before the rows are built. An already expired window alerts and
        // notifies the host, but the rows are still filled.
        startCountdown(renewNow.getPayExpireTime());
        // Clears rows left from an earlier view before the four detail rows are added.
        paymentDetailView.removeAllViews();
        new LabelTextView(context).setLabel(R.string.spsdk_licence_plate_number_).setText(carParking.getLpn())
                .addTo(paymentDetailView);
        // The monthly fee is shown with two decimals, so a fee of 800 displays as HK$ 800.00.
        new LabelTextView(context).setLabel(R.string.spsdk_monthly_fee_)
                .setText(String.format(Locale.getDefault(), "HK$ %.2f", Double.valueOf(renewNow.getMonthlyFee())))
                .addTo(paymentDetailView);
        // Month and type are shown as the server text with no formatting.
        new LabelTextView(context).setLabel(R.string.spsdk_month_).setText(renewNow.getMonth())
                .addTo(paymentDetailView);
        new LabelTextView(context).setLabel(R.string.spsdk_type_).setText(renewNow.getType())
                .addTo(paymentDetailView);
    }
    
}
