/*
 * Shows Coupon items in a RecyclerView, reusing the fortune activity row layout and its view ids
 * for a thumbnail and a theme-colored name. setCoupons replaces the data without notifying the
 * RecyclerView, so the caller must signal the change itself. A single click listener serves every
 * row and finds the tapped coupon through the tag written during binding.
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
import com.belbera.malls.model.Coupon
import com.belbera.malls.util.Utility

class StoreCouponAdapter(private val themeColor: Int, val context: Context,
                         private val onItemClickListener: View.OnClickListener) :
    RecyclerView.Adapter<StoreCouponAdapter.StoreCouponViewHolder>() {
    private val coupons: MutableList<Coupon> = ArrayList()

    /**
     * Clears and refills the adapter's own list, so the caller may change its list afterwards
     * without affecting what is shown.
     */
    fun setCoupons(newCoupons: List<Coupon>) {
        coupons.clear()
        coupons.addAll(newCoupons)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreCouponViewHolder {
        val resultView = LayoutInflater.from(parent.context)
            .inflate(R.layout.fortune_activity_item, parent, false)
        val stockItemViewHolder = StoreCouponViewHolder(resultView)
        // Every holder shares this one listener; it cannot use the position, only the tag set in
        // onBindViewHolder.
        stockItemViewHolder.itemContainer.setOnClickListener(onItemClickListener)

        return stockItemViewHolder
    }

    class StoreCouponViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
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
        return coupons.size
    }

    override fun onBindViewHolder(holder: StoreCouponViewHolder, position: Int) {
        val coupon: Coupon = coupons[position]

        // Empties the image first so a reused row does not show the old coupon's picture until the
        // new one arrives.
        holder.itemImageView.setImageBitmap(null)
        setBackgroundImage(coupon, holder.itemImageView)

        holder.itemTitleView.text = coupon.name
        holder.itemTitleView.visibility = View.VISIBLE
        holder.itemTitleView.setTextColor(themeColor)

        // Rewritten on each bind so the shared listener gets the coupon now shown in this row.
        holder.itemContainer.tag = coupon
    }

    private fun setBackgroundImage(coupon: Coupon, backgroundImageView: ImageView) {
        Utility.glideSetImage(context, backgroundImageView, coupon.thumbnail)
    }
}
