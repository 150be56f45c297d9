/*
 * Defines a plain drawer row with an optional icon and name, both given as resource ids through
 * chained calls that return the same item. bindView copies whatever was set into the holder's two
 * views, then runs the base post-bind hook.
 */
package com.belbera.malls.widget.drawerItem

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.belbera.malls.R
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.AbstractDrawerItem

class FortunePlusSubSectionDrawerItem :
    AbstractDrawerItem<FortunePlusSubSectionDrawerItem, FortunePlusSubSectionDrawerItem.ViewHolder>() {

    /**
     * Both stay null until the matching with call; a null field makes bindView skip that view,
     * leaving whatever the layout or a reused holder already shows.
     */
    private var icon: ImageHolder? = null
    private var name: StringHolder? = null

    override fun getType(): Int = R.id.material_drawer_fortune_plus_sub_section_item
    override fun getLayoutRes(): Int = R.layout.layout_drawer_fortune_plus_sub_section

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    fun withIcon(iconRes: Int): FortunePlusSubSectionDrawerItem {
        icon = ImageHolder(iconRes)
        return this
    }

    fun withName(nameRes: Int): FortunePlusSubSectionDrawerItem {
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
     * Both views are looked up once per holder, so rebinding a recycled row only sets content.
     */
    class ViewHolder(internal val view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(
            view
    ) {
        val icon: ImageView = this.view.findViewById(R.id.material_drawer_icon)
        val name: TextView = this.view.findViewById(R.id.material_drawer_name)
    }
}
