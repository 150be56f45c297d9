/*
 * Shows the member promotion screen with the remaining promotion count taken from the navigation
 * arguments. A share button sends the referral code. The fragment keeps the latest `UserHome` from
 * the `UserController` event stream, and the share action uses that cached value. When the
 * language changes, it fetches the user home again and hands the result to `UserController`. There
 * are two disposal scopes: the home event subscription is made in `onViewCreated` and disposed in
 * `onDestroyView`, while fetch calls live in a `CompositeDisposable` disposed in `onDestroy`.
 */
package com.belbera.malls.fragment.member.memberpromotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.model.UserHome
import com.belbera.malls.tool.UserController
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.util.ShareUtility
import com.belbera.malls.widget.common.FortuneMallButton
import com.belbera.malls.widget.common.FortuneMallTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class MemberPromotionFragment : BaseFragment() {

    @Inject
    lateinit var fortuneMallApiService:FortuneMallApiService

    @Inject
    lateinit var userController: UserController

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Held separately so each view creation replaces it and `onDestroyView` disposes only this
     * subscription, leaving pending fetches alive.
     */
    private var homeEventDisposable: Disposable? = null

    private var userHome: UserHome? = null
    private val args by navArgs<MemberPromotionFragmentArgs>()

    override fun getToolbarTitle(): String? {
        return null
    }

    override fun isShowToolbarBackBtn(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FortuneApplication.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_member_promotion, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        setupObservable()
        setupViewEvent()
    }

    override fun onLanguageUpdated() {
        super.onLanguageUpdated()
        // The fetched home goes to `UserController` instead of being stored here directly.
        fetchUserHome()
    }

    override fun onDestroyView() {
        // setupObservable subscribes again from onViewCreated
        homeEventDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposing rather than clearing means later additions to this `CompositeDisposable` would
        // be disposed at once; this runs only as the fragment itself is destroyed.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun setupView() {
        view?.findViewById<FortuneMallTextView>(R.id.memberPromotionRemainCount)?.apply {
            // Read once from the navigation arguments when the view is set up, shown as "0" when
            // the count is null; later home events do not change this text.
            text = args.userHome.remainPromotionCount?.toString() ?: "0"
        }
    }

    private fun setupObservable() {
        homeEventDisposable = userController.userHomeEvent
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
            {
                // Cached for the share button; it is null until the first event arrives.
                userHome = it
            },
            { error -> Timber.w(error) }
        )
    }

    private fun setupViewEvent() {
        view?.findViewById<FortuneMallButton>(R.id.nextButton)?.apply {
            // A tap does nothing until a `UserHome` has been received and while the fragment has
            // no context.
            setOnClickListener {
                context?.let {
                    userHome?.let { home -> ShareUtility.referralCodeShare(it, home) }
                }
            }
        }
    }

    private fun fetchUserHome() {
        // Because this is held in the fragment-wide `CompositeDisposable`, a fetch started before
        // the view is destroyed can still finish and update `UserController`.
        compositeDisposable += fortuneMallApiService.userHome()
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(
            {
                Timber.d("Get user home success")
                userController.setUserHome(it)
            },
            {
                Timber.w(it, "Unable to get user home.")
            }
        )
    }
}
