/*
 * Loads malls for the first-run picker, mirrors them into the local database and tracks which one
 * is selected by list position.
 */
package com.belbera.malls.fragment.mall

import androidx.lifecycle.ViewModel
import com.belbera.malls.FortuneApplication
import com.belbera.malls.database.AppDatabase
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.MallDataController
import com.belbera.malls.tool.MallSelectionController
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class InitialMallSelectionViewModel : ViewModel() {

    var selectedMall: Mall? = null
    private var malls: List<Mall>? = null

    val selectedDefaultMall: Mall?
        get() = mallSelectionController.selectedDefaultMall

    @Inject
    lateinit var database: AppDatabase

    @Inject
    lateinit var mallDataController: MallDataController

    @Inject
    lateinit var mallSelectionController: MallSelectionController

    init {
        FortuneApplication.component.inject(this)
    }

    /**
     * The success side effects run in order: the mall table is emptied and refilled, the list is
     * cached for position lookups, then selectedMall defaults to the first mall. An empty result
     * leaves the selection unchanged.
     */
    fun requestMallList(): Single<List<Mall>> = mallDataController.fetchMallList()
            .doOnSuccess {
                with(database.mallDao) {
                    deleteAllMall()
                    insertMalls(it)
                }

                malls = it
            }
            .doOnSuccess { malls ->
                if (malls.isNotEmpty()) {
                    selectedMall = malls.first()
                }
            }

    fun onUserSelectedMall(position: Int) {
        // position must be an index into the last loaded list; before any load, selectedMall
        // becomes null.
        selectedMall = malls?.get(position)
        Timber.d("onUserSelectedMall: %s", selectedMall)
    }
}
