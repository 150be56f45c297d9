/*
 * Turns a list of redeem-history records into RecyclerView rows: gift rows, e-coupon rows and a
 * trailing footer. setViewRows replaces the backing list and appends the footer, and
 * getItemViewType maps each entry to a view type. onCreateViewHolder inflates the matching layout
 * and wires the caller's click listeners once per holder. onBindViewHolder fills the views and
 * stores the record in each button's tag, so a shared listener can tell which record was tapped.
 * Gift rows hand their status display to setStatusView, which for pending gifts enables the button
 * through isRedeemValid by comparing the end date with a device date taken once.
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
import com.belbera.malls.model.RecyclerViewFooterItem
import com.belbera.malls.model.RedeemHistory
import com.belbera.malls.util.Utility
import java.text.SimpleDateFormat
import java.util.Date
import timber.log.Timber

/**
 * The three listeners are shared by every row of their kind, so a listener finds its record in the
 * clicked view's tag rather than through a position.
 */
class RedeemHistoryAdapter(
    private val context: Context,
    private val giftUseOnClickListener: View.OnClickListener,
    private val participatingShopsOnClickListener: View.OnClickListener,
    private val eCouponUseOnClickListener: View.OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Ids returned by getItemViewType and switched on in onCreateViewHolder. VIEW_TYPE_NONE covers
     * any entry that is neither a RedeemHistory nor a footer item.
     */
    companion object {
        const val VIEW_TYPE_NONE = 1
        const val VIEW_TYPE_REDEEM_HISTORY_GIFT_VIEW = 2
        const val VIEW_TYPE_REDEEM_HISTORY_E_COUPON_VIEW = 3
        const val VIEW_TYPE_FOOTER = 4
    }

    /**
     * Typed as Any so records and the footer marker share one list. Anything else placed here
     * renders as an empty view.
     */
    private val dataList = mutableListOf<Any>()

    /**
     * The Date is created on the first isRedeemValid call and kept for the adapter's lifetime, so
     * later checks compare against that first moment even if the screen stays open past a day
     * change.
     */
    private val deviceDate by lazy { Date() }

    /**
     * The footer is always appended last, so an empty input still gives an item count of 1. This
     * method sends no change notification, so the caller has to refresh the RecyclerView
     * afterwards.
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
     * The when on data.type has no else branch and lists every Type constant used here. Both
     * Redeem and Gift map to the gift layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val data = dataList[position]) {
            is RedeemHistory -> {
                when (data.type) {
                    RedeemHistory.Type.Gift -> VIEW_TYPE_REDEEM_HISTORY_GIFT_VIEW
                    RedeemHistory.Type.ECoupon -> VIEW_TYPE_REDEEM_HISTORY_E_COUPON_VIEW
                    RedeemHistory.Type.Redeem -> VIEW_TYPE_REDEEM_HISTORY_GIFT_VIEW
                }
            }
            is RecyclerViewFooterItem -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_NONE
        }
    }

    /**
     * Listeners are set here, once per created holder, rather than on every bind. The per-record
     * link comes from the tag set in onBindViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_REDEEM_HISTORY_GIFT_VIEW -> {
                val view: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_redeem_history_gift_list_item,
                    parent,
                    false
                )
                val holder = RedeemHistoryGiftViewHolder(view)
                holder.getGiftButton.setOnClickListener(giftUseOnClickListener)
                holder
            }
            VIEW_TYPE_REDEEM_HISTORY_E_COUPON_VIEW -> {
                val view: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_redeem_history_e_coupon_list_item,
                    parent,
                    false
                )
                val holder = RedeemHistoryECouponViewHolder(view)
                holder.participatingShopsButton.setOnClickListener(participatingShopsOnClickListener)
                holder.getGiftButton.setOnClickListener(eCouponUseOnClickListener)
                holder
            }
            VIEW_TYPE_FOOTER -> {
                val view: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_recycler_view_footer_large,
                    parent,
                    false
                )
                EmptyViewHolder(view)
            }
            else -> {
                // An unknown type gets a bare View with no layout, so the row takes up no content.
                EmptyViewHolder(View(parent.context))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RedeemHistoryGiftViewHolder -> {
                // The cast holds because only RedeemHistory entries produce the gift view type.
                val data = dataList[position] as RedeemHistory

                // The tag is set again on every bind because holders are recycled. A stale tag
                // would send a click to the record that was shown before.
                holder.getGiftButton.tag = data

                setStatusView(
                    holder.redeemHistoryStatusIcon,
                    holder.redeemHistoryStatusText,
                    holder.getGiftButton,
                    holder.redeemHistoryRedeemHint,
                    holder.redeemHistoryExpireDateLabel,
                    holder.redeemHistoryExpireDate,
                    data
                )

                // Draws the number at full size and the label at half size. With points 120,
                // pointString has length 3, so characters 0–2 keep size 1.0 and everything from
                // index 3 (the space and the label) is scaled to 0.5.
                data.points?.let { points ->
                    val pointString = points.toString()
                    val pointLabel = context.resources.getString(R.string.memberHomeCardPointLabel)
                    val pointText = "$pointString $pointLabel"

                    val spannableString = SpannableString(pointText)
                    spannableString.setSpan(
                        RelativeSizeSpan(1.0f),
                        0,
                        pointString.length,
                        0
                    )
                    spannableString.setSpan(
                        RelativeSizeSpan(0.5f),
                        pointString.length,
                        pointText.length,
                        0
                    )

                    holder.giftPointTextView.text = spannableString

                    // Zero counts as positive and takes the positive colour. Only values below
                    // zero use the negative colour.
                    if (points >= 0) {
                        holder.giftPointTextView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.point_history_point_positive_color
                            )
                        )
                    } else {
                        holder.giftPointTextView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.point_history_point_negative_color
                            )
                        )
                    }
                } ?: run {
                    // Clears only the text. The colour set by an earlier bind of the recycled view
                    // is left as it was.
                    holder.giftPointTextView.text = null
                }

                holder.giftNameTextView.text = data.giftName

                holder.placeIcon.setImageResource(R.drawable.small_icon_location)
                holder.placeTextView.text = data.mallName

                // Visibility is set in both branches so a recycled row does not keep a quantity
                // line from a previous record.
                if (data.quantity != null) {
                    holder.quantityTextView.text = String.format(
                        "%s %s",
                        context.getString(R.string.pointHistoryRedeemQuantityLabel),
                        data.quantity
                    )
                    holder.quantityTextView.visibility = View.VISIBLE
                } else {
                    holder.quantityTextView.visibility = View.GONE
                }

                // Shown as the raw string from the record, with no date parsing.
                holder.redeemHistoryApplyDate.text = data.registerDate
            }
            is RedeemHistoryECouponViewHolder -> {
                val data = dataList[position] as RedeemHistory

                // Both buttons carry the record, because the two listeners are separate and each
                // reads its own tag.
                holder.participatingShopsButton.tag = data
                holder.getGiftButton.tag = data

                holder.giftNameTextView.text = data.eCouponName

                holder.giftPointTextView.text =
                    String.format(
                        context.resources.getString(R.string.redeemHistoryECouponPoint),
                        data.points
                    )

                // Remaining count is quantity minus quantityUsed, with null read as 0. For
                // example, 5 and 2 show 3, while a null quantity with 2 used shows -2.
                holder.redeemHistoryQtyCanUse.text =
                    String.format(
                        context.resources.getString(R.string.redeemHistoryECouponQtyCanUse),
                        (data.quantity ?: 0) - (data.quantityUsed ?: 0)
                    )

                holder.redeemHistoryQtyUsed.text =
                    String.format(
                        context.resources.getString(R.string.redeemHistoryECouponQtyUsed),
                        data.quantityUsed
                    )

                holder.redeemHistoryValidDate.text = data.endDate

                // Coupon status: 0 and 1 show the use button, 2 shows the redeemed mark
                when (data.originalStatus) {
                    // Every branch sets both views, so recycling never carries over a button or
                    // mark from another coupon.
                    Constants.REDEEM_HISTORY_E_COUPON_TYPE_PENDING, Constants.REDEEM_HISTORY_E_COUPON_TYPE_REDEEM_USED_SOME -> {
                        holder.getGiftButton.visibility = View.VISIBLE
                        holder.giftRedeemedContainer.visibility = View.GONE
                    }
                    Constants.REDEEM_HISTORY_E_COUPON_TYPE_REDEEM_USED_ALL -> {
                        holder.getGiftButton.visibility = View.GONE
                        holder.giftRedeemedContainer.visibility = View.VISIBLE
                    }
                    // Expired and unrecognised statuses hide both the use button and the redeemed
                    // mark.
                    Constants.REDEEM_HISTORY_E_COUPON_TYPE_EXPIRED -> {
                        holder.getGiftButton.visibility = View.GONE
                        holder.giftRedeemedContainer.visibility = View.GONE
                    }
                    else -> {
                        holder.getGiftButton.visibility = View.GONE
                        holder.giftRedeemedContainer.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Receives the individual views rather than the holder. Each branch assigns the text and
     * visibility of every view it handles, so a recycled gift row is fully reset whatever its
     * previous status was.
     */
    private fun setStatusView(
        statusIcon: ImageView,
        statusText: TextView,
        giftButton: View,
        getGiftHint: TextView,
        expireDateLabel: View,
        expireDate: TextView,
        redeemHistory: RedeemHistory
    ) {
        // Optimized status: 0 is pending, 3 is redeemed
        when (redeemHistory.optimizedStatus) {
            Constants.REDEEM_HISTORY_TYPE_PENDING -> {
                statusIcon.setImageResource(R.drawable.history_small_icon_loading)
                statusText.setText(R.string.pointHistorySubTitlePending)
                statusText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.point_history_status_pending
                    )
                )

                // The hint string resource is formatted with redeemWithInDays as its argument.
                val getGiftHintText =
                    String.format(
                        context.resources.getString(R.string.pointHistoryGetGiftHint),
                        redeemHistory.redeemWithInDays
                    )

                getGiftHint.text = getGiftHintText
                expireDate.text = redeemHistory.endDate

                // Only the Gift subtype shows the button. It stays visible but disabled once the
                // end date has passed, according to isRedeemValid.
                if (redeemHistory.subType == RedeemHistory.SubType.Gift) {
                    giftButton.isEnabled = isRedeemValid(redeemHistory.endDate)
                    giftButton.visibility = View.VISIBLE
                } else {
                    giftButton.visibility = View.GONE
                }

                getGiftHint.visibility = View.VISIBLE
                expireDate.visibility = View.VISIBLE
                expireDateLabel.visibility = View.VISIBLE
            }
            Constants.REDEEM_HISTORY_TYPE_REDEEMED -> {
                statusIcon.setImageResource(R.drawable.history_small_icon_gift)
                statusText.setText(R.string.pointHistorySubTitleRedeemed)
                statusText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.point_history_status_success
                    )
                )

                getGiftHint.text = null
                expireDate.text = null

                giftButton.visibility = View.GONE
                getGiftHint.visibility = View.GONE
                expireDate.visibility = View.GONE
                expireDateLabel.visibility = View.GONE
            }
            else -> {
                // An unknown status clears the icon and text and hides every optional view,
                // leaving just the bare status row.
                statusIcon.setImageBitmap(null)
                statusText.text = null

                getGiftHint.text = null
                expireDate.text = null

                giftButton.visibility = View.GONE
                getGiftHint.visibility = View.GONE
                expireDate.visibility = View.GONE
                expireDateLabel.visibility = View.GONE
            }
        }
    }

    /**
     * Returns false only when the parsed end date is before deviceDate and also falls on a
     * different dd/MM/yyyy day. An end date equal to today parses to midnight, which is before
     * now, but formats to the same string and so stays valid. A null parsed date also returns
     * true.
     */
    private fun isRedeemValid(itemStrDate: String?): Boolean {
        val itemDate = Utility.convertStringToDate("dd/MM/yyyy", itemStrDate)
        // Used only to compare calendar days as strings. It formats with the device's default
        // locale and time zone.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")

        if (itemDate != null) {
            if (itemDate.before(deviceDate)) {
                if (dateFormat.format(itemDate) != dateFormat.format(deviceDate)) {
                    Timber.d("item date before device date")
                    return false
                }
            }
            // Reached for both future dates and same-day past dates.
            Timber.d("item date after device date")
        } else {
            Timber.d("itemDate null")
        }

        return true
    }


    /**
     * Holder for the footer layout and for the bare view used by unknown types. It needs no fields
     * because nothing is bound to it.
     */
    class EmptyViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)

    /**
     * Looks up all its views once at construction, so onBindViewHolder only sets values. The ids
     * must exist in layout_redeem_history_gift_list_item.
     */
    class RedeemHistoryGiftViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val redeemHistoryStatusText: TextView =
            rootView.findViewById(R.id.redeemHistoryStatusText)
        val redeemHistoryStatusIcon: ImageView =
            rootView.findViewById(R.id.redeemHistoryStatusIcon)

        val getGiftButton: View =
            rootView.findViewById(R.id.getGiftButton)

        val giftPointTextView: TextView =
            rootView.findViewById(R.id.cardUserPoint)
        val giftNameTextView: TextView =
            rootView.findViewById(R.id.redeemHistoryGiftName)

        /**
         * placeIcon and placeTextView are searched for inside this sub-view rather than the whole
         * row, so its child ids resolve within that container.
         */
        private val placeActionLayout: View =
            rootView.findViewById(R.id.giftPlaceTextView)
        val placeIcon: ImageView =
            placeActionLayout.findViewById(R.id.storeInfoIcon)
        val placeTextView: TextView =
            placeActionLayout.findViewById(R.id.storeInfoTextView)

        val quantityTextView: TextView =
            rootView.findViewById(R.id.quantityTextView)

        val redeemHistoryApplyDate: TextView =
            rootView.findViewById(R.id.redeemHistoryApplyDate)

        val redeemHistoryExpireDateLabel: TextView =
            rootView.findViewById(R.id.redeemHistoryExpireDateLabel)
        val redeemHistoryExpireDate: TextView =
            rootView.findViewById(R.id.redeemHistoryExpireDate)

        val redeemHistoryRedeemHint: TextView =
            rootView.findViewById(R.id.redeemHistoryRedeemHint)
    }

    /**
     * Holder for layout_redeem_history_e_coupon_list_item. It shares ids such as getGiftButton and
     * cardUserPoint with the gift layout but adds the shops button, the redeemed mark and the
     * quantity fields.
     */
    class RedeemHistoryECouponViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val participatingShopsButton: View =
            rootView.findViewById(R.id.redeemHistoryParticipatingShops)

        val getGiftButton: View =
            rootView.findViewById(R.id.getGiftButton)

        val giftRedeemedContainer: View =
            rootView.findViewById(R.id.giftRedeemedContainer)

        val giftPointTextView: TextView =
            rootView.findViewById(R.id.cardUserPoint)
        val giftNameTextView: TextView =
            rootView.findViewById(R.id.redeemHistoryGiftName)

        val redeemHistoryQtyCanUse: TextView =
            rootView.findViewById(R.id.redeemHistoryQtyCanUse)
        val redeemHistoryQtyUsed: TextView =
            rootView.findViewById(R.id.redeemHistoryQtyUsed)

        val redeemHistoryValidDate: TextView =
            rootView.findViewById(R.id.redeemHistoryValidDate)
    }
}
