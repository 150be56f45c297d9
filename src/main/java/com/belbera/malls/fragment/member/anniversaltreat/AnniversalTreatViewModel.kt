/*
 * Keeps one benefit list cached across configuration changes and gets its API service injected
 * from the application component at construction.
 */
package com.belbera.malls.fragment.member.anniversaltreat

import androidx.lifecycle.ViewModel
import com.belbera.malls.FortuneApplication
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.Benefit
import com.belbera.malls.model.Mall
import io.reactivex.Single
import javax.inject.Inject

class AnniversalTreatViewModel : ViewModel() {

	@Inject lateinit var fortuneMallApiService: FortuneMallApiService

	/**
	 * Null means nothing is cached. A successful fetch sets it and clearListData resets it.
	 */
	private var mallBenefitList: List<Benefit>? = null

	init {
		FortuneApplication.component.inject(this)
	}

	fun clearListData() {
		mallBenefitList = null
	}

	// Serves the cached list when present; otherwise fetches it and caches the result.
	fun getMallBenefitList(mall: Mall): Single<List<Benefit>> {
		return if (mallBenefitList != null) {
			Single.create { emitter ->
				emitter.onSuccess(mallBenefitList!!)
			}
		} else {
			// Errors are not cached, so a failed fetch leaves the cache null and the next call
			// tries again.
			fortuneMallApiService.fetchMallBenefitList(mall)
				.doOnSuccess { list ->
					mallBenefitList = list
				}
		}
	}
}
