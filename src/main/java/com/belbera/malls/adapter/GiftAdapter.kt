/*
 * Renders gift rows and one trailing footer in a RecyclerView. setViewRows replaces the backing
 * list and appends the footer, and getItemViewType picks the layout by each row's class.
 * onBindViewHolder fills gift rows with a points label whose unit text is smaller, a place line,
 * an optional expiry line, and a remaining-quantity or ended label. One click listener serves all
 * rows and reads the Gift from the click area's tag.
 */
package com.belbera.malls.adapter

import android.content.Context
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belbera.malls.R
import com.belbera.malls.model.Gift
import com.belbera.malls.model.RecyclerViewFooterItem
import com.belbera.malls.util.Utility

class GiftAdapter(
    private val context: Context,
    private val onClickListener: View.OnClickListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dataList: MutableList<Any> = arrayListOf()

    /**
     * Accepts any rows: entries that are neither Gift nor footer render as blank views, and empty
     * input leaves just the footer.
     */
    fun setViewRows(data: List<Any>) {
        dataList.clear()
        dataList.addAll(data)
        dataList.add(RecyclerViewFooterItem())
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = dataList[position]) {
            is Gift -> VIEW_TYPE_GIFT_VIEW
            is RecyclerViewFooterItem -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_NONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_GIFT_VIEW -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_gift_list_item, parent, false)
                // The listener is attached once per holder; the Gift it acts on comes from the tag
                // set at bind time.
                GiftViewHolder(view).also {
                    it.clickArea.setOnClickListener(onClickListener)
                }
            }
            VIEW_TYPE_FOOTER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_recycler_view_footer, parent, false)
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
            is GiftViewHolder -> {
                // The cast holds because GiftViewHolder is only created for VIEW_TYPE_GIFT_VIEW,
                // which getItemViewType returns only for Gift.
                val item = dataList[position] as Gift

                holder.clickArea.tag = item
                val itemCost = item.points.toString()
                val rawPointLabel = "${itemCost}${context.resources.getString(R.string.memberHomeCardPointLabel)}"
                val spannableStringPoint = SpannableString(rawPointLabel)
                // The point digits keep normal size and the label after them is drawn at half
                // size; with 250 points, itemCost is "250", so [0,3) is at 1x and [3,end) is at
                // 0.5x.
                spannableStringPoint.setSpan(RelativeSizeSpan(1f), 0, itemCost.length, 0)
                spannableStringPoint.setSpan(RelativeSizeSpan(0.5f), itemCost.length, rawPointLabel.length, 0)
                holder.giftPointTextView.text = spannableStringPoint
                holder.giftNameTextView.text = item.name
                holder.placeIcon.setImageResource(R.drawable.small_icon_location)
                // E-coupons show a generic participating-shops label instead of a single mall
                // name.
                holder.placeTextView.text = if (item.type == Gift.Type.ECoupon) {
                    context.resources.getString(R.string.eCouponParticipatingShopsLabel)
                } else {
                    item.mallName
                }
                // The expiry row appears only when endDate has text; INVISIBLE still reserves its
                // space in the layout.
                if (!item.endDate.isNullOrEmpty()) {
                    holder.expireDateIcon.setImageResource(R.drawable.small_icon_clock)
                    holder.expireDateTextView.text =
                        String.format(context.resources.getString(R.string.pointClaimExpireDateLabel) + "%s", item.endDate)
                    holder.expireDateActionLayout.visibility = View.VISIBLE
                } else {
                    holder.expireDateActionLayout.visibility = View.INVISIBLE
                }
                // A missing quantity becomes -1, which lands in the ended branch when the quantity
                // is shown; a missing isUnlimited counts as limited.
                val quantity = item.quantityLeft ?: -1
                val isUnlimited = item.isUnlimited ?: false
                // Gift-type items always show the quantity; other types show it only when
                // showQuantityLeft is true, and null counts as false.
                val showQuantity = if (item.type == Gift.Type.Gift) {
                    true
                } else {
                    item.showQuantityLeft ?: false
                }
                // Both labels are reset first because holders are recycled, and a previous row's
                // visibility would otherwise carry over.
                holder.redeemQuantityTextView.visibility = View.GONE
                holder.redeemEndedTextView.visibility = View.GONE
                // Unlimited shows neither label; when the quantity is shown and above zero,
                // quantity 5 prints the label, a newline and "5"; when it is shown and at or below
                // zero, only the ended label appears.
                if (isUnlimited) {
                    holder.redeemQuantityTextView.visibility = View.GONE
                }
                else if (showQuantity) {
                    if (quantity > 0) {
                        holder.redeemQuantityTextView.visibility = View.VISIBLE
                        holder.redeemQuantityTextView.text = String.format(
                            context.resources.getString(R.string.pointClaimRemainQuantityLabel) + "\n%s",
                            quantity
                        )
                    } else {
                        holder.redeemEndedTextView.visibility = View.VISIBLE
                    }
                }

                Utility.glideSetImageCenterInside(context, holder.giftImageView, item.image)
            }
        }
    }

    class GiftViewHolder(rootView: View): RecyclerView.ViewHolder(rootView) {
        val clickArea: View = rootView.findViewById(R.id.giftListItemClickArea)
        val giftImageView: ImageView = rootView.findViewById(R.id.giftImageView)
        val giftPointTextView: TextView = rootView.findViewById(R.id.giftPointTextView)
        val giftNameTextView: TextView = rootView.findViewById(R.id.giftNameTextView)
        /**
         * The place and expiry containers reuse the same child ids, so their icon and text are
         * looked up inside each container rather than from the root.
         */
        private val placeActionLayout: View = rootView.findViewById(R.id.giftPlaceTextView)
        val placeIcon: ImageView = placeActionLayout.findViewById(R.id.storeInfoIcon)
        val placeTextView: TextView = placeActionLayout.findViewById(R.id.storeInfoTextView)
        val expireDateActionLayout: View = rootView.findViewById(R.id.giftExpireDateTextView)
        val expireDateIcon: ImageView = expireDateActionLayout.findViewById(R.id.storeInfoIcon)
        val expireDateTextView: TextView = expireDateActionLayout.findViewById(R.id.storeInfoTextView)
        val redeemEndedTextView: TextView = rootView.findViewById(R.id.redeemEndedTextView)
        val redeemQuantityTextView: TextView = rootView.findViewById(R.id.redeemQuantityTextView)
    }

    class EmptyViewHolder(rootView: View): RecyclerView.ViewHolder(rootView)

    /**
     * View type codes; they only need to be distinct from one another.
     */
    companion object {
        const val VIEW_TYPE_NONE = 1
        const val VIEW_TYPE_GIFT_VIEW = 2
        const val VIEW_TYPE_FOOTER = 3
    }
}
