/*
 * Lists stores as single-line picker rows, optionally followed by a large footer spacer.
 * setStoreList replaces the rows, and getItemViewType picks each row's layout from its class. The
 * click listener is attached once, when a holder is created. Each bind then puts the row's Store
 * in itemView's tag, so the shared listener can read which store was tapped.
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
import com.belbera.malls.model.Store

/**
 * isNeedBottomSpace decides whether a footer row follows the stores.
 */
class StoreSelectionAdapter(val context: Context, private val isNeedBottomSpace: Boolean, private val onItemClickListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dataList: MutableList<Any?> = mutableListOf()
    class StoreViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val selectionItemTextView: TextView = rootView.findViewById(R.id.selectionItemTextView)
    }

    class EmptyViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)

    companion object {
        private const val VIEW_TYPE_NONE = 1
        private const val VIEW_TYPE_STORE_TYPE = 2
        private const val VIEW_TYPE_FOOTER = 3
    }

    /**
     * For example, 4 stores with isNeedBottomSpace gives 5 rows, the last being the footer. The
     * RecyclerView is not notified here, so the caller has to do that.
     */
    fun setStoreList(newList: List<Store>) {
        dataList.clear()
        dataList.addAll(newList)
        if (isNeedBottomSpace) {
            dataList.add(RecyclerViewFooterItem())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_STORE_TYPE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_store_selection_item_single_picker, parent, false)
                val viewHolder = StoreViewHolder(view)
                // The listener is set only at creation, while the tag set in onBindViewHolder
                // changes with each rebind.
                viewHolder.itemView.setOnClickListener(onItemClickListener)
                viewHolder
            }
            VIEW_TYPE_FOOTER -> {
                EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_recycler_view_footer_large, parent, false))
            }
            else -> {
                EmptyViewHolder(View(parent.context))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StoreViewHolder) {
            val store: Store = dataList[position] as Store
            holder.selectionItemTextView.text = store.name
            holder.itemView.tag = store
        }
    }

    override fun getItemCount() = dataList.size

    override fun getItemViewType(position: Int): Int {
        // Rows that are neither a Store nor the footer item get VIEW_TYPE_NONE and an empty View.
        return when(dataList[position]) {
            is Store -> VIEW_TYPE_STORE_TYPE
            is RecyclerViewFooterItem -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_NONE
        }
    }
}
