package com.belbera.malls.fragment.common

import androidx.lifecycle.ViewModel
import com.belbera.malls.model.Mall

open class BaseViewModel: ViewModel() {

    /**
     * Latest selected mall
     */
    private var currentMall: Mall? = null

    /**
     * Overwrites any earlier mall. getCurrentMall returns null until this is first called.
     */
    fun setCurrentMall(mall: Mall) {
        currentMall = mall
    }

    fun getCurrentMall(): Mall? {
        return currentMall
    }
}
