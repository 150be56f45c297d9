/*
 * Drives a coupon search list made of an optional search form row, then coupon rows built from
 * either Coupon or CouponDetail, then one large footer. setViewRows rebuilds the list in that
 * order and records the total mall count. getMallNames uses that count to tell an "all malls"
 * selection apart from a partial one. Holders get the click listener or search form controller
 * when they are created. onBindViewHolder sends both coupon classes through setupCouponData so
 * they display the same way, and it stores the bound object in the click area's tag for the
 * listener.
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
import com.belbera.malls.model.CouponDetail
import com.belbera.malls.model.Mall
import com.belbera.malls.model.RecyclerViewFooterItem
import com.belbera.malls.model.SearchFormItem
import com.belbera.malls.tool.SearchFormController
import com.belbera.malls.tool.extension.localizationName
import com.belbera.malls.util.Utility
import com.belbera.malls.widget.SearchFormView

class CouponSearchAdapter(
  private val context: Context,
  private val searchFormController: SearchFormController?,
  private val onClickListener: View.OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Mixed list of an optional SearchFormItem first, then coupon entries, then a
   * RecyclerViewFooterItem last; getItemViewType tells them apart by class.
   */
  private val dataList = mutableListOf<Any>()
  /**
   * Total number of malls, set by setViewRows and compared against the selection size in
   * getMallNames.
   */
  private var mallListSize = 0

  companion object {
    private const val VIEW_TYPE_NONE = 1
    private const val VIEW_TYPE_SEARCH_VIEW = 2
    private const val VIEW_TYPE_COUPON_ITEM = 3
    private const val VIEW_TYPE_FOOTER = 4
  }

  /**
   * Entries in data that are neither Coupon nor CouponDetail become empty rows of type
   * VIEW_TYPE_NONE.
   */
  fun setViewRows(searchFormItem: SearchFormItem? = null, data: List<Any>, mallListSize: Int) {
    dataList.clear()
    // Without a form item, position 0 holds the first coupon instead of the form.
    searchFormItem?.let { dataList.add(it) }
    dataList.addAll(data)
    // The footer is appended every time, so the count is at least 1 even with no form and no data.
    dataList.add(RecyclerViewFooterItem())
    this.mallListSize = mallListSize
  }

  override fun getItemCount(): Int {
    return dataList.size
  }

  override fun getItemViewType(position: Int): Int {
    return when (dataList[position]) {
      is SearchFormItem -> VIEW_TYPE_SEARCH_VIEW
      is Coupon, is CouponDetail -> VIEW_TYPE_COUPON_ITEM
      is RecyclerViewFooterItem -> VIEW_TYPE_FOOTER
      else -> VIEW_TYPE_NONE
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      VIEW_TYPE_COUPON_ITEM ->
        CouponViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_coupon_list_item, parent, false)).apply {
          // The shared listener gets the tapped coupon from the tag set in onBindViewHolder.
          couponListItemClickArea.setOnClickListener(onClickListener)
        }
      VIEW_TYPE_SEARCH_VIEW ->
        SearchFormViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_coupon_search_form, parent, false), searchFormController)
      VIEW_TYPE_FOOTER -> {
        EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_recycler_view_footer_large, parent, false))
      }
      else -> {
        EmptyViewHolder(View(parent.context))
      }
    }

  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is SearchFormViewHolder -> {
        val searchFormItem = dataList[position] as SearchFormItem
        // Fills in the keyword only when the field is empty, so binding again does not overwrite
        // text already in the form.
        if (holder.searchFormView.keywordText.isEmpty()) {
          holder.searchFormView.keywordText = searchFormItem.keyword
        }
        holder.searchFormView.setIcon(searchFormItem.iconResId)
        holder.searchFormView.setTitleText(searchFormItem.titleResId)
        // Passes null when every mall is selected or none is, so setTypeText gets no mall names in
        // those cases.
        holder.searchFormView.setTypeText(getMallNames(searchFormItem.selectedMallList))
      }
      is CouponViewHolder -> {
        // Coupon supplies its picture as thumbnail and CouponDetail as image; the other fields are
        // passed under the same names.
        when (val couponItem = dataList[position]) {
          is Coupon -> {
            setupCouponData(
              holder = holder,
              image = couponItem.thumbnail,
              name = couponItem.name,
              startDate = couponItem.startDate,
              endDate = couponItem.endDate,
              storeName = couponItem.storeName,
              phone = couponItem.phone
            )
            holder.couponListItemClickArea.tag = couponItem
          }
          is CouponDetail -> {
            setupCouponData(
              holder = holder,
              image = couponItem.image,
              name = couponItem.name,
              startDate = couponItem.startDate,
              endDate = couponItem.endDate,
              storeName = couponItem.storeName,
              phone = couponItem.phone
            )
            holder.couponListItemClickArea.tag = couponItem
          }
        }
      }
    }
  }

  private fun setupCouponData(
    holder: CouponViewHolder,
    image: String?,
    name: String?,
    startDate: String?,
    endDate: String?,
    storeName: String?,
    phone: String?
  ) {
    Utility.glideSetImage(context, holder.couponImageView, image)
    holder.couponNameTextView.text = name
    // A null date becomes an empty string, so a missing start date gives " - " followed by the end
    // date.
    holder.couponPeriodTextView.text = String.format("%s - %s", startDate ?: "", endDate ?: "")
    // The label resource is used as a format pattern with the store name as its argument, and a
    // null name becomes an empty string.
    holder.couponStoreLocationTextView.text = String.format(context.getString(R.string.couponListStoreLocationLabel), storeName ?: "")
    holder.couponStorePhoneTextView.text = String.format(context.getString(R.string.couponListStorePhoneLabel), phone ?: "")
  }

  private fun getMallNames(malls: List<Mall>?): String? {
    // A selection whose size equals the total mall count counts as all malls and returns null; for
    // example, 5 of 5 gives null.
    return if (malls != null && malls.size == mallListSize) {
      null
    } else if (malls?.isEmpty() == false) {
      var mallNames = ""
      malls.forEach {
        mallNames += "${it.localizationName} "
      }
      // Each name is followed by a space, and trim removes the trailing one, so malls named A and
      // B give "A B".
      mallNames.trim()
    } else {
      null
    }
  }

  class CouponViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    val couponListItemClickArea: View = rootView.findViewById(R.id.couponListItemClickArea)
    val couponImageView: ImageView = rootView.findViewById(R.id.couponItemImageView)
    val couponNameTextView: TextView = rootView.findViewById(R.id.couponNameTextView)
    val couponPeriodTextView: TextView = rootView.findViewById(R.id.couponPeriodTextView)
    val couponStoreLocationTextView: TextView = rootView.findViewById(R.id.couponListStoreLocationTextView)
    val couponStorePhoneTextView: TextView = rootView.findViewById(R.id.couponListStorePhoneTextView)
  }

  class SearchFormViewHolder(rootView: View, searchFormController: SearchFormController?) : RecyclerView.ViewHolder(rootView) {
    val searchFormView: SearchFormView = rootView.findViewById<SearchFormView>(R.id.storeSearchForm).apply {
      // With a null controller the form view gets no event setup.
      searchFormController?.let { setupViewEvent(it) }
    }
  }

  class EmptyViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
}
