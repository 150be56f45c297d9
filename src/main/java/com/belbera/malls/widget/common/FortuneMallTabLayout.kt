/*
 * Applies the locale's typeface to the text of each tab at the moment the tab is added. It keeps
 * no language-change subscription, so tabs already present keep their font when the language
 * changes.
 */
package com.belbera.malls.widget.common

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.belbera.malls.FortuneApplication
import com.belbera.malls.tool.LocalizationController
import com.belbera.malls.tool.WidgetFontController
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class FortuneMallTabLayout : TabLayout {

    @Inject
    lateinit var localizationController: LocalizationController

    @Inject
    lateinit var widgetFontController: WidgetFontController

    constructor(context: Context) : super(context) {
        FortuneApplication.component.inject(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        FortuneApplication.component.inject(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        FortuneApplication.component.inject(this)
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        // Relies on the first child being a ViewGroup that holds one view per tab, in tab order. A
        // different layout makes these casts throw ClassCastException.
        val group = getChildAt(0) as ViewGroup
        val tabView = group.getChildAt(tab.position) as ViewGroup
        // Only direct TextView children are retyped. For example, a tab holding an icon and a
        // label gets only its label changed.
        for (i in 0 until tabView.childCount) {
            val tabViewChild = tabView.getChildAt(i)
            if (tabViewChild is TextView) {
                tabViewChild.typeface = widgetFontController.getTypeface(localizationController.currentLocale)
            }
        }
    }
}
