/*
 * Shows one store's details from the store passed in as a navigation argument. A store from the
 * local database fills the view from its own fields and nothing is fetched. Any other store fills
 * the view first and then requests its details, which replace those fields when they arrive. The
 * fetched result is cached in storeDetail, and the gift and share icons read it at click time,
 * falling back to store. Pending requests sit in compositeDisposable and are cleared with the
 * view, and a language change drops the cache.
 */
package com.belbera.malls.fragment.store

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belbera.malls.Constants
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.fragment.common.SubPageBaseFragment
import com.belbera.malls.fragment.restaurant.RestaurantFragmentDirections
import com.belbera.malls.model.CouponDetail
import com.belbera.malls.model.CouponDetails
import com.belbera.malls.model.Store
import com.belbera.malls.model.StoreDetail
import com.belbera.malls.tool.AppDataController
import com.belbera.malls.tool.extension.localizationName
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.util.ShareUtility
import com.belbera.malls.util.Utility
import com.belbera.malls.widget.common.FortuneMallTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Used to show store detail info
 */
class StoreDetailFragment : SubPageBaseFragment() {
    /**
     * Filled by the application component in onCreate, so it must not be read before then.
     */
    @Inject
    lateinit var appDataController: AppDataController

    @Inject
    lateinit var fortuneMallApiService: FortuneMallApiService

    private val args by navArgs<StoreDetailFragmentArgs>()

    /**
     * Assigned from the navigation arguments in onViewCreated, which is why the share handler
     * checks isInitialized.
     */
    lateinit var store: Store

    /**
     * Null until a detail request succeeds, and null again after a language update. As a fragment
     * field it outlives the view, so a recreated view reuses it instead of fetching again.
     */
    private var storeDetail: StoreDetail? = null

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortuneApplication.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the container's layout params are not applied to the root.
        return inflater.inflate(R.layout.fragment_store_detail, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        store = args.store
        // Local stores also get the mall address and mall name, which setInitialView leaves
        // untouched until the detail arrives.
        if (store.isFromLocalDatabase) {
            setLocalDataView(store)
        } else {
            setInitialView(store)
            requestStoreDetail(store)
        }


        // Handlers read storeDetail when clicked, not here, so they pick up a result that arrives
        // after setup.
        setupViewEvent()
    }

    override fun onDestroyView() {
        // The detail request updates the view, so it ends with it.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onLanguageUpdated() {
        super.onLanguageUpdated()
        // Clearing the cache makes the next requestStoreDetail fetch again.
        storeDetail = null
    }

    private fun setInitialView(store: Store) {
        context?.apply {
            setStoreImage(this, store.image, store.logo)
            setStoreName(store.name)
            setStoreType(store.type)
            setStoreInfo(store.location, store.phone, store.operationHour, store.isIncludeInWayFinding)
            setGiftButton(store.couponList)
        }
    }

    private fun setLocalDataView(store: Store) {
        context?.apply {
            setStoreImage(this, store.image, store.logo)
            setStoreName(store.name)
            setStoreType(store.type)
            setMallAddress(store.location)
            setMallName(store.mall?.localizationName, store.mallPhase?.localizationName)
            setStoreInfo(store.location, store.phone, store.operationHour, store.isIncludeInWayFinding)
            setGiftButton(store.couponList)
        }
    }

    private fun setupViewEvent() {
        requireView().findViewById<ImageView>(R.id.storeGiftIcon)?.setOnClickListener {
            // Fetched coupons take precedence over those carried by the navigation argument.
            val couponList = if (storeDetail != null) storeDetail!!.couponList else store.couponList
            // For example, three coupons open the list screen with all three, and one coupon opens
            // its detail directly. A null or empty list does nothing, which matches setGiftButton
            // hiding the icon.
            if (couponList != null && couponList.size > 1) {
                // Copied one by one into CouponDetails because the list action takes that type.
                val detailList = CouponDetails()
                for (coupon in couponList) {
                    detailList.add(coupon)
                }
                val action = RestaurantFragmentDirections.couponPureListAction(detailList)
                findNavController().navigate(action)
            } else if (couponList != null && couponList.size == 1) {
                val action = StoreDetailFragmentDirections.couponDetailAction()
                action.couponDetail = couponList[0]
                findNavController().navigate(action)
            }
        }

        requireView().findViewById<ImageView>(R.id.storeLocationIcon)?.setOnClickListener {
            // This icon is clickable only when setStoreInfo has made it visible.
            val action = StoreDetailFragmentDirections.wayFindingAction(store)
            findNavController().navigate(action)
        }

        requireView().findViewById<ImageView>(R.id.storeShareIcon)?.setOnClickListener {
            context?.also {
                // Shares the fetched detail when present, otherwise the argument store. If neither
                // is available the click is ignored.
                if (storeDetail != null) {
                    ShareUtility.storeShare(it, storeDetail!!, appDataController.appSettingShareMessage)
                } else if (this::store.isInitialized) {
                    ShareUtility.storeShare(it, store, appDataController.appSettingShareMessage)
                }
            }
        }
    }

