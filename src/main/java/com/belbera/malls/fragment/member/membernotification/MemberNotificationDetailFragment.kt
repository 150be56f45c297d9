/*
 * Shows one member notification passed as a navigation argument. When the notification allows
 * re-upload, it offers a button that loads the linked point registration item. The loaded item,
 * the notification message and a reset flag are written to an activity-scoped point registration
 * view model, and then the bottom tab is switched to point registration. onCreate performs
 * injection and obtains that shared view model, which the button handler needs. Requests run on
 * the IO scheduler, results arrive on the main thread, and subscriptions are cleared when the view
 * is destroyed.
 */
package com.belbera.malls.fragment.member.membernotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationSharedViewModel
import com.belbera.malls.model.News
import com.belbera.malls.model.PointRegisteredApi
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.widget.common.FortuneMallButton
import com.belbera.malls.widget.common.FortuneMallTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class MemberNotificationDetailFragment : BaseFragment() {

    @Inject lateinit var apiService: FortuneMallApiService

    private lateinit var pointRegistrationSharedViewModel: PointRegistrationSharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortuneApplication.component.inject(this)
        // Scoping to the activity rather than this fragment means any fragment that requests this
        // class from the same activity gets this instance, so the values written here outlive the
        // tab switch.
        pointRegistrationSharedViewModel = ViewModelProviders.of(requireActivity()).get(PointRegistrationSharedViewModel::class.java)
    }

    override fun isShowToolbarBackBtn() = true

    private val args: MemberNotificationDetailFragmentArgs by navArgs()

    private val compositeDisposable = CompositeDisposable()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_member_notification_detail, null)

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the container usable, so subscriptions added after a later
        // onCreateView still work.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun setupView() {
        // Without a notification argument, no text is filled in and the re-upload button keeps its
        // layout visibility.
        val news = args.news?: return

        requireView().findViewById<FortuneMallTextView>(R.id.messageDetailDateTextView)?.text = news.sendDate
        requireView().findViewById<FortuneMallTextView>(R.id.messageDetailContentTextView)?.text = news.message
        requireView().findViewById<FortuneMallTextView>(R.id.messageDetailTitleTextView)?.text = news.title

        // The flag is nullable, and null is treated like false.
        if (news.isCanReupload == true) {
            requireView().findViewById<FortuneMallButton>(R.id.pointRegisterReuploadBtn)?.visibility = View.VISIBLE
            requireView().findViewById<FortuneMallButton>(R.id.pointRegisterReuploadBtn)?.setOnClickListener {
                requestPointRegisteredItem(news)
            }
        }
    }

    internal fun requestPointRegisteredItem(news: News) {
        showProgressBar()
        val disposable = apiService.fetchPointRegisteredItem(news.pointRegisterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<PointRegisteredApi.PointRegisteredItem> { item ->
                    Timber.d("Get point registered item success")
                    // These values are written before selectTab, so the shared state is complete
                    // when the tab changes.
                    pointRegistrationSharedViewModel.requestResetForm = true
                    pointRegistrationSharedViewModel.rejectedReasonText = news.message
                    pointRegistrationSharedViewModel.pointRegisteredItem = item
                    bottomNavigationController.selectTab(R.id.point_registration)
                    hideProgressBar()
                }, Consumer {
                    // On failure only the progress bar is hidden, and the user stays on this
                    // screen.
                    Timber.w(it, "Can't get point registered item")
                    hideProgressBar()
                })

        // Tracking the request lets onDestroyView cancel it if it is still pending when the view
        // goes away.
        compositeDisposable += disposable
    }
}
