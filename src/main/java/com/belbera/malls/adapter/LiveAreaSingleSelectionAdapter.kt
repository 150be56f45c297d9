/*
 * Shows live-area section headers and their children as single-selection rows, with an optional
 * large footer at the end. setDataList fills one mixed list, and getItemViewType maps each entry's
 * class to a view type. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the entry back according to the holder class. Only child rows get the shared click
 * listener. Each bound child is stored in its view's tag so the listener can tell which entry was
 * tapped.
 */
package com.belbera.malls.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belbera.malls.R
import com.belbera.malls.model.LiveArea
import com.belbera.malls.model.RecyclerViewFooterItem
import com.belbera.malls.tool.extension.localizationName

class LiveAreaSingleSelectionAdapter(val context: Context, private val isNeedBottomSpace: Boolean, private val onItemClickListener: View.OnClickListener):
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds LiveArea headers, LiveArea.LiveAreaChild rows and at most one trailing
     * RecyclerViewFooterItem; an entry of any other type renders as an empty view.
     */
    private val dataList:MutableList<Any> = mutableListOf()

    companion object{
        private const val VIEW_TYPE_NONE = 1
        private const val VIEW_TYPE_LIVE_AREA_SECTION_HEADER = 2
        private const val VIEW_TYPE_LIVE_AREA = 3
        private const val VIEW_TYPE_FOOTER = 4
    }

    class EmptyViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)

    class LiveAreaSectionViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val sectionTitle: TextView = rootView.findViewById(R.id.liveAreaSectionTextView)
    }

    class LiveAreaViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val selectionItemTextView: TextView = rootView.findViewById(R.id.selectionItemTextView)
    }

    /**
     * Replaces the whole list; when isNeedBottomSpace is true a footer is appended, so an empty
     * input still yields one row.
     */
    fun setDataList(newDataList: List<Any>) {
        dataList.clear()
        dataList.addAll(newDataList)
        if (isNeedBottomSpace) {
            dataList.add(RecyclerViewFooterItem())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            // Each branch is a lambda invoked in place, so its last expression becomes the holder
            // that the when returns.
            VIEW_TYPE_LIVE_AREA_SECTION_HEADER -> {{
                val rootView: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_live_area_selection_section_header, parent, false)
                LiveAreaSectionViewHolder(rootView)
            }()}
            VIEW_TYPE_LIVE_AREA -> {{
                val rootView: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_live_area_selection_item_single, parent, false)
                LiveAreaViewHolder(rootView).apply {
                    rootView.setOnClickListener(onItemClickListener)
                }
            }()}
            VIEW_TYPE_FOOTER -> {{
                val rootView: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_recycler_view_footer_large, parent, false)
                EmptyViewHolder(rootView)
            }()}
            else -> {
                // Unknown entries get a bare View with no content, so the row count still matches
                // dataList.
                val emptyRootView = View(parent.context)
                EmptyViewHolder(emptyRootView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is LiveAreaSectionViewHolder -> {
                val liveArea = dataList[position] as LiveArea
                holder.sectionTitle.text = liveArea.localizationName
            }
            is LiveAreaViewHolder -> {
                val liveAreaChild = dataList[position] as LiveArea.LiveAreaChild
                // The tag carries the child to onItemClickListener, which receives only the
                // clicked view.
                holder.itemView.tag = liveAreaChild
                holder.selectionItemTextView.text = liveAreaChild.localizationName
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        val obj = dataList[position]
        // LiveAreaChild is tested before LiveArea so that, if a child is also a LiveArea, it still
        // maps to a selectable row rather than a header.
        return when(obj){
            is LiveArea.LiveAreaChild -> VIEW_TYPE_LIVE_AREA
            is LiveArea -> VIEW_TYPE_LIVE_AREA_SECTION_HEADER
            is RecyclerViewFooterItem -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_NONE
        }
    }
}
