/*
 * Injects its API service in init, because the default ViewModel factory builds it with no
 * arguments. getNewsList returns the service's Single unchanged, leaving threading and
 * subscription to the caller.
 */
package com.belbera.malls.fragment.member.membernotification

import androidx.lifecycle.ViewModel
import com.belbera.malls.FortuneApplication
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.News
import io.reactivex.Single
import javax.inject.Inject

class MemberNotificationViewModel : ViewModel() {

    @Inject
    lateinit var apiService: FortuneMallApiService

    init {
        FortuneApplication.component.inject(this)
    }

    /**
     * The logged-in user's messages, as the server lists them.
     */
    fun getNewsList(): Single<List<News>> = apiService.fetchUserNews()
}
