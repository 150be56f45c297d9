/*
 * Runs a restaurant search screen: a list whose rows StoreSearchAdapter builds from the current
 * mall, the view model's search form and a store list. Mall selection, search form and store type
 * events arrive on the main thread, update RestaurantViewModel and then call requestStoreData,
 * which cancels any store query still in flight and refills the adapter. Phase and level pickers
 * are dialogs that report back through onActivityResult, matched by request code. Subscriptions
 * live in compositeDisposable, which is created in onViewCreated and disposed in onDestroyView, so
 * onCreate must run first to inject the controllers and build the model.
 */
package com.belbera.malls.fragment.restaurant

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import com.belbera.malls.adapter.StoreSearchAdapter
import com.belbera.malls.fragment.common.MallTitleFragment
import com.belbera.malls.fragment.dialog.MallLocationPickerDialog
import com.belbera.malls.model.CouponDetails
import com.belbera.malls.model.Mall
import com.belbera.malls.model.Store
import com.belbera.malls.tool.AppDataController
import com.belbera.malls.tool.MallDataController
import com.belbera.malls.tool.OfflineModeController
import com.belbera.malls.tool.SearchFormController
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.util.ShareUtility
import com.belbera.malls.widget.TopFadeEdgeRecyclerView
import com.belbera.malls.widget.recyclerview.VerticalSpaceItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Open so subclasses can override getStoreGroupId and reuse the whole screen for another store
 * group.
 */
open class RestaurantFragment : MallTitleFragment() {

	companion object {
		/**
		 * Passed to setTargetFragment so onActivityResult can tell a phase pick from a level pick.
		 */
		private const val PHASE_PICKER_REQUEST_CODE = 1126
		private const val LEVEL_PICKER_REQUEST_CODE = 1127
	}

	@Inject
	lateinit var appDataController: AppDataController

	@Inject
	lateinit var mallDataController: MallDataController

	@Inject
	lateinit var offlineModeController: OfflineModeController

	private lateinit var compositeDisposable: CompositeDisposable

	private lateinit var model: RestaurantViewModel

	/**
	 * Holds the offline state seen at the last check, so a change between view creations clears
	 * the cached list and form once.
	 */
	private var lastIsOfflineModeStatus: Boolean = false

	/**
	 * Refers only to the latest store query; it is lateinit, so requestStoreData checks
	 * isInitialized before disposing it.
	 */
	private lateinit var storeDisposable: Disposable
	private lateinit var storeSearchAdapter: StoreSearchAdapter
	private val searchFormController: SearchFormController = SearchFormController()

	/**
	 * Overwritten in onCreate by getStoreGroupId before any use.
	 */
	private var storeGroupId = 2

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		FortuneApplication.component.inject(this)

		lastIsOfflineModeStatus = offlineModeController.isOffline()
		storeGroupId = getStoreGroupId()
		// The model is scoped to this fragment and keeps its list and form across view recreation,
		// which is why later steps clear that data explicitly.
		model = ViewModelProviders.of(this).get(RestaurantViewModel::class.java)
		model.createInitialSearchFormItem(storeGroupId)

