package com.belbera.malls.fragment.register

import androidx.lifecycle.ViewModel

import com.belbera.malls.FortuneApplication
import com.belbera.malls.tool.LocalizationController

import java.util.Locale

import javax.inject.Inject

/**
 * Created by the default provider without arguments, so its dependency is injected in init.
 */
class RegisterMethodViewModel : ViewModel() {

    @Inject lateinit var localizationController: LocalizationController

    init {
        FortuneApplication.component.inject(this)
    }

    /**
     * Read from the controller on every access, never cached.
     */
    val currentLocale: Locale
        get() = localizationController.currentLocale
}
