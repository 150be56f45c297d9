/*
 * Plain fields shared between point registration screens, with no observers or lifecycle handling.
 */
package com.belbera.malls.fragment.member.pointregistration

import androidx.lifecycle.ViewModel
import com.belbera.malls.model.PointRegisteredApi

class PointRegistrationSharedViewModel : ViewModel() {
    var pointRegisteredItem: PointRegisteredApi.PointRegisteredItem? = null
    var requestResetForm = false
    var rejectedReasonText: String? = null
}