		Timber.d("storeGroupId %s", storeGroupId)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_restaurant, null)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Runs before the list is built, so setupToolbar never renders rows from data cached under
		// the other offline mode.
		checkIsOfflineModeStatusChanged()
		// A new composite for each view, because the previous one was disposed in onDestroyView
		// and would dispose anything added to it at once.
		compositeDisposable = CompositeDisposable()

		// setupRecyclerView must come first because setupToolbar reaches updateView, which uses
		// storeSearchAdapter.
		context?.let {
			setupRecyclerView(it)
			setupToolbar()
			createViewEvents()
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		when {
			requestCode == PHASE_PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null -> {
				// A missing extra falls back to index 0, which updateSearchFormPhase treats as
				// clearing the phase when it differs from the stored index.
				updateSearchFormPhase(data.getIntExtra("intent_picker_selected_item_index", 0))
			}
			requestCode == LEVEL_PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null -> {
				updateSearchFormLevel(data.getIntExtra("intent_picker_selected_item_index", 0))
			}
		}
	}

	override fun onDestroyView() {
		// Disposes every subscription, storeDisposable included, so no callback updates the
		// destroyed view.
		compositeDisposable.dispose()
		super.onDestroyView()
	}

	override fun onLanguageUpdated() {
		model.clearListData()
	}

	override fun isShowToolbarHomeBtn(): Boolean {
		return true
	}

	override fun isShowToolbarMallBtn(): Boolean {
		return true
	}

	override fun isShowToolbarMenuBtn(): Boolean {
		return true
	}

	/**
	 * Example: offline was false in onCreate and is true now, so the list and form are cleared and
	 * true is stored; the next call with true does nothing.
	 */
	private fun checkIsOfflineModeStatusChanged() {
		val isOfflineMode = offlineModeController.isOffline()
		if (lastIsOfflineModeStatus != isOfflineMode) {
			model.clearListData()
			model.clearSearchFormData(storeGroupId)
			lastIsOfflineModeStatus = isOfflineMode
		}
	}

	private fun setupToolbar() {
		// Renders a mall that is already displayed right away; later choices arrive through
		// selectedMallUpdateEvent.
		mallSelectionController.currentDisplayMall?.let {
			updateView(it)
		}

		compositeDisposable += mallSelectionController.selectedMallUpdateEvent
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe {
					Timber.d("On selected mall")
					clearRecyclerView()
					updateView(it)
				}
	}

	/**
	 * Order matters: onSelectedMallUpdated compares against the old model.currentMall before it is
	 * replaced, then the store query runs for the new mall.
	 */
	private fun updateView(mall: Mall) {
		updateToolbarStatus()
		onSelectedMallUpdated(mall)
		model.currentMall = mall
		requestStoreData()
	}

	private fun onSelectedMallUpdated(mall: Mall) {
		// Only a different mall id resets list and form; reselecting the same mall keeps the
		// keyword, phase and level.
		if (mall.id != model.currentMall?.id) {
			model.clearListData()
			model.clearSearchFormData(storeGroupId)
		}
		storeSearchAdapter.setViewRows(mall, model.searchFormItem, model.lastDisplayStoreList)
		storeSearchAdapter.notifyDataSetChanged()

		view!!.findViewById<ProgressBar>(R.id.searchResultProgressView).visibility = View.GONE
	}

	private fun setupRecyclerView(context: Context) {
		storeSearchAdapter = StoreSearchAdapter(context, searchFormController,
			onViewClickListener)
		view!!.findViewById<TopFadeEdgeRecyclerView>(R.id.searchResultRecyclerView).apply {
			adapter = storeSearchAdapter
			layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
		}
		view!!.findViewById<TopFadeEdgeRecyclerView>(R.id.searchResultRecyclerView).run {
			addItemDecoration(VerticalSpaceItemDecoration(0))
		}
	}

	private fun createViewEvents() {
		// Listen to store type selection and search form events.
		compositeDisposable += mallDataController.restaurantStoreTypeEvent()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe {
					// The store type stream is shared; the hashCode sent when navigating to type
					// selection marks which fragment instance asked, so only that one applies the
					// result.
					if (it.fragmentHash == hashCode()) {
						model.setSelectedTypeText(it.storeType)
						requestStoreData()
					}
				}

		compositeDisposable += searchFormController.startSearchEvent()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe {
					clearRecyclerView()
					requestStoreData()
				}

		compositeDisposable += searchFormController.keywordEvent()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe {
					// Only stores the keyword; it takes effect on the next startSearchEvent or
					// other reload.
					model.searchFormItem.keyword = it
				}

		compositeDisposable += searchFormController.typeEvent()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe {
					model.currentMall?.let {
						findNavController().navigate(RestaurantFragmentDirections.storeTypeSelectionAction(hashCode(),
								it, storeGroupId, R.string.typeRestaurantSearchHint))
					}
				}

		compositeDisposable += searchFormController.phaseEvent()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe {
					Timber.d("Phase clicked.")
					// With no fragment manager, for example when detached, no picker opens.
					fragmentManager?.let { theFragmentManager ->
						val dialog = MallLocationPickerDialog.newPhasePickerInstance(
								R.string.pickerPhaseLabel,
								model.searchFormItem.selectedPhaseIndex)
						dialog.setTargetFragment(this, PHASE_PICKER_REQUEST_CODE)
						dialog.show(theFragmentManager, null)
					}
				}

		compositeDisposable += searchFormController.levelEvent()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe {
					Timber.d("Level clicked.")
					fragmentManager?.let { theFragmentManager ->
						val dialog = MallLocationPickerDialog.newLevelPickerInstance(
								R.string.pickerLevelLabel,
								model.searchFormItem.selectedLevelIndex,
								model.selectedMallPhase)
						dialog.setTargetFragment(this, LEVEL_PICKER_REQUEST_CODE)
						dialog.show(theFragmentManager, null)
					}
				}
	}

	private fun updateSearchFormPhase(phaseIndex: Int) {
		Timber.d("updateSearchFormPhase for phaseIndex %s", phaseIndex)
		when {
			// A positive index is resolved against the fetched phase list; an index at or past the
			// list size, say 3 with three phases, changes nothing.
			phaseIndex > 0 -> {
				model.currentMall?.let {
					compositeDisposable += mallDataController.getMallPhaseList(it)
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(
									{ phaseList ->
										if (phaseIndex < phaseList.size) {
											if (phaseList[phaseIndex].id == model.selectedMallPhase?.id) {
												Timber.d("Same phase index >>> skip it.")
											}
											else {
												model.setSelectedPhase(phaseList[phaseIndex], phaseIndex)
												// A new phase resets the level to none, since the
												// level list depends on the phase.
												model.setSelectedLevel(null, 0)
												clearRecyclerView()
												requestStoreData()
											}
										}
									},
									{
										Timber.w(it)
									}
							)
				}
			}
			// Zero or negative index: stored index 2 and new 0 clears phase and level and reloads;
			// 0 again is skipped.
			phaseIndex != model.searchFormItem.selectedPhaseIndex -> {
				model.setSelectedPhase(null, phaseIndex)
				model.setSelectedLevel(null, 0)
				clearRecyclerView()
				requestStoreData()
			}
			else -> {
				Timber.d("Same phase index >>> skip it.")
			}
		}
	}

	private fun updateSearchFormLevel(levelIndex: Int) {
		// An unchanged level returns before any fetch or reload.
		if (levelIndex == model.searchFormItem.selectedLevelIndex) {
			Timber.d("Same level index >>> skip it.")
			return
		}
		Timber.d("updateSearchFormLevel for levelIndex %s", levelIndex)
		when {
			levelIndex > 0 -> {
				val theCurrentMall = model.currentMall
				// Captured before the async fetch so the level list matches the phase chosen when
				// the picker closed.
				val theCurrentSelectedMallPhase = model.selectedMallPhase
				theCurrentMall?.let {
					compositeDisposable += mallDataController.getMallLevelList(it, theCurrentSelectedMallPhase)
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(
									{ levelList ->
										if (levelIndex < levelList.size) {
											model.setSelectedLevel(levelList[levelIndex], levelIndex)
											clearRecyclerView()
											requestStoreData()
										}
									},
									{ Timber.w(it) }
							)
				}
			}
			else -> {
				// Index 0 or less means no level: clear it and reload unfiltered by level.
				model.setSelectedLevel(null, 0)
				clearRecyclerView()
				requestStoreData()
			}
		}
	}

	private fun clearRecyclerView() {
		model.clearListData()
		val theCurrentMall = model.currentMall
		// An empty store list keeps the form rows visible while old results disappear.
		storeSearchAdapter.setViewRows(theCurrentMall, model.searchFormItem, emptyList())
		storeSearchAdapter.notifyDataSetChanged()
	}

	private fun requestStoreData() {
		val theCurrentMall = model.currentMall
		if (theCurrentMall != null) {
			view?.findViewById<ProgressBar>(R.id.searchResultProgressView)?.apply { visibility = View.VISIBLE }
			// Disposing the previous query keeps a slow earlier response from overwriting newer
			// results.
			if (::storeDisposable.isInitialized) {
				storeDisposable.dispose()
			}
			storeDisposable = model.getStoreList(storeGroupId,
					theCurrentMall,
					model.searchFormItem.keyword,
					model.selectedStoreType,
					model.selectedMallPhase?.id,
					model.selectedMallLevel?.id)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(
							{
								Timber.d("requestStoreData received. %s", it.size)
								// Uses the mall captured at request time, not model.currentMall at
								// response time.
								storeSearchAdapter.setViewRows(theCurrentMall, model.searchFormItem, it)
								storeSearchAdapter.notifyDataSetChanged()
								view?.findViewById<ProgressBar>(R.id.searchResultProgressView)?.apply { visibility = View.GONE }
							},
							{
								Timber.w(it)
								view?.findViewById<ProgressBar>(R.id.searchResultProgressView)?.apply { visibility = View.GONE }
							}
					)
			// Also tracked by the composite so onDestroyView cancels a query still in flight.
			compositeDisposable += storeDisposable
		}
	}

	/**
	 * Hook for subclasses; the value feeds the initial form, form resets, store queries and type
	 * selection navigation.
	 */
	open fun getStoreGroupId(): Int {
		return 2
	}

	private val onViewClickListener = View.OnClickListener { onViewClicked(it) }

	private fun onViewClicked(view: View) {
		// Rows carry their Store in the view tag; clicks on views without one are ignored.
		if (view.tag !is Store) return
		val store = view.tag as Store
		when (view.id) {
			R.id.storeGiftIcon -> {
				Timber.d("gift clicked")
				// Two or more coupons open the coupon list, exactly one opens its detail, and a
				// null or empty list does nothing.
				if (store.couponList != null && store.couponList.size > 1) {
					val couponDetails = CouponDetails()
					store.couponList.forEach {
						couponDetails.add(it)
					}
					findNavController().navigate(RestaurantFragmentDirections.couponPureListAction(couponDetails))
				}
				else if (store.couponList != null && store.couponList.size == 1) {
					findNavController().navigate(RestaurantFragmentDirections.couponDetailAction().apply {
						this.couponDetail = store.couponList[0]
					})
				}
			}
			R.id.storeShareIcon -> {
				Timber.d("share clicked")
				context?.let {
					ShareUtility.storeShare(it, store, appDataController.appSettingShareMessage)
				}
			}
			R.id.storeLocationIcon -> {
				Timber.d("location clicked")
				findNavController().navigate(RestaurantFragmentDirections.wayFindingAction(store))
			}
			R.id.storeListItemClickArea -> {
				Timber.d("item clicked")
				findNavController().navigate(RestaurantFragmentDirections.storeDetailAction(store))
			}
		}
	}

}
