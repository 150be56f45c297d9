/*
 * Holds no state, and its clearListData does nothing when called.
 */
package com.belbera.malls.fragment.member.pointhistory

import androidx.lifecycle.ViewModel

class PointHistoryViewModel : ViewModel() {
    fun clearListData() {
    }
}