    private fun setStoreImage(context: Context, image: String?, logo: String?) {

        requireView().findViewById<ImageView>(R.id.storeItemImageView)?.also {
            // On success the default placeholder image is cleared. Returning false lets Glide
            // still put the drawable on the target itself.
            Utility.glideSetImage(context, it, image, object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {

                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    view?.findViewById<ImageView>(R.id.storeItemDefaultImageView)?.also {
                        it.setImageBitmap(null)
                    }
                    return false
                }
            })
        }
        requireView().findViewById<ImageView>(R.id.storeIconImageView)?.also {
            Utility.glideSetImage(context, it, logo, object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {

                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    // Drops the background colour behind the logo once a logo has loaded. On
                    // failure the background stays.
                    it.setBackgroundColor(Color.TRANSPARENT)
                    return false
                }
            })

        }
    }

    private fun setStoreName(name: String?) {
        requireView().findViewById<FortuneMallTextView>(R.id.storeNameTextView)?.setText(name)
    }

    private fun setStoreType(type: String?) {
        requireView().findViewById<FortuneMallTextView>(R.id.storeTypeTextView)?.setText(type)
    }

    private fun setMallAddress(mallAddress: String?) {
        requireView().findViewById<FortuneMallTextView>(R.id.storeLocationTextView)?.setText(mallAddress)
    }

    private fun setMallName(mallName: String?, mallPhase: String?) {
        // Missing parts become empty before trimming, so mallName "A" with no phase gives "A", and
        // both null give an empty string.
        requireView().findViewById<FortuneMallTextView>(R.id.storeMallNameTextView)
            ?.setText("${mallName ?: ""} ${mallPhase ?: ""}".trim())
    }

    private fun setStoreInfo(location: String?, phone: String?, openHour: String?, isIncludeInWayFinding: Boolean) {
        // Every info row reuses the same child ids, so each lookup is scoped to its container to
        // reach the right row.
        val locationIcon = requireView().findViewById<View>(R.id.storeLocationContainer)?.findViewById<ImageView>(R.id.storeInfoIcon)
        val locationTextView = requireView().findViewById<View>(R.id.storeLocationContainer)?.findViewById<TextView>(R.id.storeInfoTextView)
        val phoneIcon = requireView().findViewById<View>(R.id.storePhoneContainer)?.findViewById<ImageView>(R.id.storeInfoIcon)
        val phoneTextView = requireView().findViewById<View>(R.id.storePhoneContainer)?.findViewById<TextView>(R.id.storeInfoTextView)
        val openHourIcon = requireView().findViewById<View>(R.id.storeOpenHourContainer)?.findViewById<ImageView>(R.id.storeInfoIcon)
        val openHourTextView = requireView().findViewById<View>(R.id.storeOpenHourContainer)?.findViewById<TextView>(R.id.storeInfoTextView)

        locationIcon?.setImageResource(R.drawable.small_icon_location)
        phoneIcon?.setImageResource(R.drawable.small_icon_phone)
        openHourIcon?.setImageResource(R.drawable.small_icon_clock)

        locationTextView?.setText(location)
        phoneTextView?.setText(phone)
        openHourTextView?.setText(openHour)

        // With no current display mall, the location icon keeps whatever visibility it already
        // had. Otherwise it is visible only when the mall's flag equals the constant and the store
        // is included in way finding.
        mallSelectionController.currentDisplayMall?.also {
            if (it.isSupportWayFinding != null && it.isSupportWayFinding == Constants.MALL_IS_SUPPORT_WAY_FINDING && isIncludeInWayFinding) {
                requireView().findViewById<ImageView>(R.id.storeLocationIcon)?.also {
                    it.visibility = View.VISIBLE
                }
            } else {
                requireView().findViewById<ImageView>(R.id.storeLocationIcon)?.also {
                    it.visibility = View.GONE
                }
            }
        }

        phoneTextView?.also {
            // Runs after the phone text is set, because Linkify scans the text already present.
            Linkify.addLinks(it, Linkify.PHONE_NUMBERS)
            it.linksClickable = true
        }
    }

    private fun setGiftButton(couponList: List<CouponDetail?>?) {
        // Visible when the list has at least one entry, gone when it is null or empty.
        if (couponList != null && !couponList.isEmpty()) {
            // The non-null View type means a missing id throws here instead of being skipped.
            val view: View = requireView().findViewById(R.id.storeGiftIcon)
            view.visibility = View.VISIBLE
        } else {
            val view: View = requireView().findViewById(R.id.storeGiftIcon)
            view.visibility = View.GONE
        }
    }

    private fun requestStoreDetail(store: Store) {
        // A cached detail is applied immediately without a new request.
        if (storeDetail != null) {
            updateStoreDetail(store, storeDetail!!)
        } else {
            // Fetches on the io scheduler and delivers on the main thread. doOnSuccess caches the
            // result before the subscriber updates the view.
            val disposable = fortuneMallApiService.fetchStoreDetail(store)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { storeDetail = it }
                .subscribe({
                    updateStoreDetail(store, it)
                }, {
                    // Failures are only logged, so the view keeps the fields from setInitialView.
                    Timber.w(it)
                })
            // Tracked here so onDestroyView cancels it before the view it updates is gone.
            compositeDisposable += disposable
        }
    }

    private fun updateStoreDetail(store: Store, storeDetail: StoreDetail) {
        context?.apply {
            setStoreImage(this, storeDetail.image, storeDetail.logo)
            setStoreName(storeDetail.name)
            setStoreType(storeDetail.type)
            setMallAddress(storeDetail.locationText)
            setMallName(storeDetail.mallName, storeDetail.mallPhaseName)
            // The way-finding flag still comes from the argument store, since it is not taken from
            // the detail.
            setStoreInfo(storeDetail.locationText, storeDetail.phone, storeDetail.operationHour, store.isIncludeInWayFinding)
            setGiftButton(storeDetail.couponList)
        }
    }

    /**
     * Shows the toolbar back button on this sub page.
     */
    override fun isShowToolbarBackBtn(): Boolean {
        return true
    }

    /**
     * Shows the toolbar mall button on this sub page.
     */
    override fun isShowToolbarMallBtn(): Boolean {
        return true
    }
}
