/*
 * Shows the member's redeem history as a list filtered by three sub-type tabs, and lets each row
 * open a gift QR dialog, list participating shops, or start using an e-coupon. The fragment's view
 * model holds the selected tab index and the record being used, while the activity-scoped shared
 * view model sends e-coupon-used events. Each history load cancels the previous one, shows the
 * progress bar, empties the adapter and then fills it with rows for the current tab's status.
 * Using an e-coupon asks for camera permission and opens the scanner activity. The scanned text
 * goes to the view model's eCouponCheck, and a successful check navigates to the e-coupon detail
 * screen.
 */
package com.belbera.malls.fragment.member.pointhistory

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbera.malls.R
import com.belbera.malls.activity.CustomScannerActivity
import com.belbera.malls.adapter.RedeemHistoryAdapter
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.fragment.dialog.ECouponLocationDialog
import com.belbera.malls.fragment.dialog.ErrorDialog
import com.belbera.malls.fragment.dialog.PointHistoryRedeemQRCodeDialog
import com.belbera.malls.fragment.member.ecoupon.ECouponDetailSharedViewModel
import com.belbera.malls.model.ECouponCheckResult
import com.belbera.malls.model.RedeemHistory
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.util.Utility
import com.belbera.malls.widget.TopFadeEdgeRecyclerView
import com.belbera.malls.widget.recyclerview.VerticalSpaceItemDecoration
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class PointHistoryRedeemRecordFragment : BaseFragment() {

    companion object {

        /**
         * onActivityResult acts only when this request code and the scanner's result code both
         * match and the intent carries the scanned text under the data key.
         */
        const val INTENT_E_COUPON_QR_CODE_SCANNER_REQ_CODE = 1024
        const val INTENT_E_COUPON_QR_CODE_SCANNER_RESULT_CODE = 1025
        const val INTENT_E_COUPON_QR_CODE_SCANNER_DATA_KEY = "intent_e_coupon_qr_code_scanner_data_key"

        fun newInstance(): PointHistoryRedeemRecordFragment {
            return PointHistoryRedeemRecordFragment()
        }

    }

    /**
     * Holds currentIndex and selectedECouponRedeemHistory, so the tab and the chosen record
     * outlive the view and any activity result.
     */
    private lateinit var model: PointHistoryRedeemRecordViewModel

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * events.
     */
    private lateinit var eCouponSharedViewModel: ECouponDetailSharedViewModel

    private lateinit var adapter: RedeemHistoryAdapter

    /**
     * Holds every subscription and is disposed only in onDestroy; the history and e-coupon-used
     * disposables are added here as well as kept in their own fields.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart so a new request or onDestroyView can cancel only the in-flight history load.
     */
    private var redeemHistoryDisposable: Disposable? = null
    /**
     * Non-null after the first setupViewEvent, so a recreated view does not subscribe to the used
     * event a second time.
     */
    private var eCouponUsedDisposable: Disposable? = null

    /**
     * Label and divider pairs for the three tabs; setSubTypeStatus asserts them non-null.
     */
    private var subTypeAllText: TextView? = null
    private var subTypeAllDivider: View? = null
    private var subTypePendingText: TextView? = null
    private var subTypePendingDivider: View? = null
    private var subTypeRedeemedText: TextView? = null
    private var subTypeRedeemedDivider: View? = null

    override fun getToolbarTitle(): String? = null

    override fun isShowToolbarBackBtn(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProviders.of(this).get(PointHistoryRedeemRecordViewModel::class.java)
        eCouponSharedViewModel = ViewModelProviders.of(requireActivity()).get(ECouponDetailSharedViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_point_history_redeem_record, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupRecyclerView must run before the request below, because the request uses the
        // lateinit adapter. This call makes the first load, since setupView's setSubTypeStatus
        // skips loading when the index is unchanged.
        context?.let { context ->
            setupView()
            setupViewEvent()
            setupRecyclerView(context)
            requestRedeemHistoryList(model.getRedeemHistoryStatus(model.currentIndex))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled scan or a missing intent is ignored, and the selected record stays set.
        if (requestCode == INTENT_E_COUPON_QR_CODE_SCANNER_REQ_CODE && resultCode == INTENT_E_COUPON_QR_CODE_SCANNER_RESULT_CODE && data != null) {
            onQRCodeDataReceived(data.getStringExtra(INTENT_E_COUPON_QR_CODE_SCANNER_DATA_KEY))
        }
    }

    override fun onDestroyView() {
        // The history request updates the view, so it ends with it. onViewCreated requests again.
        redeemHistoryDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancels any pending history load or coupon check and the used-event subscription.
        compositeDisposable.dispose()

        super.onDestroy()
    }

    override fun onLanguageUpdated() {
        // Only clears the model's cached list; this method does not reload the visible rows.
        model.clearListData()
    }

    private fun setupView() {
        // Each option is an included layout with the same child ids, so the option is found first
        // and the name or divider is looked up inside it.
        subTypeAllText = requireView().findViewById<View>(R.id.subTypeOptionAll)?.findViewById(R.id.subTypeOptionName)
        subTypeAllDivider = requireView().findViewById<View>(R.id.subTypeOptionAll)?.findViewById(R.id.subTypeOptionDivider)
        subTypePendingText = requireView().findViewById<View>(R.id.subTypeOptionPending)?.findViewById(R.id.subTypeOptionName)
        subTypePendingDivider = requireView().findViewById<View>(R.id.subTypeOptionPending)?.findViewById(R.id.subTypeOptionDivider)
        subTypeRedeemedText = requireView().findViewById<View>(R.id.subTypeOptionRedeemed)?.findViewById(R.id.subTypeOptionName)
        subTypeRedeemedDivider = requireView().findViewById<View>(R.id.subTypeOptionRedeemed)?.findViewById(R.id.subTypeOptionDivider)

        subTypeAllText?.setText(R.string.pointHistorySubTitleAll)
        subTypePendingText?.setText(R.string.pointHistorySubTitlePending)
        subTypeRedeemedText?.setText(R.string.pointHistorySubTitleRedeemed)

        // Only highlights the stored tab; no request is made because the index equals
        // currentIndex.
        setSubTypeStatus(model.currentIndex)
    }

    private fun setupViewEvent() {
        requireView().findViewById<View>(R.id.subTypeOptionAll)?.setOnClickListener {
            // Index 0 is All, 1 is Pending and 2 is Redeemed; getRedeemHistoryStatus maps the
            // index to the status sent to the request.
            setSubTypeStatus(0)
        }

        requireView().findViewById<View>(R.id.subTypeOptionPending)?.setOnClickListener {
            setSubTypeStatus(1)
        }

        requireView().findViewById<View>(R.id.subTypeOptionRedeemed)?.setOnClickListener {
            setSubTypeStatus(2)
        }

        if (eCouponUsedDisposable == null) {
            eCouponUsedDisposable = eCouponSharedViewModel.eCouponUsedEvent.observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Runs on the main thread for each used event and clears the model's cached list.
                model.clearListData()
            }, {
                Timber.w(it)
            })
            compositeDisposable += eCouponUsedDisposable!!
        }
    }

    private fun setSubTypeStatus(targetIndex: Int) {
        // The non-null assertions throw if any tab view was not found. The exception is logged,
        // and then neither the highlight nor the index changes.
        try {
            Utility.enableTargetView(
                targetIndex, listOf(subTypeAllText!!, subTypeAllDivider!!),
                listOf(subTypePendingText!!, subTypePendingDivider!!),
                listOf(subTypeRedeemedText!!, subTypeRedeemedDivider!!)
            )
            // For example, with All (0) selected, tapping Pending stores 1 and loads status for 1.
            // Tapping Pending again only highlights it again.
            if (model.currentIndex != targetIndex) {
                model.currentIndex = targetIndex
                requestRedeemHistoryList(model.getRedeemHistoryStatus(targetIndex))
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    private fun setupRecyclerView(context: Context) {
        // Each of the three click listeners acts only when the clicked view's tag is a
        // RedeemHistory, and otherwise ignores the click.
        adapter = RedeemHistoryAdapter(
            context,
            View.OnClickListener {
                if (it.tag is RedeemHistory) {
                    onGetGiftButtonClicked(it.tag as RedeemHistory)
                }
            },
            View.OnClickListener {
                if (it.tag is RedeemHistory) {
                    onParticipatingShopsButtonClicked(it.tag as RedeemHistory)
                }
            },
            View.OnClickListener {
                if (it.tag is RedeemHistory) {
                    onUseECouponButtonClicked(it.tag as RedeemHistory)
                }
            })
        requireView().findViewById<TopFadeEdgeRecyclerView>(R.id.memberDataRecyclerView)?.adapter = adapter
        requireView().findViewById<TopFadeEdgeRecyclerView>(R.id.memberDataRecyclerView)?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val dividerItemDecoration =
            VerticalSpaceItemDecoration(0)
        requireView().findViewById<TopFadeEdgeRecyclerView>(R.id.memberDataRecyclerView).addItemDecoration(dividerItemDecoration)
    }

    private fun requestRedeemHistoryList(status: Int) {
        // Cancelling the previous load keeps a slower response for another tab from overwriting
        // these rows.
        redeemHistoryDisposable?.dispose()
        requireView().findViewById<ProgressBar>(R.id.memberDataResultProgressView)?.visibility = View.VISIBLE
        // The old tab's rows are cleared while loading, so they don't show under the newly
        // selected tab.
        adapter.setViewRows(listOf())
        adapter.notifyDataSetChanged()

        redeemHistoryDisposable = model.getRedeemHistoryList(status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ redeems ->
                Timber.d("Get redeem history list success")
                adapter.setViewRows(redeems)
                adapter.notifyDataSetChanged()
                requireView().findViewById<ProgressBar>(R.id.memberDataResultProgressView)?.visibility = View.GONE
            }, {
                Timber.w(it, "Can't get redeem history list")
                requireView().findViewById<ProgressBar>(R.id.memberDataResultProgressView)?.visibility = View.GONE
            })
        compositeDisposable += redeemHistoryDisposable!!
    }

    private fun onGetGiftButtonClicked(selectedData: RedeemHistory) {
        val fragmentManager = fragmentManager
        // When there is no fragment manager, the click does nothing.
        if (fragmentManager != null) {
            PointHistoryRedeemQRCodeDialog.newInstance(selectedData).show(fragmentManager, PointHistoryRedeemQRCodeDialog::class.simpleName)
        }
    }

    private fun onParticipatingShopsButtonClicked(selectedData: RedeemHistory) {
        // Passes the record's merchantShops to the location dialog.
        ECouponLocationDialog.newInstance(selectedData.merchantShops).show(parentFragmentManager, null)
    }

    private fun onUseECouponButtonClicked(selectedData: RedeemHistory) {
        // Stored in the view model because the scan result arrives later in onActivityResult,
        // which needs to know which record is being used.
        model.selectedECouponRedeemHistory = selectedData
        requireCameraWriteExternalPermission()
    }

    private fun requireCameraWriteExternalPermission() {
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // Opens the scanner only when every requested permission is granted; a partial
                    // grant does nothing.
                    if (allGranted) {
                        val intent = Intent(requireActivity(), CustomScannerActivity::class.java)
                        startActivityForResult(intent, INTENT_E_COUPON_QR_CODE_SCANNER_REQ_CODE)
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // The settings dialog is offered only when never is true. Otherwise the denial
                    // is silent and the user can tap again to be asked again.
                    if (never) {
                        showPermissionNavigateToSettingDialog(getString(R.string.permission_camera_rationale))
                    }
                }
            })
    }

    private fun showPermissionNavigateToSettingDialog(message: String) {
        context?.let { context ->
            val alertDialogBuilder = AlertDialog.Builder(context)
            alertDialogBuilder.setMessage(message)
            alertDialogBuilder.setPositiveButton(R.string.permissionNavigateDialogSetting) { _, _ ->
                val settingIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The URI names this app's package, so the settings screen opens on this app's
                // details page.
                settingIntent.data = Uri.fromParts("package", context.packageName, null);
                context.startActivity(settingIntent)
            }
            alertDialogBuilder.setNegativeButton(R.string.permissionNavigateDialogCancel, null)
            alertDialogBuilder.create().show()
        }
    }

    private fun onQRCodeDataReceived(scannedData: String?) {
        // Needs both a selected record and scanned text; without either, the result is dropped
        // with no message.
        if (model.selectedECouponRedeemHistory != null && scannedData != null) {
            showProgressBar()
            // Falls back to -1 when the selected record or its id is null.
            val promotionId = model.selectedECouponRedeemHistory?.id ?: -1
            compositeDisposable += model.eCouponCheck(promotionId, scannedData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("E-Coupon check success and valid")
                    onQRCodeDataCheckValid(scannedData, it)
                    hideProgressBar()
                }, {
                    Timber.w(it, "E-Coupon check failed / invalid")
                    // An error dialog appears only when the error has a message. The progress bar
                    // is hidden on both the success and the failure path.
                    it.message?.let { errorMessage ->
                        ErrorDialog.newInstance(getString(R.string.eCouponQRCodeErrorTitle), errorMessage).show(parentFragmentManager, null)
                    }
                    hideProgressBar()
                })
        }
    }

    private fun onQRCodeDataCheckValid(scannedData: String?, eCouponCheckResult: ECouponCheckResult) {
        val selectedReleasedItemData = model.selectedECouponRedeemHistory
        // Re-reads the selected record from the model. Navigation passes the scanned text, the
        // record and the check result to the detail destination.
        if (selectedReleasedItemData != null && scannedData != null) {
            findNavController().navigate(
                PointHistoryFragmentDirections.eCouponDetailAction(scannedData, selectedReleasedItemData, eCouponCheckResult)
            )
        }
    }

}
