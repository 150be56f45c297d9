/*
 * Shows the member's messages in a RecyclerView. onCreate injects the NotificationController and
 * obtains the view model. onViewCreated builds a NewsAdapter whose click listener takes the tapped
 * row's News from the view tag and passes it, with the nav controller, to NotificationController,
 * and then starts the load. requestNewsList fetches the list off the main thread, fills the
 * adapter on the main thread, and hides the progress bar on either outcome. Subscriptions are
 * collected in one CompositeDisposable that is disposed in onDestroy.
 */
package com.belbera.malls.fragment.member.membernotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.adapter.NewsAdapter
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.model.News
import com.belbera.malls.tool.NotificationController
import com.belbera.malls.tool.extension.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * The member's message list. A tap marks the message read and opens it through
 * NotificationController.
 */
class MemberNotificationFragment : BaseFragment() {

    @Inject
    lateinit var notificationController: NotificationController

    private lateinit var model: MemberNotificationViewModel
    private lateinit var adapter: NewsAdapter

    private val compositeDisposable = CompositeDisposable()

    override fun isShowToolbarBackBtn() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the click listener set up later reads
        // notificationController.
        FortuneApplication.component.inject(this)
        // ViewModelProviders scopes the model to this fragment, so the same instance is returned
        // when the fragment is re-created after a configuration change.
        model = ViewModelProviders.of(this).get(MemberNotificationViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_member_notification_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = NewsAdapter(requireContext(), View.OnClickListener { clicked ->
            (clicked.tag as? News)?.let {
                notificationController.onNotificationItemClick(findNavController(), it)
                // The whole list is rebound after the controller has handled the item, so the
                // tapped row is redrawn with the item's current state.
                adapter.notifyDataSetChanged()
            }
        })
        view.findViewById<RecyclerView>(R.id.notificationRecyclerView).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // This is called each time the view is created, so the list is fetched from the server
        // again whenever the view is rebuilt, for example after navigating back here.
        requestNewsList()
    }

    override fun onDestroy() {
        // Disposing cancels any fetch still running when the fragment is destroyed. A
        // CompositeDisposable also disposes anything added to it after this point.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun requestNewsList() {
        // requireView throws when there is no view, so this must only run after onCreateView has
        // returned one, as it does when called from onViewCreated.
        val progressView = requireView().findViewById<ProgressBar>(R.id.notificationProgressView)
        progressView.visibility = View.VISIBLE
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // which the adapter and progress bar updates need.
        compositeDisposable += model.getNewsList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ newsList ->
                adapter.setViewRows(newsList)
                adapter.notifyDataSetChanged()
                progressView.visibility = View.GONE
            }, {
                // On failure the adapter keeps its previous rows and only a warning is logged.
                // This fragment shows the user no message.
                Timber.w(it, "Can't fetch user news.")
                progressView.visibility = View.GONE
            })
    }
}
