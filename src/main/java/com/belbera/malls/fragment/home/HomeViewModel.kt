/*
 * Supplies the home screen with mall activities, coupons, car park and transportation data as
 * RxJava Singles from the injected API service, passing the current offline flag on each fetch.
 * Activities and coupons are kept in memory after their first success and replayed until
 * clearListData resets them. Car park and transportation lists are stored, but every call still
 * goes to the API. It also records the default mall for logged-in users and forwards launch
 * tracking and car park coupon requests.
 */
package com.belbera.malls.fragment.home

import com.belbera.malls.FortuneApplication
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.fragment.common.BaseViewModel
import com.belbera.malls.model.CarParkCouponInfo
import com.belbera.malls.model.CarParkInfo
import com.belbera.malls.model.Coupon
import com.belbera.malls.model.FortuneActivity
import com.belbera.malls.model.Mall
import com.belbera.malls.model.TransportationInfo
import com.belbera.malls.tool.MallSelectionController
import com.belbera.malls.tool.OfflineModeController
import com.belbera.malls.tool.UserController
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

class HomeViewModel: BaseViewModel() {

    /**
     * Fills the lateinit fields below from the application component at construction, so they are
     * set before any method can read them.
     */
    init { FortuneApplication.component.inject(this)}
    @Inject lateinit var apiService: FortuneMallApiService

    @Inject lateinit var mallSelectionController: MallSelectionController
    @Inject lateinit var offlineModeController: OfflineModeController
    @Inject lateinit var userController: UserController

    private var fortuneActivities: List<FortuneActivity>? = null
    private var coupons: List<Coupon>? = null
    private var carParkInfoList: List<CarParkInfo>? = null
    private var transportationInfoList: List<TransportationInfo>? = null

    /**
     * Resets only activities and coupons, so the next get of each refetches; car park and
     * transportation lists are left as they are.
     */
    fun clearListData() {
        Timber.d("fortuneActivities clear")
        fortuneActivities = null
        coupons = null
    }


    fun getFortuneActivities(mall: Mall): Single<List<FortuneActivity>> {
        Timber.d("fortuneActivities %s", fortuneActivities)

        // A cached list is emitted by a new Single without an API call, and the cache is not keyed
        // by mall. Otherwise the fetch result is stored only on success, so a failed fetch leaves
        // the cache null and the next call retries.
        return fortuneActivities?.let { Single.create { it2 -> it2.onSuccess(fortuneActivities!!) } }
            ?: apiService.fetchActivityList(mall, true, offlineModeController.isOffline(), "HomeViewModel")
                .doOnSuccess {
                    fortuneActivities = it
                    Timber.d("fortuneActivities %s", fortuneActivities)
                }
    }

    /**
     * Uses the same cache-or-fetch scheme as activities, with the single mall wrapped in a
     * one-element list for the API.
     */
    fun getCoupons(mall: Mall): Single<List<Coupon>> =
        coupons?.let { Single.create { it2 -> it2.onSuccess(coupons!!) } }
            ?: let {
                val malls = listOf(mall)
                apiService.fetchCouponList(malls = malls, true, isOfflineMode = offlineModeController.isOffline())
                    .doOnSuccess { couponList ->
                        coupons = couponList
                    }
            }

    fun getCarParkInfoList(mall: Mall) : Single<List<CarParkInfo>> {
        Timber.d("carParkInfoList %s", carParkInfoList )
        // The API yields one item, which map wraps into a one-element list.
        val callApi = apiService.fetchCarParkInfo(mall, true, isOfflineMode = offlineModeController.isOffline(), "HomeViewModel")
            .map { listOf(it) }
        return callApi.doOnSuccess {
            carParkInfoList = it
            Timber.d("carParkInfoList %s", carParkInfoList )
        }
    }

    fun getTransportationInfoList(mall: Mall) : Single<List<TransportationInfo>> {
        Timber.d("transportationInfoList %s", transportationInfoList )
        val callApi = apiService.fetchTransportationInfo(mall, true, isOfflineMode = offlineModeController.isOffline(), "HomeViewModel")
            .map { listOf(it) }
        return callApi.doOnSuccess {
                transportationInfoList = it
                Timber.d("transportationInfoList %s", transportationInfoList )
            }
    }

    fun recordUserDefaultMall(): Single<Boolean> {
        return when(userController.isLogin()) {
            // Only logged-in users reach the controller; otherwise the returned Single fails, so
            // subscribers must handle onError.
            true -> mallSelectionController.recordUserDefaultMall()
            else -> Single.error(Throwable("User not logged in --> skipped to update default mall to profile"))
        }
    }

    fun getCarParkCouponInfo(): Single<CarParkCouponInfo>  {
        return apiService.fetchCarParkCouponInfo()
    }

    fun trackLaunchAppActivity(deviceId: String?, oneSignalId: String?): Single<Boolean> {
        return apiService.launchAppActivity(deviceId = deviceId, oneSignalId = oneSignalId)
    }

}
