/*
 * Shows a read-only summary of a point registration request received as a navigation argument,
 * lets the user edit the phone number, and submits the request. The request is placed in the
 * fragment's ViewModel in onCreate; the view setup reads it, and the phone watcher writes back
 * into it. A submit runs on the IO scheduler. On success it clears the activity-shared
 * registration state, deletes temporary photos and shows a dialog; that dialog and the cancel
 * dialog both navigate back to point registration and switch to the member home tab. Rx
 * subscriptions are collected in one CompositeDisposable that is disposed in onDestroy.
 */
package com.belbera.malls.fragment.member.pointregistration

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.fragment.common.SubPageBaseFragment
import com.belbera.malls.tool.PhotoController
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.widget.common.FortuneMallEditText
import com.belbera.malls.widget.common.FortuneMallTextView

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class PointRegistrationConfirmFragment : SubPageBaseFragment() {
	private val args: PointRegistrationConfirmFragmentArgs by navArgs()
	private lateinit var model: PointRegistrationConfirmViewModel
	@Inject
	lateinit var photoController: PhotoController
	private val compositeDisposable = CompositeDisposable()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		FortuneApplication.component.inject(this)
		model = ViewModelProviders.of(this).get(PointRegistrationConfirmViewModel::class.java)
		// The view setup and the phone watcher both read this object, so it has to be set here,
		// before onViewCreated runs.
		model.pointRegistrationRequest = args.pointRegistrationRequest
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_point_registration_confirm, null)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupView()
		setupViewEvent()
		setupData()
	}

	override fun onDestroy() {
		// Disposing stops pending submit and photo-deletion work, so their callbacks no longer run
		// once the fragment is destroyed.
		compositeDisposable.dispose()
		super.onDestroy()
	}

	private fun setupView() {
		val pointRegistrationReceiptPhone = requireView().findViewById<FortuneMallEditText>(R.id.pointRegistrationReceiptPhone)
		pointRegistrationReceiptPhone?.let {
			it.addTextChangedListener(object : TextWatcher {
				override fun afterTextChanged(s: Editable?) {
					// The phone is written into the request on every edit, so a later submit sends
					// whatever the field holds at that moment.
					model.pointRegistrationRequest.phone = s.toString()
					// The next button is only disabled while the phone field is empty
					if (s != null && s.isEmpty()) {
						requireView().findViewById<FortuneMallTextView>(R.id.nextButton)?.isEnabled = false
						// A half-transparent alpha is the only visual cue that the button is
						// disabled.
						requireView().findViewById<FortuneMallTextView>(R.id.nextButton)?.alpha = 0.5f
					} else {
						requireView().findViewById<FortuneMallTextView>(R.id.nextButton)?.isEnabled = true
						requireView().findViewById<FortuneMallTextView>(R.id.nextButton)?.alpha = 1f
					}
				}

				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
				}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				}
			})
		}
	}

	private fun setupViewEvent() {
		requireView().findViewById<FortuneMallTextView>(R.id.nextButton)?.setOnClickListener {
			startSubmit()
		}

		requireView().findViewById<FortuneMallTextView>(R.id.cancelButton)?.setOnClickListener {
			showCancelUploadDialog()
		}
	}

	private fun setupData() {
		requireView().findViewById<FortuneMallTextView>(R.id.pointRegistrationMallNameText)?.let {
			it.text = model.pointRegistrationRequest.mallName
		}
		requireView().findViewById<FortuneMallTextView>(R.id.pointRegistrationStoreNameText)?.let {
			it.text = model.pointRegistrationRequest.storeName
		}
		requireView().findViewById<FortuneMallTextView>(R.id.pointRegistrationReceiptText)?.let {
			it.text = model.pointRegistrationRequest.receiptDisplayDate
		}
		requireView().findViewById<FortuneMallTextView>(R.id.pointRegistrationReceiptAmountText)?.let {
			// With a sign string S and a request value of 1200, the amount text reads "S 1200".
			val format = "${resources.getString(R.string.pointRegistrationReceiptAmountDollarSign)} %s"
			it.text = String.format(format, model.pointRegistrationRequest.value)
		}
	}

	private fun startSubmit() {
		// With no attached context, nothing is submitted and no progress bar is shown.
		context?.let {
			showProgressBar()
			// The work is subscribed on IO and observed on the main thread, so both callbacks
			// below can touch views.
			compositeDisposable += model.submitRegistration(it)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{
						Timber.d("Point registration submit success: %s", it)
						hideProgressBar()
						// Shared state is cleared before the dialog opens, so the next visit to
						// the registration flow starts from an empty form.
						clearPointRegisteredItem()
						deleteTempPhotos()
						showSuccessUploadDialog()
					},
					{
						Timber.w(it, "Point registration submit failed")
						// On failure only the progress bar is hidden; the screen and the request
						// stay as they were, so the user can press next again.
						hideProgressBar()
					}
				)
		}
	}

	private fun showCancelUploadDialog() {
		val builder = AlertDialog.Builder(context)
		builder.setMessage(R.string.pointRegistrationCancelWarning)
		builder.setPositiveButton(R.string.commonOk) { dialog, which ->
			clearPointRegisteredItem()
			findNavController().navigate(R.id.point_registration_confirm_to_point_registration_action)
			bottomNavigationController.selectTab(R.id.member_home)
			// Posting to a Handler defers bringing the tab to front and showing the bottom bar
			// until after the navigation and tab selection above have been processed.
			Handler().post {
				bottomNavigationController.executeBackToFront()
				restoreBottomNavigationView()
			}
		}
		builder.setNegativeButton(R.string.commonCancel, null)
		builder.show()
	}

	private fun showSuccessUploadDialog() {
		val builder = AlertDialog.Builder(context)
		builder.setMessage(R.string.pointRegistrationSuccess)
		// The dialog cannot be dismissed without pressing OK, so the user always passes through
		// the navigation in its handler.
		builder.setCancelable(false)
		builder.setPositiveButton(R.string.commonOk) { dialog, which ->
			findNavController().navigate(R.id.point_registration_confirm_to_point_registration_action)
			bottomNavigationController.selectTab(R.id.member_home)
			Handler().post {
				bottomNavigationController.executeBackToFront()
				restoreBottomNavigationView()
			}
		}
		builder.show()
	}

	private fun clearPointRegisteredItem() {
		// The state is activity-scoped, so other fragments in the registration flow see this
		// reset.
		ViewModelProviders.of(requireActivity()).get(PointRegistrationSharedViewModel::class.java).run {
			requestResetForm = false
			rejectedReasonText = null
			pointRegisteredItem = null
		}
	}

	private fun deleteTempPhotos() {
		// Single.create wraps the blocking deletion so it runs on the IO scheduler; there is no
		// observeOn because the callbacks only log.
		compositeDisposable += Single.create<Unit> {
			photoController.deleteTempPhotos(requireContext())
			it.onSuccess(Unit)
		}
			.subscribeOn(Schedulers.io())
			.subscribe(
				{
					Timber.d("deleteTempPhotos Success")
				},
				{
					Timber.w(it)
				}
			)
	}

	private fun restoreBottomNavigationView() {
		activity?.let {
			val bottomNavigationViewGroup: View = it.findViewById(R.id.bottomNavigationViewGroup)
			bottomNavigationViewGroup.visibility = View.VISIBLE
		}
	}

	override fun getToolbarTitle(): String? {
		return null
	}

	override fun isPointRegistrationFlow(): Boolean {
		return true
	}

	override fun isShowToolbarBackBtn(): Boolean {
		return true
	}
}
