/*
 * Holds settings screen state. A BehaviorSubject passes the mall the user picked to observers, and
 * push notification changes are sent to the API and then mirrored locally through UserController.
 * clearCachedData swaps in a new subject. Observers subscribed to the old one then stop receiving
 * picks and must call userSelectedMallEvent again.
 */
package com.belbera.malls.fragment.setting

import androidx.lifecycle.ViewModel

import com.belbera.malls.FortuneApplication
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.UserController
import com.belbera.malls.widget.rxjava.FlowableRetryWithDelay

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

/**
 * View model for the settings screen.
 *
 */
class SettingViewModel : ViewModel() {
    init {
        FortuneApplication.component.inject(this)
    }

    @Inject
    lateinit var apiService: FortuneMallApiService

    @Inject
    lateinit var userController: UserController

    /**
     * A BehaviorSubject replays the latest picked mall to each new subscriber.
     */
    private var userSelectedMallEvent: BehaviorSubject<Mall> = BehaviorSubject.create()

    fun userSelectedMallEvent(): Observable<Mall> {
        return userSelectedMallEvent
    }

    fun onUserSelectedMall(mall: Mall) {
        userSelectedMallEvent.onNext(mall)
    }

    fun updatePushNotificationStatus(targetPushOn: Boolean): Single<Boolean> {
        // The flag is sent as 1 or 0. The local status changes only after the API call succeeds,
        // and failures are retried through FlowableRetryWithDelay.
        return apiService.updatePushStatusWithoutErrorHandler(if (targetPushOn) 1 else 0)
                .doOnSuccess { userController.updateLocalPushStatus(if (targetPushOn) 1 else 0) }
                .retryWhen(FlowableRetryWithDelay("UpdatePushStatus", 3, 2L))
    }

    fun clearCachedData() {
        userSelectedMallEvent = BehaviorSubject.create()
    }
}
