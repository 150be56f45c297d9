/*
 * Shows a scrolling list of stores in a RecyclerView, with an optional search form at the top and
 * a footer row at the end. setViewRows builds one mixed list of rows. getItemViewType maps each
 * row's runtime class to a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from the row at the same position. The mall given to setViewRows is
 * kept and read during binding to decide whether the location icon shows. Taps on a store row and
 * its icons all go to the single constructor listener, and each tapped view carries its Store in
 * its tag.
 */
package com.belbera.malls.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belbera.malls.Constants
import com.belbera.malls.R
import com.belbera.malls.model.Mall
import com.belbera.malls.model.RecyclerViewFooterItem
import com.belbera.malls.model.SearchFormItem
import com.belbera.malls.model.Store
import com.belbera.malls.tool.SearchFormController
import com.belbera.malls.tool.extension.localizationName
import com.belbera.malls.util.Utility
import com.belbera.malls.widget.SearchFormView

/**
 * The context is used for the Glide image loads, and the search form controller is handed to each
 * search form holder when it is created.
 */
class StoreSearchAdapter(private val context: Context, private val searchFormController: SearchFormController, private val onClickListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds every row in display order, and positions index it directly; any row that is not a
     * SearchFormItem, Store or RecyclerViewFooterItem is shown as an empty view.
     */
    private var dataList: MutableList<Any?> = mutableListOf()
    /**
     * When this is null, binding leaves the location icon's visibility as the recycled view last
     * had it.
     */
    private var currentMall: Mall? = null
    /**
     * Used both for the footer layout and for unrecognised rows, and onBindViewHolder binds
     * nothing into it.
     */
    class EmptyViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
    class SearchFormViewHolder(rootView: View, searchFormController: SearchFormController) : RecyclerView.ViewHolder(rootView) {
        private val _searchFormView = rootView.findViewById<View>(R.id.storeSearchForm) as SearchFormView
        val searchFormView: SearchFormView
            get() = _searchFormView

        init {
            // Wired once when the holder is created rather than on each bind, so a recycled form
            // keeps the same controller.
            _searchFormView.setupViewEvent(searchFormController)
        }
    }

    class StoreViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val clickArea: View = rootView.findViewById(R.id.storeListItemClickArea)

        val storeDefaultImageView: ImageView = rootView.findViewById(R.id.storeItemDefaultImageView)
        val storeImageView: ImageView = rootView.findViewById(R.id.storeItemImageView)
        val storeIconImageView: ImageView = rootView.findViewById(R.id.storeIconImageView)

        val storeNameTextView: TextView = rootView.findViewById(R.id.storeNameTextView)

        private val storeLocationContainer = rootView.findViewById<View>(R.id.storeLocationContainer)
        /**
         * The three info containers share child ids, so each lookup is scoped to its own container
         * to get three distinct icon and text pairs.
         */
        val storeLocationInfoIcon: ImageView = storeLocationContainer.findViewById(R.id.storeInfoIcon)
        val storeLocationTextView: TextView = storeLocationContainer.findViewById(R.id.storeInfoTextView)

        private val storePhoneContainer = rootView.findViewById<View>(R.id.storePhoneContainer)
        val storePhoneInfoIcon: ImageView = storePhoneContainer.findViewById(R.id.storeInfoIcon)
        val storePhoneTextView: TextView = storePhoneContainer.findViewById(R.id.storeInfoTextView)

        private val storeOpenHourContainer = rootView.findViewById<View>(R.id.storeOpenHourContainer)
        val storeOpenHourInfoIcon: ImageView = storeOpenHourContainer.findViewById(R.id.storeInfoIcon)
        val storeOpenHourTextView: TextView = storeOpenHourContainer.findViewById(R.id.storeInfoTextView)

        val storeGiftIcon: View = rootView.findViewById(R.id.storeGiftIcon)
        val storeLocationIcon: View = rootView.findViewById(R.id.storeLocationIcon)
        val storeShareIcon: View = rootView.findViewById(R.id.storeShareIcon)
    }

    companion object {
        /**
         * VIEW_TYPE_NONE is the fallback for any row class not matched in getItemViewType.
         */
        private const val VIEW_TYPE_NONE = 1
        private const val VIEW_TYPE_SEARCH_VIEW = 2
        private const val VIEW_TYPE_STORE_ITEM = 3
        private const val VIEW_TYPE_FOOTER = 4
    }

    /**
     * Rebuilds the rows as the optional form, then the data, then one footer. For example, a form
     * plus 3 stores gives 5 rows: the form at 0, the stores at 1 to 3 and the footer at 4. With no
     * form and empty data there is still 1 footer row. Nothing here notifies the RecyclerView, so
     * the caller has to do that after calling it.
     */
    fun setViewRows(mall: Mall?, searchFormItem: SearchFormItem? = null, data: List<Any>) {
        currentMall = mall

        dataList.clear()
        searchFormItem?.let {
            dataList.add(it)
        }
        dataList.addAll(data)

        dataList.add(RecyclerViewFooterItem())
    }

    override fun getItemCount() = dataList.size

    override fun getItemViewType(position: Int): Int {
        // The data list is List<Any>, so its items can be any class, and those that match none of
        // the cases fall to VIEW_TYPE_NONE.
        return when(dataList[position]) {
            is SearchFormItem -> VIEW_TYPE_SEARCH_VIEW
            is Store -> VIEW_TYPE_STORE_ITEM
            is RecyclerViewFooterItem -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_NONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SEARCH_VIEW -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_store_search_form, parent, false)
                SearchFormViewHolder(view, this.searchFormController)
            }
            VIEW_TYPE_STORE_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_store_list_item, parent, false)
                StoreViewHolder(view)
            }
            VIEW_TYPE_FOOTER -> {
                EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_recycler_view_footer_large, parent, false))
            }
            else -> {
                // Gives unknown rows a blank, unbound View so that the list still has a holder at
                // that position.
                EmptyViewHolder(View(parent.context))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is SearchFormViewHolder -> {
                val currentItem = dataList[position] as SearchFormItem

                // The keyword is copied in only while the field is empty, so rebinding does not
                // overwrite text the user has already typed.
                if (holder.searchFormView.keywordText.isEmpty()) {
                    holder.searchFormView.keywordText = currentItem.keyword
                }
                holder.searchFormView.setIcon(currentItem.iconResId)
                holder.searchFormView.setTitleText(currentItem.titleResId)

                // A null selection sets null text on the form field.
                holder.searchFormView.typeText = currentItem.selectedStoreType?.localizationName
                holder.searchFormView.phaseText = currentItem.selectedMallPhase?.localizationName
                holder.searchFormView.levelText = currentItem.selectedMallLevel?.localizationName
            }
            is StoreViewHolder -> {
                // Holders are recycled from other stores, so the tags, listeners and images are
                // reset first; without this, a row could briefly show the previous store or pass
                // it to the listener.
                holder.clickArea.tag = null
                holder.clickArea.setOnClickListener(null)

                holder.storeImageView.setImageBitmap(null)
                holder.storeIconImageView.setImageBitmap(null)

                // The default picture and logo stay visible until the Glide loads below succeed.
                holder.storeDefaultImageView.setImageResource(R.drawable.store_image_default)
                holder.storeIconImageView.setBackgroundResource(R.drawable.store_logo_default)
                holder.storeGiftIcon.tag = null
                holder.storeLocationIcon.tag = null
                holder.storeShareIcon.tag = null
                holder.storeGiftIcon.setOnClickListener(null)
                holder.storeLocationIcon.setOnClickListener(null)
                holder.storeShareIcon.setOnClickListener(null)

                val store = dataList[position] as Store
                holder.clickArea.tag = store
                holder.clickArea.setOnClickListener(onClickListener)

                // On success the listener only clears the default picture, and returning false
                // still lets Glide put the loaded drawable into storeImageView.
                Utility.glideSetImage(context, holder.storeImageView, store.image, object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean): Boolean {
                        // On failure the default picture stays in place.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean): Boolean {
                        holder.storeDefaultImageView.setImageBitmap(null)
                        return false
                    }
                })

                Utility.glideSetImage(context, holder.storeIconImageView, store.logo, object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean): Boolean {
                        // Once the logo loads, the default logo background is replaced by a
                        // transparent one so it does not show around the logo.
                        holder.storeIconImageView.setBackgroundColor(Color.TRANSPARENT)
                        return false
                    }
                })

                holder.storeNameTextView.text = store.name
                holder.storeLocationInfoIcon.setImageResource(R.drawable.small_icon_location)
                holder.storePhoneInfoIcon.setImageResource(R.drawable.small_icon_phone)
                holder.storeOpenHourInfoIcon.setImageResource(R.drawable.small_icon_clock)
                holder.storeLocationTextView.text = store.location
                holder.storePhoneTextView.text = store.phone
                holder.storeOpenHourTextView.text = store.operationHour

                // The shared onClickListener reads the Store from these tags to know which store's
                // icon was tapped.
                holder.storeGiftIcon.tag = store
                holder.storeLocationIcon.tag = store
                holder.storeShareIcon.tag = store
                currentMall?.let {
                    // The icon shows only when the mall's flag equals
                    // Constants.MALL_IS_SUPPORT_WAY_FINDING and the store is also included;
                    // otherwise it is GONE.
                    val isMallSupportWayFinding = it.isSupportWayFinding == Constants.MALL_IS_SUPPORT_WAY_FINDING
                    val isStoreIncludeInWayFinding = store.isIncludeInWayFinding
                    if (isMallSupportWayFinding && isStoreIncludeInWayFinding) {
                        holder.storeLocationIcon.visibility = View.VISIBLE
                    }
                    else {
                        holder.storeLocationIcon.visibility = View.GONE
                    }
                }

                // A null or empty coupon list hides the gift icon, and its listener is attached
                // only when the icon is shown.
                if (store.couponList?.isNotEmpty() == true) {
                    holder.storeGiftIcon.setOnClickListener(onClickListener)
                    holder.storeGiftIcon.visibility = View.VISIBLE
                }
                else {
                    holder.storeGiftIcon.visibility = View.GONE
                }

                // These listeners are attached even when the location icon is GONE.
                holder.storeLocationIcon.setOnClickListener(onClickListener)
                holder.storeShareIcon.setOnClickListener(onClickListener)
            }
        }
    }
}
