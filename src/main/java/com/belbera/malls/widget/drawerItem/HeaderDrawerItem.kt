package com.belbera.malls.widget.drawerItem

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belbera.malls.R
import com.belbera.malls.tool.MallSelectionController
import com.belbera.malls.tool.UserController
import com.belbera.malls.tool.extension.localizationName
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.util.Utility
import com.mikepenz.materialdrawer.model.AbstractDrawerItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class HeaderDrawerItem(
    private val notificationOnClickListener: View.OnClickListener,
    private val userController: UserController,
    private val mallSelectionController: MallSelectionController,
    private val compositeDisposable: CompositeDisposable
    ) : AbstractDrawerItem<HeaderDrawerItem, HeaderDrawerItem.ViewHolder>() {

    override fun getType(): Int {
        return R.id.material_drawer_header_item
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_drawer_header
    }

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)

        // Every bind adds two more subscriptions to the caller's CompositeDisposable. They stay
        // live until the caller clears or disposes it. An error only logs a warning and ends that
        // stream.
        compositeDisposable += mallSelectionController.selectedMallUpdateEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mall ->
                holder.mallTitleTextView.text = mall.localizationName

            }, { error ->
                Timber.w(error)
            })

        // The event is subscribed on the IO scheduler. Results are observed on the main thread
        // because they change views.
        compositeDisposable += userController.userHomeEvent
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ home ->
                if ((home.unreadMsg ?: 0) > 0) {
                    holder.drawerHeaderMsgBadge.text =
                        Utility.getNotificationDisplayText(home.unreadMsg ?: 0)
                    holder.drawerHeaderMsgBadge.visibility = View.VISIBLE
                } else {
                    holder.drawerHeaderMsgBadge.visibility = View.GONE
                }

            }, { error ->
                Timber.w(error)
            })

        // The title is set from the current mall right away. If that is null, the title keeps its
        // old text until an update event arrives.
        mallSelectionController.currentDisplayMall?.let {
            holder.mallTitleTextView.text = it.localizationName
        }
        onPostBindView(this, holder.itemView)
    }

    override fun getViewHolder(v: View): ViewHolder {
        v.findViewById<View>(R.id.headerNotificationIcon).setOnClickListener(
            notificationOnClickListener
        )
        return ViewHolder(v)
    }

    class ViewHolder(internal val view: View) : RecyclerView.ViewHolder(view) {
        val mallTitleTextView: TextView = view.findViewById(R.id.txtLabel)
        val drawerHeaderMsgBadge: TextView = view.findViewById(R.id.drawerHeaderMsgBadge)
    }

}
