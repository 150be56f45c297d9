/*
 * Lists the benefits of the currently displayed mall and opens the detail screen when one is
 * tapped. onCreate gets the view model. onViewCreated then builds the adapter and recycler view
 * and, if a mall is selected, requests its list. The request runs on the io scheduler, and its
 * result fills the adapter on the main thread. Subscriptions go into compositeDisposable, which is
 * cleared when the view is destroyed and disposed when the fragment is destroyed. A language
 * change drops the view model's cached list so the next request fetches it again.
 */
package com.belbera.malls.fragment.member.anniversaltreat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbera.malls.R
import com.belbera.malls.adapter.BenefitAdapter
import com.belbera.malls.fragment.common.SubPageBaseFragment
import com.belbera.malls.model.Benefit
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.widget.TopFadeEdgeRecyclerView
import com.belbera.malls.widget.recyclerview.VerticalSpaceItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class AnniversalTreatFragment : SubPageBaseFragment() {

	private lateinit var model: AnniversalTreatViewModel
	private lateinit var adapter: BenefitAdapter

	/**
	 * This outlives single views: clear() keeps it usable for a recreated view, while dispose() in
	 * onDestroy makes it dispose anything added afterwards.
	 */
	private val compositeDisposable = CompositeDisposable()

	override fun getToolbarTitle(): String? = null

	override fun isShowToolbarBackBtn() = true

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		model = ViewModelProviders.of(this).get(AnniversalTreatViewModel::class.java)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_anniversal_treat, null)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		context?.let { context ->
			setupRecyclerView(context)

			mallSelectionController.currentDisplayMall?.let { mall ->
				requestBenefitListData(mall)
			}
		}
	}

	override fun onDestroyView() {
		// Cancelling here stops pending callbacks from calling requireView() after the view is
		// gone, where it would throw.
		compositeDisposable.clear()
		super.onDestroyView()
	}

	override fun onDestroy() {
		compositeDisposable.dispose()
		super.onDestroy()
	}

	override fun onLanguageUpdated() {
		// Only the cache is dropped. The shown list stays until requestBenefitListData runs again,
		// for example when the view is recreated.
		model.clearListData()
	}

	private fun setupRecyclerView(context: Context) {
		adapter = BenefitAdapter(context = context,
			onItemClickListener = View.OnClickListener { selectObj ->
				(selectObj.tag as? Benefit)?.let { benefit ->
					onBenefitItemSelected(benefit)
				}
			})
		requireView().findViewById<TopFadeEdgeRecyclerView>(R.id.memberDataRecyclerView)?.adapter = adapter
		requireView().findViewById<TopFadeEdgeRecyclerView>(R.id.memberDataRecyclerView)?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
		val decoration = VerticalSpaceItemDecoration(0)
		requireView().findViewById<TopFadeEdgeRecyclerView>(R.id.memberDataRecyclerView).addItemDecoration(decoration)
	}

	private fun requestBenefitListData(mall: Mall) {
		// The spinner is shown before subscribing, and both the success and error callbacks hide
		// it again.
		requireView().findViewById<ProgressBar>(R.id.memberDataResultProgressView)?.visibility = View.VISIBLE
		// When the view model already holds a list, this Single emits it at once, but it still
		// hops through the io and main schedulers.
		val disposable = model.getMallBenefitList(mall)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ benefitList ->
				adapter.setBenefits(benefitList)
				// The whole list is redrawn, since setBenefits replaces the data rather than
				// reporting single changes.
				adapter.notifyDataSetChanged()

				requireView().findViewById<ProgressBar>(R.id.memberDataResultProgressView)?.visibility = View.GONE
			}, { error ->
				Timber.w(error, "Can't fetch mall benefit list.")
				requireView().findViewById<ProgressBar>(R.id.memberDataResultProgressView)?.visibility = View.GONE
			})
		// Keeping the subscription here lets onDestroyView cancel it.
		compositeDisposable += disposable
	}

	private fun onBenefitItemSelected(benefit: Benefit) {
		// The Benefit travels as a navigation argument, which the detail fragment reads back
		// through args.benefit.
		findNavController().navigate(AnniversalTreatFragmentDirections.anniversalTreatDetailAction(benefit))
	}
}
