/*
 * Renders a list of News items followed by a footer row. setViewRows replaces the rows and appends
 * a RecyclerViewFooterItem. getItemViewType maps each row's class to one of the three view-type
 * constants, and onCreateViewHolder inflates a matching holder. Only news rows are clickable:
 * their click area shares the listener passed in and carries the bound News as its tag. Rows of
 * any other class get an empty plain View.
 */
package com.belbera.malls.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbera.malls.R
import com.belbera.malls.model.News
import com.belbera.malls.model.RecyclerViewFooterItem

class NewsAdapter(
    private val context: Context,
    private val onClickListener: View.OnClickListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; they
         * only need to be distinct from each other.
         */
        const val VIEW_TYPE_NONE = 1
        const val VIEW_TYPE_NEWS_VIEW = 2
        const val VIEW_TYPE_FOOTER = 3
    }

    /**
     * Mixed rows: News entries, the footer, or anything else the caller passes in, which is shown
     * as a blank view.
     */
    private val dataList: MutableList<Any> = mutableListOf()

    fun setViewRows(data: List<Any>) {
        dataList.clear()
        dataList.addAll(data)
        // The footer is always the last row, so an empty input still gives an item count of 1.
        dataList.add(RecyclerViewFooterItem())
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int {
        val data = dataList[position]
        // Any row that is neither News nor the footer falls back to VIEW_TYPE_NONE.
        return when(data) {
            is News -> VIEW_TYPE_NEWS_VIEW
            is RecyclerViewFooterItem -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_NONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val view: View

        when(viewType) {

            VIEW_TYPE_NEWS_VIEW -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.layout_notification_list_item, parent, false)
                val newsViewHolder = NewsViewHolder(view)
                newsViewHolder.clickArea.setOnClickListener(onClickListener)

                viewHolder = newsViewHolder
            }

            VIEW_TYPE_FOOTER -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.layout_recycler_view_footer_large, parent, false)

                viewHolder = EmptyViewHolder(view)
            }

            else -> {
                // Unknown rows get a bare View with no layout inflated and nothing bound to it.
                view = View(parent.context)
                viewHolder = EmptyViewHolder(view)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {

            is NewsViewHolder -> {
                // The cast holds because a NewsViewHolder is only created for VIEW_TYPE_NEWS_VIEW,
                // which getItemViewType returns only for News rows.
                val news = dataList[position] as News

                holder.clickArea.tag = news

                holder.notificationTitle.text = news.title
                // The label resource is joined with " %s" before formatting, so a label "Sent" and
                // a sendDate value X give "Sent X".
                holder.notificationDate.text = String.format(context.resources.getString(R.string.userNotificationDateLabel) + " %s", news.sendDate)

                // A missing unread value counts as unread: null or 3 shows the badge, and only 0
                // hides it. Both branches set visibility because the holder may be recycled from a
                // row in the other state.
                if (news.unread == null || news.unread != 0) {
                    holder.notificationBadge.visibility = View.VISIBLE
                }
                else {
                    holder.notificationBadge.visibility = View.GONE
                }
            }

            else -> {}
        }
    }

    /**
     * Holder with no fields, used for the footer and for unknown rows, which need no binding.
     */
    class EmptyViewHolder(rootView: View): RecyclerView.ViewHolder(rootView)

    class NewsViewHolder(rootView: View): RecyclerView.ViewHolder(rootView) {
        val clickArea: View = rootView.findViewById(R.id.notificationListItemClickArea)
        val notificationTitle: TextView = rootView.findViewById(R.id.notificationTitle)
        val notificationDate: TextView = rootView.findViewById(R.id.notificationDate)
        val notificationBadge: View = rootView.findViewById(R.id.notificationBadge)
    }
}
