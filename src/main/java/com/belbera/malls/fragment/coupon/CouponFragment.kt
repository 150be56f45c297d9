/*
 * Runs a coupon search screen for the displayed mall, with a search form and result rows in one
 * RecyclerView, backed by CouponViewModel. Search-form events, the user's mall picks from
 * MallDataController and mall-selection changes all end in requestCouponData, which blanks the
 * rows, shows the spinner and then shows the new list. View-bound subscriptions live in
 * compositeDisposable, rebuilt in each onViewCreated. The mall-change subscription lives in
 * longAliveCompositeDisposable until onDestroy.
 */
package com.belbera.malls.fragment.coupon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.adapter.CouponSearchAdapter
import com.belbera.malls.fragment.common.MallTitleFragment
import com.belbera.malls.model.Coupon
import com.belbera.malls.model.Mall
import com.belbera.malls.model.Malls
import com.belbera.malls.model.SearchFormItem
import com.belbera.malls.tool.MallDataController
import com.belbera.malls.tool.SearchFormController
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.widget.TopFadeEdgeRecyclerView
import com.belbera.malls.widget.recyclerview.VerticalSpaceItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class CouponFragment : MallTitleFragment() {

  /**
   * Rebuilt in each onViewCreated because a disposed CompositeDisposable disposes anything added
   * to it afterwards. It is disposed in onDestroyView.
   */
  private lateinit var compositeDisposable: CompositeDisposable
  /**
   * Outlives view recreation and holds only the mall-selection subscription.
   */
  private val longAliveCompositeDisposable = CompositeDisposable()
  private val searchFormController = SearchFormController()

  private lateinit var couponSearchAdapter: CouponSearchAdapter

  private lateinit var model: CouponViewModel

  /**
   * Holds the latest coupon request. requestCouponData disposes the previous one before replacing
   * it, so a late response cannot overwrite newer rows.
   */
  private lateinit var couponDisposable: Disposable

  @Inject
  lateinit var mallDataController: MallDataController

  override fun isShowToolbarHomeBtn(): Boolean {
    return true
  }

  override fun isShowToolbarMallBtn(): Boolean {
    return true
  }

  override fun isShowToolbarMenuBtn(): Boolean {
    return true
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    FortuneApplication.component.inject(this)
    // Scoped to this fragment, so the search state and cached lists survive configuration changes.
    model = ViewModelProviders.of(this)[CouponViewModel::class.java]
    model.createInitialSearchFormItem()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_restaurant, null)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    compositeDisposable = CompositeDisposable()
    // With no context, nothing is set up, and couponSearchAdapter stays uninitialized.
    context?.let {
      setupRecyclerView(it)
      setupToolbar()
      createViewEvents()
    }
    // The subscription is made once per fragment instance.
    if (longAliveCompositeDisposable.size() == 0) {
      setupMallSelectionUpdateEvent()
    }
  }

  override fun onDestroyView() {
    compositeDisposable.dispose()
    super.onDestroyView()
  }

  override fun onDestroy() {
    longAliveCompositeDisposable.dispose()
    super.onDestroy()
  }

  override fun onLanguageUpdated() {
    // Only cached lists are cleared. No new request is made here.
    model.clearListData()
  }

  private fun setupToolbar() {
    // If no mall is displayed yet, nothing loads until the mall update event fires.
    val selectedMall = mallSelectionController.currentDisplayMall
    if (selectedMall != null) {
      updateView(selectedMall)
    }
  }

  private fun setupMallSelectionUpdateEvent() {
    val selectedMallUpdateEvent: Disposable = mallSelectionController.selectedMallUpdateEvent
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { mall: Mall ->
          Timber.d("On selected mall")
          // Drops the user's earlier mall picks before the new mall is applied.
          model.mallDataController.clearCouponUserSelectedMallList()
          clearRecyclerView()
          updateView(mall)
        }
    longAliveCompositeDisposable.plusAssign(selectedMallUpdateEvent)
  }

  /**
   * onSelectedMallUpdated compares against the old model.currentMall, so it must run before the
   * assignment below.
   */
  private fun updateView(mall: Mall) {
    updateToolbarStatus()
    onSelectedMallUpdated(mall)
    model.currentMall = mall
    requestCouponData()
  }

  private fun onSelectedMallUpdated(mall: Mall) {
    // Example: current id 5 and new id 7 clears the form and lists and makes [mall 7] the
    // selection. Same id 5 re-renders the previous form and last results unchanged.
    if (mall.id != model.currentMall?.id) {
      model.clearListData()
      model.clearSearchFormData()
      model.setSelectedMallList(listOf(mall))
      model.currentMall = mall
    }
    val searchFormItem: SearchFormItem = model.searchFormItem
    val dataList = model.getLastDisplayCouponList()
    couponSearchAdapter.setViewRows(searchFormItem, dataList, model.mallListSize)
    couponSearchAdapter.notifyDataSetChanged()
    // Hidden here, but the requestCouponData call that follows in updateView shows it again.
    view?.findViewById<ProgressBar>(R.id.searchResultProgressView)?.visibility = View.GONE
  }

  private fun setupRecyclerView(context: Context) {
    couponSearchAdapter = CouponSearchAdapter(context, searchFormController, onViewClickListener)
    requireView().findViewById<TopFadeEdgeRecyclerView>(R.id.searchResultRecyclerView)?.adapter = couponSearchAdapter
    requireView().findViewById<TopFadeEdgeRecyclerView>(R.id.searchResultRecyclerView)?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    // Zero spacing means rows sit with no gap.
    val spacing = 0
    val itemDecoration = VerticalSpaceItemDecoration(spacing)
    requireView().findViewById<TopFadeEdgeRecyclerView>(R.id.searchResultRecyclerView)?.addItemDecoration(itemDecoration)
  }

  private fun createViewEvents() {
    var disposable = searchFormController.startSearchEvent()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          clearRecyclerView()
          requestCouponData()
        }
    compositeDisposable.plusAssign(disposable)
    disposable = searchFormController.keywordEvent()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { keyword ->
          model.searchFormItem.keyword = keyword
        }
    compositeDisposable.plusAssign(disposable)
    disposable = searchFormController.typeEvent()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          // Opens mall selection only when a current mall exists. It passes a copy of the user's
          // picks in a Malls container as the navigation argument.
          model.currentMall?.run {
            Timber.d("Mall clicked")
            // Navigate to mall selection page
            val malls = Malls()
            model.userSelectedMallList?.run {
              for (m in this) {
                malls.add(m)
              }
            }
            val action: CouponFragmentDirections.CouponMallSelectionAction =
                CouponFragmentDirections.couponMallSelectionAction()
            action.malls = malls
            findNavController().navigate(action)
          }
        }
    compositeDisposable.plusAssign(disposable)

    disposable = mallDataController
        .couponUserSelectedMallListEvent()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { mallList: List<Mall> ->
          // Check if previous list is same
          if (mallList != model.userSelectedMallList) {
            // Uses List equality, so the same malls in the same order keep cached data. A new
            // request is still made either way.
            model.clearListData()
          }
          model.setSelectedMallList(mallList)
          requestCouponData()
        }
    compositeDisposable.plusAssign(disposable)
  }

  private fun clearRecyclerView() {
    // Drops the model's cached results, then renders the form with no result rows.
    model.clearListData()
    val searchFormItem: SearchFormItem = model.searchFormItem
    couponSearchAdapter.setViewRows(searchFormItem, emptyList(), model.mallListSize)
    couponSearchAdapter.notifyDataSetChanged()
  }

  private fun requestCouponData() {
    // Rows are emptied and the spinner is shown until the response arrives. Errors are logged
    // and the spinner is hidden.
    view?.findViewById<ProgressBar>(R.id.searchResultProgressView)?.visibility = View.VISIBLE

    val searchFormItem: SearchFormItem = model.searchFormItem
    couponSearchAdapter.setViewRows(searchFormItem, emptyList(), model.mallListSize)
    couponSearchAdapter.notifyDataSetChanged()

    // Nothing to cancel on the first call, and touching an uninitialized lateinit would throw.
    if (this::couponDisposable.isInitialized) {
      couponDisposable.dispose()
    }

    couponDisposable = model.getCouponList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { list ->
              Timber.d("requestCouponData received. %s", list.size)
              // Reads model.searchFormItem at response time, so keyword edits made while loading
              // are reflected.
              couponSearchAdapter.setViewRows(model.searchFormItem, list, model.mallListSize)
              couponSearchAdapter.notifyDataSetChanged()
              requireView().findViewById<ProgressBar>(R.id.searchResultProgressView)?.visibility = View.GONE
            },
            {
              Timber.w(it)
              view?.findViewById<ProgressBar>(R.id.searchResultProgressView)?.visibility = View.GONE
            }
        )
    // Also held by compositeDisposable, so destroying the view cancels an in-flight request.
    compositeDisposable.plusAssign(couponDisposable)
  }

  private fun onViewClicked(view: View) {
    // Only rows whose tag holds a Coupon open the detail page. Other clicks are ignored.
    if (view.tag is Coupon) {
      val coupon = view.tag as Coupon
      val action = CouponFragmentDirections.couponDetailAction()
      action.coupon = coupon
      findNavController().navigate(action)
    }
  }

  /**
   * Created with the fragment, so it exists before setupRecyclerView hands it to the adapter.
   */
  private val onViewClickListener = object : View.OnClickListener {
    override fun onClick(view: View) {
      onViewClicked(view)
    }
  }
}
