/*
 * Renders car-park entries as thumbnail tiles whose images are loaded through
 * Utility.glideSetImage. setCarParkInfoList replaces the backing list. Binding clears each tile's
 * image and then loads the new one. Every tile's container carries its CarParkInfo in the tag, so
 * the shared click listener can identify the entry.
 */
package com.belbera.malls.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.belbera.malls.R
import com.belbera.malls.model.CarParkInfo
import com.belbera.malls.util.Utility

class MallCarParkAdapter(val context: Context, private val onItemClickListener: View.OnClickListener): RecyclerView.Adapter<MallCarParkAdapter.StoreCouponViewHolder>() {
    private val carParkInfoList:MutableList<CarParkInfo> = mutableListOf()

    class StoreCouponViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val itemContainer: View = rootView.findViewById(R.id.fortuneActivityContainer)
        val itemImageView: ImageView = rootView.findViewById(R.id.fortuneActivityThumbnail)
    }

    fun setCarParkInfoList(newCarParkInfoList:List<CarParkInfo>){
        carParkInfoList.clear()
        carParkInfoList.addAll(newCarParkInfoList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreCouponViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val rootView = layoutInflater.inflate(R.layout.fortune_activity_item, parent, false)
        return StoreCouponViewHolder(rootView).apply {
            // The listener is set once per holder; the tapped entry is read later from the
            // container tag set in onBindViewHolder.
            itemContainer.setOnClickListener(onItemClickListener)
        }
    }

    override fun getItemCount(): Int {
        return carParkInfoList.size
    }

    override fun onBindViewHolder(holder: StoreCouponViewHolder, position: Int) {
        val carParkInfo = carParkInfoList[position]

        // Clearing first stops a recycled tile from showing the previous entry's picture while the
        // new image loads.
        holder.itemImageView.setImageBitmap(null)
        setBackgroundImage(carParkInfo, holder.itemImageView)

        holder.itemContainer.tag = carParkInfo
    }

    private fun setBackgroundImage(carParkInfo: CarParkInfo, backgroundImageView: ImageView){
        Utility.glideSetImage(this.context, backgroundImageView, carParkInfo.thumbnail)
    }
}
