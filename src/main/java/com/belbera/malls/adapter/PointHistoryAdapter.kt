/*
 * Shows point-history entries in a RecyclerView, picking a row layout from each entry's type and
 * ending the list with a footer row. setViewRows fills the backing list; getItemViewType turns
 * each element into a view type; onCreateViewHolder inflates the layout for that type;
 * onBindViewHolder fills the holder from the PointHistory at the same position. Each bind branch
 * sets or clears every optional view, so a recycled row keeps nothing from the entry it showed
 * before. A tap on a row's re-upload button is passed to the optional listener.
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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbera.malls.Constants
import com.belbera.malls.R
import com.belbera.malls.model.PointHistory
import com.belbera.malls.model.RecyclerViewFooterItem

class PointHistoryAdapter(
    private val context: Context,
    val listener: OnItemClickListener? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds mixed elements: PointHistory entries followed by one RecyclerViewFooterItem; any other
     * element type gets VIEW_TYPE_NONE.
     */
    private val dataList: MutableList<Any> = mutableListOf()

    /**
     * Receives the PointHistory bound to a row when that row's re-upload button is tapped.
     */
    interface OnItemClickListener {
        fun onItemClicked(pointHistory: PointHistory)
    }

    /**
     * The ids must stay distinct, because getItemViewType and onCreateViewHolder match on them.
     */
    companion object {
        const val VIEW_TYPE_NONE = 1
        const val VIEW_TYPE_POINT_HISTORY_VIEW = 2
        const val VIEW_TYPE_POINT_HISTORY_E_COUPON_EXPIRED_VIEW = 3
        const val VIEW_TYPE_FOOTER = 4
    }

    /**
     * Replaces the whole list and always appends the footer, so 3 entries give 4 rows and an empty
     * list gives only the footer row. No change notification is sent here, so the RecyclerView
     * sees the new rows only after the adapter is notified.
     */
    fun setViewRows(data: List<Any>) {
        dataList.clear()
        dataList.addAll(data)
        dataList.add(RecyclerViewFooterItem())
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * A PointHistory whose type is "expired" gets the expired layout; any other type, null
     * included, gets the standard layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataList[position]) {
            is PointHistory -> {
                // The cast cannot fail, because the enclosing `is PointHistory` branch has already
                // matched this element.
                val data = dataList[position] as PointHistory
                when (data.type) {
                    "expired" -> {
                        VIEW_TYPE_POINT_HISTORY_E_COUPON_EXPIRED_VIEW
                    }
                    else -> {
                        VIEW_TYPE_POINT_HISTORY_VIEW
                    }
                }
            }
            is RecyclerViewFooterItem -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_NONE
        }
    }

    /**
     * VIEW_TYPE_NONE and any unknown type match no branch and reach the bare-View fallback after
     * the when.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_POINT_HISTORY_VIEW -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_point_history_list_item,
                        parent,
                        false
                    )
                return RedeemHistoryViewHolder(view)
            }
            VIEW_TYPE_POINT_HISTORY_E_COUPON_EXPIRED_VIEW -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_point_history_list_e_coupon_expired_item,
                        parent,
                        false
                    )
                return RedeemHistoryECouponExpiredViewHolder(view)
            }
            VIEW_TYPE_FOOTER -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_recycler_view_footer_large, parent, false)
                return EmptyViewHolder(view)
            }
        }
        // Rows of VIEW_TYPE_NONE get an empty View with no content.
        return EmptyViewHolder(View(parent.context))
    }

    /**
     * Dispatches on the holder's class rather than on the view type, so EmptyViewHolder rows
     * (footer and fallback) are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RedeemHistoryViewHolder -> {
                // The cast holds because getItemViewType gives this holder's view type only to
                // PointHistory elements.
                val data = dataList[position] as PointHistory
                // A null type becomes "", for which getTypeString returns null, so the label is
                // cleared.
                holder.pointHistoryTypeName.text = getTypeString(data.type ?: "")
                setStatusView(
                    holder.pointHistoryStatusIcon,
                    holder.pointHistoryStatusText,
                    data
                )
                setGiftPointTextView(data.points, holder.giftPointTextView)
                // Uses the first non-null of storeName, giftName, referralUser and ecouponName;
                // for example, a null storeName and a giftName of "X" give "X". If all four are
                // null, the text is cleared.
                val giftName = data.storeName ?: data.giftName ?: data.referralUser ?: run {
                    data.ecouponName
                }
                holder.giftNameTextView.text = giftName

                if (data.quantity != null) {
                    // Joins the label and the quantity with one space, so a quantity of 2 shows as
                    // "<label> 2".
                    val qtyText = String.format(
                        "%s %s",
                        context.getString(R.string.pointHistoryRedeemQuantityLabel),
                        data.quantity
                    )
                    holder.quantityTextView.text = qtyText
                    holder.quantityTextView.visibility = View.VISIBLE
                } else {
                    holder.quantityTextView.visibility = View.GONE
                }

                holder.pointHistoryReceiptDate.text = data.date
                // The amount is shown only for "register" entries, and a null value is shown as
                // "0".
                if (data.type == "register") {
                    holder.pointHistoryAmountLabel.visibility = View.VISIBLE
                    holder.pointHistoryAmount.visibility = View.VISIBLE
                    holder.pointHistoryAmount.text =  (data.value ?: 0).toString()
                } else {
                    holder.pointHistoryAmountLabel.visibility = View.GONE
                    holder.pointHistoryAmount.visibility = View.GONE
                    holder.pointHistoryAmount.text = null
                }
                // The apply date shows only for a non-null, non-empty registerDate; otherwise its
                // label is hidden too and its text cleared.
                if (data.registerDate != null && data.registerDate.isNotEmpty()) {
                    holder.pointHistoryApplyDateLabel.visibility = View.VISIBLE
                    holder.pointHistoryApplyDate.visibility = View.VISIBLE
                    holder.pointHistoryApplyDate.text = data.registerDate
                } else {
                    holder.pointHistoryApplyDateLabel.visibility = View.GONE
                    holder.pointHistoryApplyDate.visibility = View.GONE
                    holder.pointHistoryApplyDate.text = null
                }
                // An "ecoupon" entry shows the participating-shops label even when mallName is
                // set; other entries show mallName if present, and the place row is hidden if not.
                if (data.type == "ecoupon") {
                    holder.placeIcon.setImageResource(R.drawable.small_icon_location)
                    holder.placeTextView.text =
                        context.resources.getString(R.string.eCouponParticipatingShopsLabel)
                    holder.placeActionLayout.visibility = View.VISIBLE
                } else if (data.mallName != null) {
                    holder.placeIcon.setImageResource(R.drawable.small_icon_location)
                    holder.placeTextView.text = data.mallName
                    holder.placeActionLayout.visibility = View.VISIBLE
                } else {
                    holder.placeTextView.text = null
                    holder.placeActionLayout.visibility = View.GONE
                }
                // isCanReupload is nullable, so only true shows the button. The listener is
                // removed in the other case so that a recycled row cannot fire a click for an
                // earlier entry. The lambda captures this bind's data.
                if (data.isCanReupload == true) {
                    holder.pointRegisterReUploadBtn.visibility = View.VISIBLE
                    holder.pointRegisterReUploadBtn.setOnClickListener {
                        listener?.onItemClicked(data)
                    }
                } else {
                    holder.pointRegisterReUploadBtn.visibility = View.GONE
                    holder.pointRegisterReUploadBtn.setOnClickListener(null)
                }
            }
            is RedeemHistoryECouponExpiredViewHolder -> {
                // Expired rows show only the type name, date and points.
                val data = dataList[position] as PointHistory
                holder.pointHistoryTypeName.text = getTypeString(data.type ?: "")
                holder.pointHistoryReceiptDate.text = data.date
                setGiftPointTextView(data.points, holder.giftPointTextView)
            }
        }
    }

    /**
     * A null points value clears the text, so a recycled row shows no points of an earlier entry.
     */
    private fun setGiftPointTextView(points: Int?, giftPointTextView: TextView) {
        if (points != null) {
            val s1 = points.toString()
            val s2 = context.resources.getString(R.string.memberHomeCardPointLabel)
            // For 120 points, s is "120 <label>": the number (indices 0 to 3) keeps full size, and
            // the space and label (3 to the end) are drawn at half size.
            val s = "$s1 $s2"
            val mSpannableString = SpannableString(s)
            mSpannableString.setSpan(
                RelativeSizeSpan(1f),
                0,
                s1.length,
                0
            )
            mSpannableString.setSpan(
                RelativeSizeSpan(0.5f),
                s1.length,
                s.length,
                0
            )
            giftPointTextView.text = mSpannableString
            // Zero takes the positive colour.
            if (points >= 0) {
                giftPointTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.point_history_point_positive_color
                    )
                )
            } else {
                giftPointTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.point_history_point_negative_color
                    )
                )
            }
        } else {
            // The text colour is left as it was, but with no text it does not show.
            giftPointTextView.text = null
        }
    }

    /**
     * Turns a raw type into a display label, or null for unknown types, which leaves the TextView
     * empty. "redeem" and "ecoupon" share the same label, and "expired" uses the e-coupon label.
     */
    private fun getTypeString(type: String): String? {
        return when (type) {
            "register" -> {
                context.resources.getString(R.string.pointHistoryTypeRegister)
            }
            "new_register" -> {
                context.resources.getString(R.string.pointHistoryTypeNewRegister)
            }
            "referral" -> {
                context.resources.getString(R.string.pointHistoryTypeReferral)
            }
            "redeem" -> {
                context.resources.getString(R.string.pointHistoryTypeRedeem)
            }
            "ecoupon" -> {
                context.resources.getString(R.string.pointHistoryTypeRedeem)
            }
            "expired" -> {
                context.resources.getString(R.string.pointHistoryTypeECoupon)
            }
            else -> null
        }
    }

    private fun setStatusView(statusIcon: ImageView, statusText: TextView, pointHistory: PointHistory) {
        // Compares the status with the Constants values; each known status sets an icon, a text
        // and a colour.
        when (pointHistory.status) {
            Constants.POINT_HISTORY_TYPE_PROCESSING -> {
                statusIcon.setImageResource(R.drawable.history_small_icon_loading)
                statusText.setText(R.string.pointHistorySubTitleProcessing)
                statusText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.point_history_status_pending
                    )
                )
            }
            Constants.POINT_HISTORY_TYPE_SUCCESS -> {
                statusIcon.setImageResource(R.drawable.history_small_icon_tick)
                statusText.setText(R.string.pointHistorySubTitleSuccess)
                statusText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.point_history_status_success
                    )
                )
            }
            Constants.POINT_HISTORY_TYPE_NON_SUCCESS -> {
                statusIcon.setImageResource(R.drawable.history_small_icon_cross)
                statusText.setText(R.string.pointHistorySubTitleNonSuccess)
                statusText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.point_history_status_non_success
                    )
                )
            }
            // Redeemed entries use the success colour with the gift icon.
            Constants.POINT_HISTORY_TYPE_REDEEMED -> {
                statusIcon.setImageResource(R.drawable.history_small_icon_gift)
                statusText.setText(R.string.pointHistorySubTitleRedeemed)
                statusText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.point_history_status_success
                    )
                )
            }
            else -> {
                // An unknown or null status clears the icon and text but keeps the previous text
                // colour.
                statusIcon.setImageBitmap(null)
                statusText.text = null
            }
        }
    }

    /**
     * Views are looked up once when the holder is created, so binding does not search the layout
     * again for each row.
     */
    class RedeemHistoryViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val pointHistoryTypeName: TextView = rootView.findViewById(R.id.pointHistoryTypeName)
        val pointHistoryStatusIcon: ImageView = rootView.findViewById(R.id.pointHistoryStatusIcon)
        val pointHistoryStatusText: TextView = rootView.findViewById(R.id.pointHistoryStatusText)
        val pointHistoryReceiptDate: TextView = rootView.findViewById(R.id.pointHistoryReceiptDate)

        val pointHistoryAmountLabel: View = rootView.findViewById(R.id.pointHistoryAmountLabel)
        val pointHistoryAmount: TextView = rootView.findViewById(R.id.pointHistoryAmount)

        val pointHistoryApplyDateLabel: View = rootView.findViewById(R.id.pointHistoryApplyDateLabel)
        val pointHistoryApplyDate: TextView = rootView.findViewById(R.id.pointHistoryApplyDate)

        val pointRegisterReUploadBtn: View = rootView.findViewById(R.id.pointRegisterReUploadBtn)

        /**
         * The points text goes into the view with id cardUserPoint.
         */
        val giftPointTextView: TextView = rootView.findViewById(R.id.cardUserPoint)
        val giftNameTextView: TextView = rootView.findViewById(R.id.pointHistoryGiftName)
        val placeActionLayout: View = rootView.findViewById(R.id.giftPlaceTextView)
        /**
         * placeIcon and placeTextView are searched inside placeActionLayout, so those ids must be
         * children of the giftPlaceTextView view.
         */
        val placeIcon: ImageView = placeActionLayout.findViewById(R.id.storeInfoIcon)
        val placeTextView: TextView = placeActionLayout.findViewById(R.id.storeInfoTextView)
        val quantityTextView: TextView = rootView.findViewById(R.id.quantityTextView)
    }

    /**
     * Holds only the three views the expired row binds.
     */
    class RedeemHistoryECouponExpiredViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val pointHistoryTypeName: TextView = rootView.findViewById(R.id.pointHistoryTypeName)
        val pointHistoryReceiptDate: TextView = rootView.findViewById(R.id.pointHistoryReceiptDate)
        val giftPointTextView: TextView = rootView.findViewById(R.id.cardUserPoint)
    }

    /**
     * Used for the footer and the fallback row; it has no views to bind.
     */
    class EmptyViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
}
