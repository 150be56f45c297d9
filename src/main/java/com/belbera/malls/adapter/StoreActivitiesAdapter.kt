/*
 * Shows FortuneActivity items in a RecyclerView, each as a thumbnail loaded through
 * Utility.glideSetImage and a name drawn in the theme color. Callers swap the data with
 * setActivities, which calls no notify method, so the caller must signal the change before the
 * list redraws. One shared click listener goes on every holder's container, and each bind puts the
 * current item in that container's tag so the listener can tell which activity was tapped.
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
import com.belbera.malls.util.Utility

class StoreActivitiesAdapter(private val themeColor: Int, val context: Context,
                             private val onItemClickListener: View.OnClickListener) :
    RecyclerView.Adapter<StoreActivitiesAdapter.StoreActivityViewHolder>() {
    private val fortuneActivities: MutableList<FortuneActivity> = ArrayList()

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen here; an empty list leaves nothing to show.
     */
    fun setActivities(newFortuneActivities: List<FortuneActivity>) {
        fortuneActivities.clear()
        fortuneActivities.addAll(newFortuneActivities)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreActivityViewHolder {
        val resultView = LayoutInflater.from(parent.context)
            .inflate(R.layout.fortune_activity_item, parent, false)
        val stockItemViewHolder = StoreActivityViewHolder(resultView)
        // The listener is attached once per created holder, not on each bind, so it must read the
        // item from the view's tag.
        stockItemViewHolder.itemContainer.setOnClickListener(onItemClickListener)

        return stockItemViewHolder
    }

    class StoreActivityViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val itemContainer: View
        val itemImageView: ImageView
        val itemTitleView: TextView

        init {
            itemContainer = rootView.findViewById(R.id.fortuneActivityContainer)
            itemImageView = rootView.findViewById(R.id.fortuneActivityThumbnail)
            itemTitleView = rootView.findViewById(R.id.fortuneActivityTitle)
        }
    }

    override fun getItemCount(): Int {
        return fortuneActivities.size
    }

    override fun onBindViewHolder(holder: StoreActivityViewHolder, position: Int) {
        val fortuneActivity: FortuneActivity = fortuneActivities[position]

        // Clears the bitmap left from a recycled holder so the previous item's picture does not
        // stay while the new thumbnail loads.
        holder.itemImageView.setImageBitmap(null)
        setBackgroundImage(fortuneActivity, holder.itemImageView)

        holder.itemTitleView.text = fortuneActivity.name
        holder.itemTitleView.visibility = View.VISIBLE
        holder.itemTitleView.setTextColor(themeColor)

        // Refreshed on every bind so a recycled row reports its current activity, not the one it
        // showed before.
        holder.itemContainer.tag = fortuneActivity
    }

    private fun setBackgroundImage(fortuneActivity: FortuneActivity, backgroundImageView: ImageView) {
        Utility.glideSetImage(context, backgroundImageView, fortuneActivity.thumbnail)
    }
}
