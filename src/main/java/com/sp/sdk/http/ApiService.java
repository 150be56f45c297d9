/*
 * Declares the server's REST endpoints as a Retrofit interface, which RetrofitClient turns into a
 * working ApiService bound to SERVER_URL. Each method returns a Single of HttpResult, so nothing
 * is sent until a caller subscribes, and the call then yields one wrapped result or one error.
 * Requests go through RetrofitClient's OkHttp client, which adds the Authorization and lang
 * headers, so no method declares them. Ids placed in the URL use @Path, filters use @Query, and
 * request bodies are maps or beans serialized by Gson.
 */
package com.sp.sdk.http;

import com.sp.sdk.SPParams;
import com.sp.sdk.bean.request.PaymentCard;
import com.sp.sdk.bean.request.RefreshToken;
import com.sp.sdk.bean.response.AddCarMsg;
import com.sp.sdk.bean.response.Banner;
import com.sp.sdk.bean.response.CarParking;
import com.sp.sdk.bean.response.CarParkingDetail;
import com.sp.sdk.bean.response.CarStatus;
import com.sp.sdk.bean.response.EVoucher;
import com.sp.sdk.bean.response.ExitNow;
import com.sp.sdk.bean.response.HistoryDetail;
import com.sp.sdk.bean.response.HistoryResult;
import com.sp.sdk.bean.response.HttpResult;
import com.sp.sdk.bean.response.MallSetting;
import com.sp.sdk.bean.response.ParkingInfomation;
import com.sp.sdk.bean.response.PayAlipayWechat;
import com.sp.sdk.bean.response.PayNow;
import com.sp.sdk.bean.response.PayOrderInfo;
import com.sp.sdk.bean.response.PayOrderUpdate;
import com.sp.sdk.bean.response.RenewInfo;
import com.sp.sdk.bean.response.RenewNow;
import com.sp.sdk.bean.response.Token;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    @POST(UrlConstants.AUTH_HOST + "/server/auth/arh/login/")
    Single<HttpResult<Token>> login(@Body SPParams spParams);

    /**
     * Handles its absolute URL the same way as login and targets the auth host. Both calls return
     * a Token wrapped in HttpResult, the type whose token type and access token the header
     * interceptor reads from SPSession.
     */
    @POST(UrlConstants.AUTH_HOST + "/server/auth/refresh/token/")
    Single<HttpResult<Token>> refreshToken(@Body RefreshToken refreshToken);

    /**
     * 获取商场车场配置信息
     */
    @GET("profile/area/setting/mall/")
    Single<HttpResult<MallSetting>> getMallSetting();

    /**
     * 获取车场信息
     */
    @GET("profile/area/parking/info/")
    Single<HttpResult<ParkingInfomation>> getParkingInfo();

    /**
     * 获取已登记车牌信息
     */
    @GET("register/car/")
    Single<HttpResult<List<CarParking>>> getCars();

    /**
     * 添加登记车牌
     */
    @POST("register/car/")
    Single<HttpResult<AddCarMsg>> addCar(@Body Map<String, String> map);

    /**
     * 获取登记车牌泊车列表
     */
    @GET("register/car/parking/")
    Single<HttpResult<List<CarParking>>> getCarParkings();

    /**
     * 删除多条登记车牌
     */
    @DELETE("register/car/ids/")
    Single<HttpResult<Boolean>> deleteCars(@Query("userGarageIds") String userGarageIds);

    /**
     * 根据登记号搜索泊车信息
     *
     * @param registerCarId 登记号
     */
    @GET("register/car/parking/detail/id/{registerCarId}/")
    Single<HttpResult<CarParkingDetail>> getParkingDetail(@Path("registerCarId") long registerCarId);

    /**
     * 更新月租登记车牌资料
     */
    @PUT("register/car/monthly/profile/")
    Single<HttpResult<ExitNow>> updateMonthlyCar(@Body Map<String, String> map);

    /**
     * 更新时租登记车牌资料
     */
    @PUT("register/car/hourly/profile/")
    Single<HttpResult<ExitNow>> updateTemporaryCar(@Body Map<String, String> map);

    /**
     * 獲取停车场状态
     */
    @GET("register/car/status/")
    Single<HttpResult<CarStatus>> getCarStatus();

    /**
     * 设置默认绑卡
     */
    @PUT("auto/payment/card/binding/default/{cardId}/")
    Single<HttpResult<Boolean>> setDefaultCard(@Path("cardId") long cardId);

    /**
     * 获取绑定的信用卡列表
     */
    @GET("auto/payment/card/binding/")
    Single<HttpResult<List<PaymentCard>>> getCards();

    /**
     * 批量删除绑定的卡
     */
    @DELETE("auto/payment/card/delete/list/")
    Single<HttpResult<Boolean>> deleteCards(@Query("cardIds") String cardIds);

    /**
     * 得到充月租信息
     */
    @GET("monthly/renew/")
    Single<HttpResult<RenewInfo>> getRenewInfo(@Query("userGarageId") long userGarageId, @Query("monthlyUserId") long monthlyUserId);

    /**
     * 创建续月租订单
     */
    @POST("monthly/renew/now/")
    Single<HttpResult<RenewNow>> renewNow(@Body Map<String, Long> map);

    /**
     * 立即離場
     */
    @PUT("safe/exit/now/")
    Single<HttpResult<ExitNow>> exitNow(@Body Map<String, String> map);

    /**
     * 核销卡卷
     */
    @PUT("coupon/use/")
    Single<HttpResult<Boolean>> redeemCoupon(@Body Map<String, String> map);

    /**
     * 获取单条电子卷数据
     */
    @GET("coupon/detail/{couponSn}/")
    Single<HttpResult<EVoucher>> getEVoucherByCode(@Path("couponSn") String couponSn);


    /**
     * 獲取多个电子卷数据
     */
    @GET("coupon/detail/list/")
    Single<HttpResult<List<EVoucher>>> getEVouchers(@Query("couponSns") String couponSns);

    /**
     * 獲取Mastercard续月租支付页面
     */
    @GET("mastercard/payment/session/monthly/renew/{monthlyUserId}/")
    Single<HttpResult<PayOrderInfo>> createMonthlyCardOrder(@Path("monthlyUserId") String monthlyUserId);

    /**
     * 更新mastercard续月租订单
     */
    @PUT("mastercard/payment/update/monthly/renew/{orderNo}/")
    Single<HttpResult<PayOrderUpdate.Monthly>> updateMonthlyCardOrder(@Path("orderNo") String orderNo);

    /**
     * mastercard支付宝,微信(续月租)接口
     */
    @GET("payment/gateway/monthly/renew/order/{orderNo}/")
    Single<HttpResult<PayOrderUpdate.Monthly>> updateMonthlyOrder(@Path("orderNo") String orderNo);

    /**
     * mastercard支付宝,微信(离场)接口
     */
    @PUT("mastercard/payment/update/exit/{orderNo}/")
    Single<HttpResult<PayOrderUpdate.Hourly>> updateHourlyCardOrder(@Path("orderNo") String orderNo);

    /**
     * 获取离场订单
     */
    @GET("payment/gateway/exit/order/{orderNo}/")
    Single<HttpResult<PayOrderUpdate.Hourly>> updateHourlyOrder(@Path("orderNo") String orderNo);

    /**
     * 获取绑定Mastercard支付宝，微信卡页面数据
     */
    @GET("mastercard/payment/session/card/binding/")
    Single<HttpResult<PayOrderInfo>> createPayOrder();

    /**
     * mastercard支付宝,微信支付绑定卡接口
     */
    @PUT("mastercard/payment/session/card/binding/{orderNo}/")
    Single<HttpResult<PayOrderUpdate>> queryPayOrder(@Path("orderNo") String orderNo);

    /**
     * 支付宝、微信 付款卡付款
     */
    @PUT("payment/pay/now/")
    Single<HttpResult<PayNow>> getPayNow(@Body Map<String, String> map);

    /**
     * 获取mastercard支付宝，微信离场页面数据
     */
    @GET("mastercard/payment/session/exit/{epanNo}/")
    Single<HttpResult<PayOrderInfo>> createHourlyCardOrder(@Path("epanNo") String epanNo);

    /**
     * 支付宝,微信创建离场订单
     */
    @POST("payment/gateway/exit/order/")
    Single<HttpResult<PayAlipayWechat>> createHourlyOrder(@Body Map<String, String> map);

    /**
     * 支付宝、微信创建续月租订单
     */
    @POST("payment/gateway/monthly/renew/order/")
    Single<HttpResult<PayAlipayWechat>> createMonthlyOrder(@Body Map<String, String> map);

    /**
     * 获取离场历史记录
     */
    @GET("payment/history/exit/{ePan}/")
    Single<HttpResult<List<HistoryDetail>>> getHistoryDetailList(@Path("ePan") String ePan);

    /**
     * 获取续月租历史详情
     */
    @GET("payment/history/monthlyrenew/{id}/")
    Single<HttpResult<HistoryDetail>> getHistoryDetail(@Path("id") String id);

    /**
     * 分页查找交易历史记录
     */
    @GET("payment/history/")
    Single<HttpResult<HistoryResult>> queryHistory(@Query("lpn") String lpn,
                                                        @Query("fromDate") String fromDate,
                                                        @Query("toDate") String toDate,
                                                        @Query("page") int page,
                                                        @Query("size") int size,
                                                        @Query("sortBy") String sortBy,
                                                        @Query("sortType") String sortType);

    /**
     * 獲取横幅图片
     */
    @GET("profile/banner/")
    Single<HttpResult<List<Banner>>> getBanners(@Query("status") int status, @Query("requestTime") long requestTime);

    /**
     * 获取条款的地址
     */
    @GET("terms/v2/")
    Single<HttpResult<String>> getTermsConditions(@Query("type") String type);

}
