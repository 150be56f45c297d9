/*
 * Shows a list of FortuneActivity entries followed by one footer row in a RecyclerView.
 * setActivities replaces the shared backing list and always appends the footer. getItemViewType
 * maps each entry's runtime class to a view type, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills only activity rows. A single click listener serves every row and
 * reads the bound FortuneActivity from the row container's tag.
 */
package com.belbera.malls.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belbera.malls.R
import com.belbera.malls.model.FortuneActivity
import com.belbera.malls.model.RecyclerViewFooterItem
import com.belbera.malls.util.Utility

class EventActivitiesAdapter(
    val context: Context, private val onItemClickListener: View.OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds activities plus the trailing footer; it is typed Any so both kinds share one list and
     * the view type is chosen by runtime class.
     */
    private val dataList: MutableList<Any> = arrayListOf()

    /**
     * Replaces every row and ends the list with exactly one footer, so empty input gives a count
     * of 1, and three activities give a count of 4 with the footer at position 3.
     */
    fun setActivities(newFortuneActivities: List<FortuneActivity>) {
        dataList.clear()
        dataList.addAll(newFortuneActivities)
        dataList.add(RecyclerViewFooterItem())
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = dataList[position]) {
            is FortuneActivity -> {
                VIEW_TYPE_ACTIVITY_ITEM
            }
            is RecyclerViewFooterItem -> {
                VIEW_TYPE_FOOTER
            }
            else -> {
                // Entries of any other class fall back to a blank view.
                VIEW_TYPE_NONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ACTIVITY_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_event_list_item, parent, false)
                // The listener is attached once per holder at creation rather than on each bind;
                // rows are told apart through the tag set in onBindViewHolder.
                EventActivityViewHolder(view).also {
                    it.itemContainer.setOnClickListener(onItemClickListener)
                }
            }
            VIEW_TYPE_FOOTER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_recycler_view_footer_large, parent, false)
                EmptyViewHolder(view)
            }
            else -> {
                val view = View(parent.context)
                EmptyViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EventActivityViewHolder -> {
                // The cast holds because this holder type is only created for
                // VIEW_TYPE_ACTIVITY_ITEM, which getItemViewType returns only for FortuneActivity.
                val item = dataList[position] as FortuneActivity
                // Clears the recycled holder's previous picture so an old thumbnail is not shown
                // while the new one loads.
                holder.itemImageView.setImageBitmap(null)
                setBackgroundImage(item, holder.itemImageView)
                holder.itemNameTextView.text = item.name
                // For a startDate A and an endDate B this shows "A - B".
                holder.itemPeriodTextView.text =
                    String.format("%s - %s", item.startDate, item.endDate)
                // The shared click listener reads the activity from this tag.
                holder.itemContainer.tag = item
            }
        }
    }

    private fun setBackgroundImage(fortuneActivity: FortuneActivity, backgroundImageView: ImageView) {
        Utility.glideSetImage(context, backgroundImageView, fortuneActivity.thumbnail)
    }

    /**
     * Looks up the row's child views once per holder, so binding does no view searches.
     */
    class EventActivityViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val itemContainer: View = rootView.findViewById(R.id.storeListItemClickArea)
        val itemImageView: ImageView = rootView.findViewById(R.id.eventItemImageView)
        val itemNameTextView: TextView = rootView.findViewById(R.id.eventNameTextView)
        val itemPeriodTextView: TextView = rootView.findViewById(R.id.eventPeriodTextView)
    }

    class EmptyViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)

    companion object {
        private const val VIEW_TYPE_NONE = 1
        private const val VIEW_TYPE_ACTIVITY_ITEM = 2
        private const val VIEW_TYPE_FOOTER = 3
    }
}
