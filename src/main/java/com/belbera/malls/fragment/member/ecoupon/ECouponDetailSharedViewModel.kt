/*
 * Carries a Unit event through a PublishSubject; only current subscribers receive each emission.
 */
package com.belbera.malls.fragment.member.ecoupon

import androidx.lifecycle.ViewModel
import io.reactivex.subjects.PublishSubject
import kotlin.Unit

class ECouponDetailSharedViewModel : ViewModel() {

    var eCouponUsedEvent: PublishSubject<Unit> = PublishSubject.create()

}
