/*
 * Shows a coupon's detail page from a Coupon or CouponDetail passed as navigation arguments. It
 * fills the views at once from whichever argument is present, then fetches a fresh CouponDetail by
 * id and fills the same views again. The two setupData overloads write the same image, name,
 * store, location, phone and expiry rows, but only the CouponDetail one also writes the
 * description and terms. Injection in onCreate has to run before onViewCreated uses the API
 * service. The fetch subscription is kept in a CompositeDisposable that is disposed in onDestroy.
 */
package com.belbera.malls.fragment.coupon

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.fragment.common.SubPageBaseFragment
import com.belbera.malls.fragment.home.PagePushActionInterface
import com.belbera.malls.model.Coupon
import com.belbera.malls.model.CouponDetail
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.util.Utility
import com.belbera.malls.widget.common.FortuneMallTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class CouponDetailFragment : SubPageBaseFragment(), PagePushActionInterface {
    // args
    private val args: CouponDetailFragmentArgs by navArgs()
    /**
     * Both fields are set from the arguments in onViewCreated; the fetched CouponDetail is passed
     * straight to setupData and not stored here.
     */
    private var coupon: Coupon? = null
    private var couponDetail: CouponDetail? = null

    /**
     * Filled by FortuneApplication.component.inject(this) in onCreate; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var fortuneMallApiService: FortuneMallApiService

    private var currentLocale: Locale? = null
    /**
     * Created once per fragment instance; after dispose() in onDestroy, RxJava disposes anything
     * added to it at once.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before onViewCreated, which calls requestCouponDetail and so reads
        // fortuneMallApiService.
        FortuneApplication.component.inject(this)

        currentLocale = localizationController.currentLocale
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_coupon_detail, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        coupon = args.coupon
        couponDetail = args.couponDetail
        // Content is filled only while the fragment has a context; when it has none, nothing is
        // shown and nothing is fetched.
        context?.also {
            // If we have coupon detail already, we directly show content.
            if (couponDetail != null) {
                // The detail argument wins over the coupon argument when both are set, because it
                // holds the description and terms too.
                val currCouponDetail = couponDetail!!
                setupData(it, currCouponDetail)

                // The detail argument must carry a non-null id here, or the !! throws a
                // NullPointerException.
                val couponId = currCouponDetail.id!!
                requestCouponDetail(couponId)

            } else if (coupon != null) {
                val currCoupon = coupon!!
                setupData(it, currCoupon)

                // A coupon without an id gets no fetch, so the page keeps only the fields a Coupon
                // has.
                currCoupon.id?.also { couponId ->
                    requestCouponDetail(couponId)
                }
            }
        }
    }

    override fun onLanguageUpdated() {
        super.onLanguageUpdated()

        // Drops the held detail when the language changes; this method does not refill any view.
        couponDetail = null
    }

    override fun onDestroy() {
        // Disposing here stops a pending fetch from calling back into a destroyed fragment.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Runs one fetch per call, shows the spinner while it runs and hides it on success or error. A
     * success overwrites what the arguments showed.
     */
    private fun requestCouponDetail(couponId: Int) {
        // doOnSubscribe sits below subscribeOn, so the spinner is shown on the subscribing
        // (main) thread before the io-scheduled API call starts.
        val d = fortuneMallApiService.fetchCouponDetail(couponId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { requireView().findViewById<ProgressBar>(R.id.couponDetailProgressBar)?.visibility = View.VISIBLE }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ couponDetail: CouponDetail ->
                context?.also {
                    // Reuses the CouponDetail overload, so every view written from the arguments
                    // is written again with server values.
                    setupData(it, couponDetail)
                    requireView().findViewById<ProgressBar>(R.id.couponDetailProgressBar)?.visibility = View.GONE
                }
            }, { tr: Throwable? ->
                Timber.w(tr)
                // Uses view? instead of requireView(), so an error that arrives with no view only
                // logs and does not throw.
                view?.findViewById<ProgressBar>(R.id.couponDetailProgressBar)?.visibility = View.GONE
            })

        // The plusAssign extension adds the subscription to the composite so onDestroy can cancel
        // it.
        compositeDisposable += d
    }

    /**
     * Fills only the fields a Coupon has; the description and terms views keep their layout text
     * until a CouponDetail arrives.
     */
    private fun setupData(context: Context, currCoupon: Coupon) {
        // Set coupon image
        setCouponImage(currCoupon.image)

        // Set price
        requireView().findViewById<FortuneMallTextView>(R.id.couponPriceTextView)?.also { priceView ->
            priceView.text = currCoupon.name
        }

        //
        // Set store info
        //
        if (!currCoupon.storeName.isNullOrEmpty()) {
            // The store name view is made visible only for a non-empty name and is never hidden
            // here, so a later empty name leaves the earlier one shown.
            requireView().findViewById<FortuneMallTextView>(R.id.storeNameTextView)?.also { storeNameView ->
                storeNameView.text = currCoupon.storeName
            }
            requireView().findViewById<FortuneMallTextView>(R.id.storeNameTextView)?.also { storeNameView ->
                storeNameView.visibility = View.VISIBLE
            }
        }
        // The location, phone and expiry rows reuse the child ids storeInfoIcon and
        // storeInfoTextView, so each lookup is done inside its own container to pick the right
        // row.
        requireView().findViewById<View>(R.id.storeLocationContainer)?.also { storeLocationContainer ->
            val iconView = storeLocationContainer.findViewById<ImageView>(R.id.storeInfoIcon)
            val locationTextView = storeLocationContainer.findViewById<TextView>(R.id.storeInfoTextView)

            iconView?.setImageResource(R.drawable.small_icon_location)
            // A null storeLocation goes to setText as null, which a TextView shows as empty text.
            locationTextView?.text = currCoupon.storeLocation

        }
        requireView().findViewById<View>(R.id.storePhoneContainer)?.also { storeLocationContainer ->
            val iconView = storeLocationContainer.findViewById<ImageView>(R.id.storeInfoIcon)
            val phoneTextView = storeLocationContainer.findViewById<TextView>(R.id.storeInfoTextView)
            iconView?.setImageResource(R.drawable.small_icon_phone)
            phoneTextView?.text = currCoupon.phone
        }

        requireView().findViewById<View>(R.id.couponExpireContainer)?.also { expireDateContainer ->
            val iconView = expireDateContainer.findViewById<ImageView>(R.id.storeInfoIcon)
            val expireDateTextView = expireDateContainer.findViewById<TextView>(R.id.storeInfoTextView)

            // The same color tints the clock icon and colors the text, so both change if the
            // resource changes.
            val expireTextColor: Int = ContextCompat.getColor(context, R.color.coupon_detail_expire_info)
            iconView?.setColorFilter(expireTextColor)
            expireDateTextView?.setTextColor(expireTextColor)

            iconView?.setImageResource(R.drawable.small_icon_clock)
            // The end date is appended as it is, with no formatting, after the localized label; a
            // null endDate becomes the text "null" through Kotlin's String.plus.
            val s = context.getString(R.string.couponExpireDateLabel) + currCoupon.endDate
            expireDateTextView?.text = s
        }

    }

    /**
     * Writes the same rows as the Coupon overload, in the same order, plus the description and
     * terms.
     */
    private fun setupData(context: Context, currCouponDetail: CouponDetail) {
        // Set coupon image
        setCouponImage(currCouponDetail.image)

        // Set price
        requireView().findViewById<FortuneMallTextView>(R.id.couponPriceTextView)?.also { priceView ->
            priceView.text = currCouponDetail.name
        }
        // Set info
        requireView().findViewById<FortuneMallTextView>(R.id.couponDescTextView)?.also { priceView ->
            priceView.text = currCouponDetail.detail
        }
        //
        // Set store info
        //
        if (!currCouponDetail.storeName.isNullOrEmpty()) {
            // The same rule as the Coupon overload: shown for a non-empty name, never hidden again
            // here.
            requireView().findViewById<FortuneMallTextView>(R.id.storeNameTextView)?.also { storeNameView ->
                storeNameView.text = currCouponDetail.storeName
            }
            requireView().findViewById<FortuneMallTextView>(R.id.storeNameTextView)?.also { storeNameView ->
                storeNameView.visibility = View.VISIBLE
            }
        }
        requireView().findViewById<View>(R.id.storeLocationContainer)?.also { storeLocationContainer ->
            val iconView = storeLocationContainer.findViewById<ImageView>(R.id.storeInfoIcon)
            val locationTextView = storeLocationContainer.findViewById<TextView>(R.id.storeInfoTextView)

            iconView?.setImageResource(R.drawable.small_icon_location)
            locationTextView?.text = currCouponDetail.storeLocation

        }

        // The lambda is named storeLocationContainer, but it holds the phone row's container.
        requireView().findViewById<View>(R.id.storePhoneContainer)?.also { storeLocationContainer ->
            val iconView = storeLocationContainer.findViewById<ImageView>(R.id.storeInfoIcon)
            val phoneTextView = storeLocationContainer.findViewById<TextView>(R.id.storeInfoTextView)
            iconView?.setImageResource(R.drawable.small_icon_phone)
            phoneTextView?.text = currCouponDetail.phone
        }

        //
        // Set coupon info
        //
        requireView().findViewById<View>(R.id.couponExpireContainer)?.also { expireDateContainer ->
            val iconView = expireDateContainer.findViewById<ImageView>(R.id.storeInfoIcon)
            val expireDateTextView = expireDateContainer.findViewById<TextView>(R.id.storeInfoTextView)

            // The icon tint and the text color come from one color resource, as in the Coupon
            // overload.
            val expireTextColor: Int = ContextCompat.getColor(context, R.color.coupon_detail_expire_info)
            iconView?.setColorFilter(expireTextColor)
            expireDateTextView?.setTextColor(expireTextColor)

            iconView?.setImageResource(R.drawable.small_icon_clock)
            val s = context.getString(R.string.couponExpireDateLabel) + currCouponDetail.endDate
            expireDateTextView?.text = s

        }

        // Only this overload writes the terms, so they appear once a CouponDetail has been shown.
        requireView().findViewById<FortuneMallTextView>(R.id.couponTermsTextView)?.also { terms ->
            terms.text = currCouponDetail.terms
        }
    }

    /**
     * Loads the image through Utility.glideSetImageNoScale. Both listener methods return false, so
     * Glide still handles the target itself on failure and on success. The background view is
     * hidden only on success, so it stays visible when loading fails.
     */
    private fun setCouponImage(imageUrl: String?) {
        Utility.glideSetImageNoScale(
            context,
            requireView().findViewById(R.id.couponItemImageView),
            imageUrl,
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any, target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // view? guards against a load that finishes after the fragment's view is gone.
                    view?.findViewById<View>(R.id.couponItemImageBackgroundView)?.also { background ->
                        background.visibility = View.GONE
                    }
                    return false
                }
            })
    }

    /**
     * Both toolbar overrides return a constant true, so this page always asks for the back and
     * mall buttons.
     */
    override fun isShowToolbarBackBtn(): Boolean {
        return true
    }

    override fun isShowToolbarMallBtn(): Boolean {
        return true
    }
}
