/*
 * Shows a vertical list of fortune activities for one of two event types, picked by an integer
 * argument set through newInstance. The activity-scoped EventSharedViewModel supplies either the
 * all or the monthly LiveData, and each emission is pushed into EventActivitiesAdapter, after
 * which the progress bar is hidden. The adapter must be built before observing starts, because
 * setupData writes to it. Tapping an item whose view tag is a FortuneActivity navigates to the
 * detail destination.
 */
package com.belbera.malls.fragment.event

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbera.malls.R
import com.belbera.malls.adapter.EventActivitiesAdapter
import com.belbera.malls.fragment.common.MallTitleFragment
import com.belbera.malls.model.FortuneActivity
import com.belbera.malls.widget.recyclerview.VerticalSpaceItemDecoration

class EventActivityFragment : MallTitleFragment() {
    private lateinit var model: EventSharedViewModel
    /**
     * Replaced in onViewCreated. getInt yields 0 when the key is absent, and 0 matches neither
     * type, so the list is never set up.
     */
    private var eventTypeId: Int? = 0
    private lateinit var adapter: EventActivitiesAdapter

    companion object {
        const val INTENT_EVENT_TYPE_ALL = 1
        const val INTENT_EVENT_TYPE_MONTHLY = 2

        private const val INTENT_EVENT_TYPE_KEY = "intent_event_type_key"

        /**
         * Pass INTENT_EVENT_TYPE_ALL or INTENT_EVENT_TYPE_MONTHLY; any other value leaves the
         * screen without a list.
         */
        fun newInstance(typeId: Int) = EventActivityFragment().apply {
            arguments = Bundle().apply {
                putInt(INTENT_EVENT_TYPE_KEY, typeId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so sibling fragments share one model. If activity is null, model
        // stays uninitialized and onViewCreated skips all setup.
        activity?.let {
            model = ViewModelProviders.of(it).get(EventSharedViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_event_activity, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventTypeId = arguments?.getInt(INTENT_EVENT_TYPE_KEY)
        if (context != null && ::model.isInitialized) {
            if (eventTypeId != null &&
                (eventTypeId == INTENT_EVENT_TYPE_ALL || eventTypeId == INTENT_EVENT_TYPE_MONTHLY)
            ) {
                // Runs before observing so the lateinit adapter exists when the first value
                // arrives.
                setupRecyclerView(requireContext())
                setupViewObservable()
            }
        }
    }

    private fun setupViewObservable() {
        when (eventTypeId) {
            INTENT_EVENT_TYPE_ALL -> {
                // viewLifecycleOwner drops the observer when the view is destroyed, so no update
                // reaches a dead view.
                model.allFortuneActivitiesLiveData.observe(viewLifecycleOwner, Observer { setupData(it) })
            }
            INTENT_EVENT_TYPE_MONTHLY -> {
                model.monthlyFortuneActivitiesLiveData.observe(viewLifecycleOwner, Observer { setupData(it) })
            }
        }
    }

    private fun setupRecyclerView(context: Context) {
        adapter = EventActivitiesAdapter(context, View.OnClickListener { v ->
            if (v.tag is FortuneActivity) {
                val action = EventFragmentDirections.eventDetailAction(v.tag as FortuneActivity)
                findNavController().navigate(action)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.searchResultRecyclerView).adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.searchResultRecyclerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val spaceDecorator = VerticalSpaceItemDecoration(0)

        requireView().findViewById<RecyclerView>(R.id.searchResultRecyclerView).addItemDecoration(spaceDecorator)
        // Stays visible until the first LiveData emission reaches setupData.
        requireView().findViewById<ProgressBar>(R.id.searchResultProgressView).visibility = View.VISIBLE
    }

    private fun setupData(fortuneActivities: List<FortuneActivity>?) {
        // Null and empty both clear the list; either way the whole list is redrawn and the spinner
        // hidden.
        if (fortuneActivities.isNullOrEmpty()) {
            adapter.setActivities(emptyList())
            adapter.notifyDataSetChanged()
        } else {
            adapter.setActivities(fortuneActivities)
            adapter.notifyDataSetChanged()
        }
        requireView().findViewById<ProgressBar>(R.id.searchResultProgressView).visibility = View.GONE
    }

    /**
     * All three toolbar buttons are shown on this screen.
     */
    override fun isShowToolbarHomeBtn(): Boolean {
        return true
    }

    override fun isShowToolbarMallBtn(): Boolean {
        return true
    }

    override fun isShowToolbarMenuBtn(): Boolean {
        return true
    }
}
