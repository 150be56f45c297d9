/*
 * Holds the toolbar title and the button visibility flags as LiveData for observers. Each
 * setFortuneStatus call overwrites all of them, so any argument left out becomes null.
 */
package com.belbera.malls.tool

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import javax.inject.Singleton

@Singleton
class FortuneToolbarController (val applicationContext: Context) {

    private val title = MediatorLiveData<String>()
    val titleLiveData: LiveData<String> = title

    private val titleResId = MediatorLiveData<Int>()

    private val showMenu = MediatorLiveData<Boolean>()
    val showMenuLiveData: LiveData<Boolean> = showMenu

    private val showHome = MediatorLiveData<Boolean>()
    val showHomeLiveData: LiveData<Boolean> = showHome

    private val showMall = MediatorLiveData<Boolean>()
    val showMallLiveData: LiveData<Boolean> = showMall

    private val showBack = MediatorLiveData<Boolean>()
    val showBackLiveData: LiveData<Boolean> = showBack

    fun setFortuneStatus(
        title: String? = null,
        titleResId: Int? = null,
        isShowMenuBtn: Boolean? = null,
        isShowHomeBtn: Boolean? = null,
        isShowMallBtn: Boolean? = null,
        isShowBackBtn: Boolean? = null) {
        // The title is set before the resource check, so a call with neither argument makes the
        // title null.
        this.title.value = title
        // A positive resource id replaces the plain title: passing title "A" together with a valid
        // id shows the resource string, while 0 or null keeps "A".
        if (titleResId != null && titleResId > 0){
            this.title.value = applicationContext.resources.getString(titleResId)
        }
        this.showMenu.value = isShowMenuBtn
        this.showHome.value = isShowHomeBtn
        this.showMall.value = isShowMallBtn
        this.showBack.value = isShowBackBtn
    }

}
