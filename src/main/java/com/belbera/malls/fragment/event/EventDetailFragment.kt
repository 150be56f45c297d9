/*
 * Shows one event's detail screen. It first fills the views from the FortuneActivity passed as a
 * navigation argument, then fetches the fuller FortuneActivityDetail on an IO thread and redraws
 * the image, name, calendar button and dates from it on the main thread. The fetched detail is
 * cached in a field, so a view rebuilt while the fragment lives reuses it instead of fetching
 * again, and a language update clears that cache. onResume leaves the screen if the locale differs
 * from the one captured in onCreate. The calendar entry prefers detail values and falls back to
 * the argument's values field by field.
 */
package com.belbera.malls.fragment.event

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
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
import com.belbera.malls.model.FortuneActivity
import com.belbera.malls.model.FortuneActivityDetail
import com.belbera.malls.tool.AppDataController
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.util.ShareUtility
import com.belbera.malls.util.Utility
import com.belbera.malls.widget.common.FortuneMallTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class EventDetailFragment : SubPageBaseFragment(), PagePushActionInterface {

    @Inject lateinit var fortuneMallApiService: FortuneMallApiService
    @Inject lateinit var appDataController: AppDataController

    /**
     * Copy of the navigation argument, set in onViewCreated and used by requestAddDateToCalendar
     * when no detail has been fetched.
     */
    private var fortuneActivity: FortuneActivity? = null
    /**
     * Cached detail response. It is null until the first fetch succeeds or after
     * onLanguageUpdated, and requestEventDetail skips the network call while it is non-null.
     */
    private var fortuneActivityDetail: FortuneActivityDetail? = null

    /**
     * Locale captured once in onCreate and compared against the current one in onResume.
     */
    private var currentLocale: Locale? = null

    private val args: EventDetailFragmentArgs by navArgs()
    /**
     * Holds the detail request. It is cleared rather than disposed in onDestroyView, so a later
     * view of the same fragment can still add new subscriptions to it.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs here, before onViewCreated touches fortuneMallApiService or
        // appDataController.
        FortuneApplication.component.inject(this)

        currentLocale = localizationController.currentLocale
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null parent, the root's layout params from the XML are not applied against the
        // container.
        return inflater.inflate(R.layout.fragment_event_detail, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fortuneActivity = args.fortuneActivity

        // When the argument is null, nothing is filled, fetched or wired.
        fortuneActivity?.apply {
            // The argument values are drawn first so the screen is populated before the detail
            // arrives; requestEventDetail may then redraw at once from the cache.
            setInitialView(this)

            requestEventDetail(this)

            setupViewEvent(this)
        }
    }

    override fun onResume() {
        super.onResume()

        // Check whether the selected locale changed.
        // Set back to previous view if change the language.
        if (currentLocale != localizationController.currentLocale) {
            // Any locale change since onCreate pops this screen, so stale-language content is not
            // shown.
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        // The detail request updates the view, so it ends with it.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onLanguageUpdated() {
        super.onLanguageUpdated()

        Timber.d("onLanguageUpdated")

        // Dropping the cache makes the next requestEventDetail fetch again in the new language.
        fortuneActivityDetail = null
    }

    private fun setInitialView(fortuneActivity: FortuneActivity) {

        context?.let {
            setEventImage(it, fortuneActivity.poster, fortuneActivity.posterUncompressed)

            setEventName(fortuneActivity.name)

            setEventCalendar(fortuneActivity.icsFile)

            setEventInfo(fortuneActivity.startDate, fortuneActivity.endDate)

            setEventUrlButton(fortuneActivity.urlText, fortuneActivity.url)
        }
    }

    private fun setupViewEvent(fortuneActivity: FortuneActivity) {

        requireView().findViewById<ImageView>(R.id.eventShareBtn)?.apply {
            this.setOnClickListener {
                // The context is resolved at click time, so a click while detached does nothing.
                this@EventDetailFragment.context?.let { context ->
                    ShareUtility.fortuneActivityShare(context, fortuneActivity, appDataController.appSettingShareMessage)
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.eventCalendarBtn)?.apply {
            this.setOnClickListener {

                requestAddDateToCalendar()
            }
        }
    }

    private fun setEventImage(context: Context, poster: String?, posterUncompressed: String?) {

        val posterItemImageView = requireView().findViewById<ImageView>(R.id.eventItemImageView)

        // A null or empty poster clears the open button's listener, which also removes one set by
        // an earlier call, and leaves the background view visible.
        if (poster == null || poster.isNotEmpty() == false || posterItemImageView == null) {

            requireView().findViewById<ImageView>(R.id.eventOpenBtn)?.setOnClickListener(null)
            return
        }

        Utility.glideSetImageNoScale(context, posterItemImageView, poster, object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {

                // Returning false lets Glide continue its default handling of the target.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {

                // Uses the nullable view because the callback can arrive after the view is gone.
                view?.findViewById<View>(R.id.eventItemImageBackgroundView)?.apply {
                    this.visibility = View.GONE
                }

                return false
            }
        })

        requireView().findViewById<ImageView>(R.id.eventOpenBtn)?.apply {
            this.setOnClickListener {

                // A null uncompressed poster navigates with an empty string.
                EventDetailFragmentDirections.eventPosterWebViewAction(posterUncompressed ?: "").apply {

                    findNavController().navigate(this)
                }
            }
        }
    }

    private fun setEventName(name: String?) {
        requireView().findViewById<FortuneMallTextView>(R.id.eventNameTextView)?.apply {
            this.text = name
        }
    }

    private fun setEventCalendar(icsFile: Int?) {

        // Only an icsFile of exactly 1 shows the button; null, 0 or any other value hides it.
        icsFile?.takeIf { it == 1 }?.let {

            requireView().findViewById<ImageView>(R.id.eventCalendarBtn)?.apply {
                this.visibility = View.VISIBLE
            }
        } ?: run {

            requireView().findViewById<ImageView>(R.id.eventCalendarBtn)?.apply {
                this.visibility = View.GONE
            }
        }
    }

    private fun setEventInfo(startDate: String?, endDate: String?) {

        // The icon and text are looked up inside the period container, which reuses the storeInfo
        // ids.
        val infoIconImageView = requireView().findViewById<View>(R.id.eventPeriodContainer)?.findViewById<ImageView>(R.id.storeInfoIcon)
        val infoTextView = requireView().findViewById<View>(R.id.eventPeriodContainer)?.findViewById<TextView>(R.id.storeInfoTextView)

        context?.apply {
            val color = ContextCompat.getColor(this, R.color.fortune_activity_detail_text)

            infoIconImageView?.setColorFilter(color)
            infoTextView?.setTextColor(color)
        }

        infoIconImageView?.setImageResource(R.drawable.small_icon_clock)

        infoTextView?.apply {
            // For a start of S and an end of E this shows "S - E"; a null date is printed by
            // String.format as the word null.
            this.text = String.format("%s - %s", startDate, endDate)
        }
    }

    private fun setEventUrlButton(urlText: String?, url: String?) {

        // A null or empty urlText leaves the button as inflated. updateEventDetail never calls
        // this, so the button comes only from the argument.
        urlText?.apply {
            if (this.isNotEmpty()) {
                requireView().findViewById<FortuneMallTextView>(R.id.urlButton)?.apply {
                    this.text = urlText
                }

                requireView().findViewById<FortuneMallTextView>(R.id.urlButton)?.apply {
                    this.visibility = View.VISIBLE
                }

                requireView().findViewById<FortuneMallTextView>(R.id.urlButton)?.apply {
                    this.setOnClickListener {
                        // A null url navigates to the poster web view with an empty string.
                        EventDetailFragmentDirections.eventPosterWebViewAction(url ?: "").apply {

                            findNavController().navigate(this)
                        }
                    }
                }
            }
        }
    }

    private fun requestEventDetail(fortuneActivity: FortuneActivity) {

        fortuneActivityDetail?.let {

            // Reached when the view is rebuilt within the same fragment instance, so no request is
            // made.
            updateEventDetail(it)
        } ?: run {

            // doOnSuccess stores the detail before the subscriber redraws. Errors are only logged,
            // leaving the argument's values on screen.
            compositeDisposable += fortuneMallApiService.fetchActivityDetail(fortuneActivity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { event ->

                        fortuneActivityDetail = event
                    }
                    .subscribe({ event ->
                        updateEventDetail(event)
                    }, { throwable ->
                        Timber.w(throwable)
                    })
        }
    }

    private fun updateEventDetail(fortuneActivityDetail: FortuneActivityDetail) {

        // The detail redraw covers everything except the URL button.
        context?.apply {
            setEventImage(this, fortuneActivityDetail.poster, fortuneActivityDetail.posterUncompressed)

            setEventName(fortuneActivityDetail.name)

            setEventCalendar(fortuneActivityDetail.icsFile)

            setEventInfo(fortuneActivityDetail.startDate, fortuneActivityDetail.endDate)
        }
    }

    private fun requestAddDateToCalendar() {

        // Runs only while attached to an activity.
        activity?.apply {
            val fortuneActivityDetail = fortuneActivityDetail
            val fortuneActivity = fortuneActivity
            // Each field falls back separately: detail value, then argument value. The name ends
            // as an empty string if both are null, while the dates may stay null.
            val name = fortuneActivityDetail?.name ?: fortuneActivity?.name ?: ""
            val startDate = fortuneActivityDetail?.startDate ?: fortuneActivity?.startDate
            val endDate = fortuneActivityDetail?.endDate ?: fortuneActivity?.endDate

            Utility.addDateToUserCalendar(this, name, startDate, endDate)
        }
    }

    /**
     * Both toolbar methods return true, so this screen shows the back button and the mall button.
     */
    override fun isShowToolbarBackBtn(): Boolean {

        return true
    }

    override fun isShowToolbarMallBtn(): Boolean {

        return true
    }
}
