/*
 * Shows a list of Benefit rows followed by one large footer in a RecyclerView. setBenefits
 * replaces the backing list and appends the footer. getItemViewType maps each entry's class to a
 * view type, and onCreateViewHolder inflates the matching layout and attaches the shared click
 * listener once per holder. onBindViewHolder fills in the name and image and puts the Benefit in
 * the click area's tag, so the listener can tell which row was tapped.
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
import com.belbera.malls.model.Benefit
import com.belbera.malls.model.RecyclerViewFooterItem
import com.belbera.malls.util.Utility

class BenefitAdapter(val context: Context, private val onItemClickListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Holds Benefit entries and one trailing RecyclerViewFooterItem, which is why it is typed as Any
   * and its entries are told apart by class.
   */
  private val dataList = mutableListOf<Any>()

  companion object {
    private const val VIEW_TYPE_NONE = 1
    private const val VIEW_TYPE_BENEFIT_ITEM = 2
    private const val VIEW_TYPE_FOOTER = 3
  }

  fun setBenefits(benefits: List<Benefit>) {
    dataList.clear()
    dataList.addAll(benefits)
    // The footer is always the last entry, so an empty benefits list still gives an item count of
    // 1.
    dataList.add(RecyclerViewFooterItem())
  }

  override fun getItemCount(): Int {
    return dataList.size
  }

  override fun getItemViewType(position: Int): Int {
    return when (dataList[position]) {
      is Benefit -> VIEW_TYPE_BENEFIT_ITEM
      is RecyclerViewFooterItem -> VIEW_TYPE_FOOTER
      else -> VIEW_TYPE_NONE
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      VIEW_TYPE_BENEFIT_ITEM -> {
        BenefitViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_benfit_list_item, parent, false)).apply {
          // The listener is attached once when the holder is created; the row it refers to comes
          // from the tag set at bind time.
          itemContainer.setOnClickListener(onItemClickListener)
        }
      }
      VIEW_TYPE_FOOTER -> {
        EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_recycler_view_footer_large, parent, false))
      }
      else -> {
        // Entries of any other class get a bare View that is never bound.
        EmptyViewHolder(View(parent.context))
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is BenefitViewHolder -> {
        val benefit = dataList[position] as Benefit
        // Clears the image a recycled holder still shows from an earlier row before the new
        // thumbnail is requested.
        holder.itemImageView.setImageBitmap(null)
        setBackgroundImage(benefit, holder.itemImageView)
        holder.itemNameTextView.text = benefit.name
        // The shared onItemClickListener reads this tag to get the Benefit that was tapped.
        holder.itemContainer.tag = benefit
      }
    }
  }

  private fun setBackgroundImage(benefit: Benefit, backgroundImageView: ImageView) {
    Utility.glideSetImage(context, backgroundImageView, benefit.thumbnail)
  }


  class BenefitViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    val itemContainer: View = rootView.findViewById(R.id.benefitListItemClickArea)
    val itemImageView: ImageView = rootView.findViewById(R.id.benefitItemImageView)
    val itemNameTextView: TextView = rootView.findViewById(R.id.benefitNameTextView)
  }

  class EmptyViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
}
