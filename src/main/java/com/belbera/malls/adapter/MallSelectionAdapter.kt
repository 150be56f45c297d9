/*
 * Base adapter for mall selection lists. Subclasses choose whether an "all malls" row leads the
 * list and which row layout is inflated. setMallList builds one mixed list from that optional row,
 * the malls and an optional footer. getItemViewType maps each entry's class to a view type, and
 * onBindViewHolder casts the entry back according to the holder class. Selection state is read at
 * bind time from currentMall and userSelectedMallList, and rows store their entry in the view tag
 * for the shared click listener.
 */
package com.belbera.malls.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belbera.malls.R
import com.belbera.malls.model.Mall
import com.belbera.malls.model.MallSelectionAllItem
import com.belbera.malls.model.RecyclerViewFooterItem
import com.belbera.malls.tool.extension.localizationName

abstract class MallSelectionAdapter(
    val context: Context,
    private val isNeedBottomSpace: Boolean,
    private val onItemClickListener: View.OnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds at most one leading MallSelectionAllItem, then the Mall rows, then at most one
     * trailing RecyclerViewFooterItem.
     */
    private val dataList: MutableList<Any> = mutableListOf()
    /**
     * Null means no selection list was given, and then every radio button is shown as disabled,
     * including the one in the all row.
     */
    private var userSelectedMallList: List<Mall>? = null
    /**
     * The mall whose row is highlighted through selectedTextView; it is matched by id, not by
     * reference.
     */
    private var currentMall: Mall? = null
    private var searchKeyword: String? = null

    companion object {
        private const val VIEW_TYPE_NONE = 1
        private const val VIEW_TYPE_ALL_MALL = 2
        private const val VIEW_TYPE_MALL_TYPE = 3
        private const val VIEW_TYPE_FOOTER = 4
    }

    fun setCurrentMall(mall: Mall?) {
        this.currentMall = mall
    }

    fun setUserSelectedMallList(mallList: List<Mall>) {
        this.userSelectedMallList = mallList
    }

    class EmptyViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)

    class AllMallViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val selectionItemTextView: TextView = rootView.findViewById(R.id.selectionItemTextView)
        /**
         * Nullable because findViewById returns null when the inflated layout lacks this view; the
         * bind code uses safe calls.
         */
        val selectRadioButton: TextView? = rootView.findViewById(R.id.selectRadioButton)
    }

    class MallViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val selectionItemTextView: TextView = rootView.findViewById(R.id.selectionItemTextView)
        val selectedTextView: TextView? = rootView.findViewById(R.id.selectedTextView)
        val selectRadioButton: TextView? = rootView.findViewById(R.id.selectRadioButton)
    }

    fun setMallList(newList: List<Mall>, searchKeyword: String? = null) {
        dataList.clear()
        // The all row appears only when the subclass asks for it and no keyword is active: a
        // keyword of "" still shows it, while "abc" hides it.
        if (isNeedAllItemRowOnTop() && (searchKeyword == null || searchKeyword.isEmpty())) {
            dataList.add(MallSelectionAllItem(R.string.mallSelectionItemAllLabel))
        }
        dataList.addAll(newList)
        this.searchKeyword = searchKeyword

        if (isNeedBottomSpace) {
            dataList.add(RecyclerViewFooterItem())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Both the all row and mall rows inflate getSelectionLayoutId(), so that layout must
            // contain selectionItemTextView for both holder types.
            VIEW_TYPE_ALL_MALL -> {
                {
                    val rootView: View =
                        LayoutInflater.from(parent.context).inflate(
                            getSelectionLayoutId(),
                            parent,
                            false
                        )
                    AllMallViewHolder(rootView).apply {
                        rootView.setOnClickListener(onItemClickListener)
                    }
                }()
            }
            VIEW_TYPE_MALL_TYPE -> {
                {
                    val rootView: View = LayoutInflater.from(parent.context).inflate(
                        getSelectionLayoutId(),
                        parent,
                        false
                    )
                    MallViewHolder(rootView).apply {
                        rootView.setOnClickListener(onItemClickListener)
                    }
                }()
            }
            VIEW_TYPE_FOOTER -> {
                {
                    val rootView: View =
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.layout_recycler_view_footer_large,
                            parent,
                            false
                        )
                    EmptyViewHolder(rootView)
                }()
            }
            else -> {
                val emptyRootView = View(parent.context)
                EmptyViewHolder(emptyRootView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AllMallViewHolder -> {
                val allMall = dataList[position] as MallSelectionAllItem
                // A null or zero resource id leaves the label blank; any other value is loaded as
                // a string resource.
                if (allMall.itemLabelResId != null) {
                    if (allMall.itemLabelResId == 0) {
                        holder.selectionItemTextView.text = ""
                    } else {
                        holder.selectionItemTextView.setText(allMall.itemLabelResId!!)
                    }
                } else {
                    holder.selectionItemTextView.text = ""
                }

                // Example: with 5 Mall entries and a selected list of 5, the radio is enabled;
                // with 4 selected it is not. Only the sizes are compared, not the ids.
                val allMallCount = dataList.filterIsInstance<Mall>().size
                if (userSelectedMallList != null) {
                    holder.selectRadioButton?.apply {
                        isEnabled = userSelectedMallList != null && allMallCount == userSelectedMallList!!.size
                    }
                } else {
                    holder.selectRadioButton?.isEnabled = false
                }

                holder.itemView.tag = allMall
            }
            is MallViewHolder -> {
                val mall = dataList[position] as Mall
                holder.selectionItemTextView.text = mall.localizationName
                // Reset to disabled first because holders are recycled. It becomes enabled only
                // when the layout has selectedTextView and this mall is the current one.
                holder.selectionItemTextView.isEnabled = false
                holder.selectedTextView?.apply {
                    val selectedMall = currentMall
                    if (selectedMall?.id == mall.id) {
                        holder.selectedTextView.isEnabled = true
                        holder.selectionItemTextView.isEnabled = true
                    } else {
                        holder.selectedTextView.isEnabled = false
                        holder.selectionItemTextView.isEnabled = false
                    }
                }
                holder.selectRadioButton?.apply {
                    // Enabled when any selected mall shares this mall's id; a null list yields
                    // false.
                    isEnabled = userSelectedMallList?.find { it.id == mall.id } != null
                }
                // The tag lets onItemClickListener recover the Mall, or the MallSelectionAllItem
                // in the branch above, from the clicked view.
                holder.itemView.tag = mall
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        val obj = dataList[position]
        return when (obj) {
            is MallSelectionAllItem -> VIEW_TYPE_ALL_MALL
            is Mall -> VIEW_TYPE_MALL_TYPE
            is RecyclerViewFooterItem -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_NONE
        }
    }

    /**
     * When true, setMallList puts the all row on top, unless a search keyword is active.
     */
    abstract fun isNeedAllItemRowOnTop(): Boolean

    /**
     * Layout resource inflated for both the all row and the mall rows.
     */
    abstract fun getSelectionLayoutId(): Int
}
