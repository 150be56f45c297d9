package com.belbera.malls.widget.drawerItem

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.belbera.malls.R
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem
import java.util.Locale

/**
 * Drawer row with a switch for offline mode. The switch always shows the mode in force: a tap goes
 * to onSwitchClickListener, and the new mode arrives through setOfflineModeSwitchBtnStatus.
 */
class OfflineModeDrawerItem(
    private val onSwitchClickListener: View.OnClickListener,
    private var isOffline: Boolean
) : ExpandableDrawerItem() {

    /**
     * The switch of the last bound row.
     */
    private var switchView: SwitchCompat? = null

    override fun getType(): Int = R.layout.layout_drawer_offline_mode_item

    override fun getLayoutRes(): Int = R.layout.layout_drawer_offline_mode_item

    override fun getViewHolder(v: View): ViewHolder {
        v.findViewById<SwitchCompat>(R.id.offlineModeSwitch).setOnClickListener {
            (it as SwitchCompat).isChecked = isOffline
            onSwitchClickListener.onClick(it)
        }
        return ViewHolder(v)
    }

    override fun bindView(viewHolder: ViewHolder, payloads: List<Any?>) {
        super.bindView(viewHolder, payloads)
        switchView = viewHolder.itemView.findViewById<SwitchCompat>(R.id.offlineModeSwitch).apply {
            isChecked = isOffline
        }
    }

    /**
     * The name is read again from the resources when the drawer rebinds its rows; this refreshes
     * the switch.
     */
    fun setNewLocale(@Suppress("UNUSED_PARAMETER") locale: Locale, isOffline: Boolean) {
        setOfflineModeSwitchBtnStatus(isOffline)
    }

    fun setOfflineModeSwitchBtnStatus(isOffline: Boolean) {
        this.isOffline = isOffline
        switchView?.isChecked = isOffline
    }
}
