/*
 * Draws a main-section drawer row with an optional icon and name, set by resource id through
 * chained calls that return the same item. Binding copies each value that was set into its view,
 * then runs the base post-bind hook.
 */
package com.belbera.malls.widget.drawerItem

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belbera.malls.R
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.AbstractDrawerItem

class MenuMainSectionDrawerItem :
    AbstractDrawerItem<MenuMainSectionDrawerItem, MenuMainSectionDrawerItem.ViewHolder>() {

    /**
     * Null until withIcon or withName is called; bindView then skips that view, keeping whatever
     * the layout or a reused holder already shows.
     */
    private var icon: ImageHolder? = null
    private var name: StringHolder? = null

    override fun getType(): Int = R.id.material_drawer_main_section_item
    override fun getLayoutRes(): Int = R.layout.layout_drawer_main_item

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    fun withIcon(iconRes: Int): MenuMainSectionDrawerItem {
        icon = ImageHolder(iconRes)
        return this
    }

    fun withName(nameRes: Int): MenuMainSectionDrawerItem {
        name = StringHolder(nameRes)
        return this
    }

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        icon?.let {
            holder.icon.setImageResource(it.iconRes)
        }
        name?.let {
            holder.name.setText(it.textRes)
        }
        // Runs after both views are filled, so a post-bind hook sees the final content.
        onPostBindView(this, holder.itemView)
    }

    /**
     * Both views are looked up once when the holder is made, so rebinding a recycled row only sets
     * content.
     */
    class ViewHolder(internal val view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = this.view.findViewById(R.id.material_drawer_icon)
        val name: TextView = this.view.findViewById(R.id.material_drawer_name)
    }
}
