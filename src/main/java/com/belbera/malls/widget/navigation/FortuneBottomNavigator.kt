package com.belbera.malls.widget.navigation

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View

/**
 * Holds which tab (navigation graph id) is selected; the visible tab bar is TabController's.
 * setupWithNavController (tool.extension) switches the tab's NavHostFragment on each selection.
 */
class FortuneBottomNavigator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * Called before a new selection is taken; returning false refuses it.
     */
    var onItemSelected: ((Int) -> Boolean)? = null

    var selectedItemId: Int = 0
        set(value) {
            if (value != field && onItemSelected?.invoke(value) != false) {
                field = value
            }
        }

    override fun onSaveInstanceState(): Parcelable = Bundle().apply {
        putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
        putInt(SELECTED_ITEM_KEY, selectedItemId)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val bundle = state as Bundle
        super.onRestoreInstanceState(bundle.getParcelable(SUPER_STATE_KEY))
        selectedItemId = bundle.getInt(SELECTED_ITEM_KEY)
    }

    companion object {
        private const val SUPER_STATE_KEY = "super_state"
        private const val SELECTED_ITEM_KEY = "selected_item_id"
    }
}
