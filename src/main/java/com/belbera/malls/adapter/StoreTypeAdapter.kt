/*
 * Shows a list of store types followed by one footer row in a RecyclerView. setStoreTypeList fills
 * dataList, and getItemViewType picks a view type from the class of each entry. onCreateViewHolder
 * and onBindViewHolder then build and fill the matching holder. Clicks on store-type rows go to
 * the listener passed in, and the row's StoreType is kept in the view's tag.
 */
package com.belbera.malls.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbera.malls.R
import com.belbera.malls.model.RecyclerViewFooterItem
import com.belbera.malls.model.StoreType
import com.belbera.malls.tool.extension.localizationName

class StoreTypeAdapter(val context: Context, private val onItemClickListener: View.OnClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_NONE = 1
        private const val VIEW_TYPE_STORE_TYPE = 2
        private const val VIEW_TYPE_FOOTER = 3
    }

    /**
     * After setStoreTypeList runs, this holds the StoreType entries followed by exactly one
     * RecyclerViewFooterItem.
     */
    private val dataList = mutableListOf<Any>()

    /**
     * Replaces the whole list and appends the footer, so an empty input still gives one footer
     * row. No change notification is sent from here.
     */
    fun setStoreTypeList(newList: List<StoreType>) {
        dataList.clear()
        dataList.addAll(newList)

        dataList.add(RecyclerViewFooterItem())
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            dataList[position] is StoreType -> VIEW_TYPE_STORE_TYPE
            dataList[position] is RecyclerViewFooterItem -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_NONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val holder: RecyclerView.ViewHolder

        when (viewType) {
            VIEW_TYPE_STORE_TYPE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_store_type_selection_item, parent, false)
                holder = StoreTypeViewHolder(view)
                // The same listener object serves every store-type row, and it can tell rows apart
                // only through the tag set at bind time.
                holder.itemView.setOnClickListener(onItemClickListener)
            }
            VIEW_TYPE_FOOTER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_recycler_view_footer_large, parent, false)
                holder = EmptyViewHolder(view)
            }
            else -> {
                // This blank view is the fallback for entries that are neither StoreType nor
                // footer, which setStoreTypeList never adds.
                val view = View(parent.context)
                holder = EmptyViewHolder(view)
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only store-type rows need binding, because the footer layout and the blank view carry no
        // per-item data.
        when (holder) {
            is StoreTypeViewHolder -> {
                val item = dataList[position] as StoreType
                holder.selectionItemTextView.text = item.localizationName
                // The tag is rewritten on every bind because holders are recycled across
                // positions.
                holder.itemView.tag = item
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class StoreTypeViewHolder(rootView: View): RecyclerView.ViewHolder(rootView) {
        val selectionItemTextView: TextView = rootView.findViewById(R.id.selectionItemTextView)
    }

    class EmptyViewHolder(rootView: View): RecyclerView.ViewHolder(rootView)

}
