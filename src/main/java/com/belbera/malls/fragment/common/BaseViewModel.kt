package com.belbera.malls.fragment.common

import androidx.lifecycle.ViewModel
import com.belbera.malls.model.Mall

open class BaseViewModel: ViewModel() {

    /**
     * Latest selected mall; null until first set, each set overwrites the earlier one.
     */
    var currentMall: Mall? = null
}
