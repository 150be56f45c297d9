/*
 * Holds the latest store selection in LiveData. The selection page writes it through
 * onStoreSelected, clearStoreSelection resets it to null, and the requester observes the read-only
 * view.
 */
package com.belbera.malls.fragment.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbera.malls.model.StoreSelectionResult

class StoreSelectionSharedViewModel : ViewModel() {

    private val storeSelectionResultLiveData: MutableLiveData<StoreSelectionResult> = MutableLiveData()

    fun onStoreSelected(result: StoreSelectionResult) {
        // LiveData.setValue must be called on the main thread; the click listener that calls this
        // runs there.
        storeSelectionResultLiveData.value = result
    }

    fun clearStoreSelection() {
        storeSelectionResultLiveData.value = null
    }

    fun storeSelectionResultLiveData(): LiveData<StoreSelectionResult> = storeSelectionResultLiveData
}
