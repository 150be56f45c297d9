/*
 * Shows a list of TransportationInfo entries as image-only rows. The caller fills it through
 * setTransportationInfoList, and each bound row loads that entry's thumbnail through
 * Utility.glideSetImage. Taps on any row go to the one listener passed in, which can tell entries
 * apart by the tag on the row container.
 */
package com.belbera.malls.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belbera.malls.R
import com.belbera.malls.model.TransportationInfo
import com.belbera.malls.util.Utility

class MallTransportationAdapter(
    val context: Context,
    private val onItemClickListener: View.OnClickListener
): RecyclerView.Adapter<MallTransportationAdapter.StoreCouponViewHolder>() {

    /**
     * Backing list owned by the adapter; the entries handed in are copied into it, so later
     * changes to the caller's list are not seen here.
     */
    private val transportationInfoList: MutableList<TransportationInfo> = mutableListOf()

    fun setTransportationInfoList(newTransportationInfoList: List<TransportationInfo>) {
        transportationInfoList.clear()
        transportationInfoList.addAll(newTransportationInfoList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreCouponViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fortune_activity_item, parent, false)

        val viewHolder = StoreCouponViewHolder(view)
        // The listener is attached once per created holder, not on each bind; the entry it acts on
        // comes from the tag set in onBindViewHolder.
        viewHolder.itemContainer.setOnClickListener(onItemClickListener)

        return viewHolder
    }

    override fun getItemCount(): Int = transportationInfoList.size

    override fun onBindViewHolder(holder: StoreCouponViewHolder, position: Int) {
        val info = transportationInfoList[position]

        // Clears whatever image a recycled holder still shows before the new thumbnail is
        // requested for this entry.
        holder.itemImageView.setImageBitmap(null)
        setBackgroundImage(info, holder.itemImageView)

        // Holds the bound entry so the shared click listener can read it back from the clicked
        // view.
        holder.itemContainer.tag = info
    }

    private fun setBackgroundImage(transportationInfo: TransportationInfo, backgroundImageView: ImageView) {
        Utility.glideSetImage(context, backgroundImageView, transportationInfo.thumbnail)
    }

    class StoreCouponViewHolder(rootView: View): RecyclerView.ViewHolder(rootView) {
        val itemContainer: View = rootView.findViewById(R.id.fortuneActivityContainer)
        val itemImageView: ImageView = rootView.findViewById(R.id.fortuneActivityThumbnail)
    }
}
