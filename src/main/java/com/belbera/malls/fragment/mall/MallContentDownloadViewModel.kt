/*
 * Injects its dependencies on construction and forwards the default-mall choice to
 * MallSelectionController, returning the Single without subscribing; the caller subscribes and
 * picks the threads.
 */
package com.belbera.malls.fragment.mall

import androidx.lifecycle.ViewModel
import com.belbera.malls.FortuneApplication
import com.belbera.malls.database.AppDatabase
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.MallSelectionController
import io.reactivex.Single
import javax.inject.Inject

class MallContentDownloadViewModel : ViewModel() {

    @Inject
    lateinit var database: AppDatabase

    @Inject
    lateinit var mallSelectionController: MallSelectionController

    init {
        FortuneApplication.component.inject(this)
    }

    fun setSelectedDefaultMall(mall: Mall): Single<Boolean> = mallSelectionController.setSelectedDefaultMall(mall)

}
