/*
 * Builds an expandable drawer section whose layout has a separate click area with its own
 * listener, and tints the expand arrow purple.
 */
package com.belbera.malls.widget.drawerItem

import android.graphics.Color
import android.view.View

import com.belbera.malls.R
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem

class FortunePlusDrawerItem(private val onFortunePlusClickListener: View.OnClickListener) :
    ExpandableDrawerItem() {

    override fun getViewHolder(v: View): ViewHolder {
        // The listener goes on the inner click area found in the inflated view, not on the row
        // itself.
        v.findViewById<View>(R.id.drawerItemClickArea).setOnClickListener(onFortunePlusClickListener)
        return ViewHolder(v).apply {
            arrow.setColorFilter(Color.rgb(92, 15, 85))
        }
    }

    override fun getLayoutRes(): Int =
        R.layout.layout_drawer_fortune_plus_section

    override fun getType(): Int =
        R.id.material_drawer_fortune_plus_section_item
}
