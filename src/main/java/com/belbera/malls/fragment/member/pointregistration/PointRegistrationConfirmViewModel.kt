/*
 * Submits a point registration: the selected receipt images are first processed into local files,
 * then uploaded, then registered with the server together with the returned image ids.
 * `saveImageToLocalProcess` feeds file paths into `submitRegistration`, which uploads paper
 * receipts first and electronic receipts after them. It then splits the combined id array back
 * into the two kinds by position. `pointRegistrationRequest` must be set before
 * `submitRegistration` is subscribed.
 */
package com.belbera.malls.fragment.member.pointregistration

import android.content.Context

import androidx.lifecycle.ViewModel

import com.belbera.malls.FortuneApplication
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.PointRegistrationImageListHolder
import com.belbera.malls.model.PointRegistrationRequest
import com.belbera.malls.tool.PhotoController
import com.belbera.malls.util.FileUtils
import com.belbera.malls.widget.rxjava.RetryWithDelay

import io.reactivex.Observable

import java.io.File

import javax.inject.Inject

import timber.log.Timber

class PointRegistrationConfirmViewModel: ViewModel() {

    @Inject
    lateinit var fortuneMallApiService: FortuneMallApiService
    @Inject
    lateinit var photoController: PhotoController

    /**
     * Read on subscription by both private steps; subscribing while it is unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pointRegistrationRequest: PointRegistrationRequest

    init {
        // Fills both lateinit services at construction, before any method can use them.
        FortuneApplication.component.inject(this)
    }

    fun submitRegistration(applicationContext: Context): Observable<Boolean> {
        // Written in the first flatMap and read in the second, so the split below relies on that
        // order.
        var electUploadCount = 0
        return saveImageToLocalProcess(applicationContext, pointRegistrationRequest)
            .flatMap {

                electUploadCount = it.electReceiptFilePathList.size
                val uploadObservableList = ArrayList<Observable<String>>()

                it.receiptFilePathList.forEach {
                    Timber.d("pending upload image for file %s", it)
                    // One upload per file path, each retried through RetryWithDelay before its
                    // error reaches the chain.
                    uploadObservableList.add(fortuneMallApiService.uploadImage(File(it))
                            .toObservable()
                            .retryWhen( RetryWithDelay(it, 3, 2) )
                    )
                }

                it.electReceiptFilePathList.forEach {
                    Timber.d("pending upload image for file %s", it)
                    uploadObservableList.add(fortuneMallApiService.uploadImage(File(it))
                        .toObservable()
                        .retryWhen( RetryWithDelay(it, 3, 2) )
                    )
                }

                // combineLatest over an empty list never emits, so with no files an empty array is
                // passed on and registration still runs with empty id lists.
                if(uploadObservableList.size > 0) {
                    // Each upload emits one id, so this emits one array once all uploads succeed,
                    // in list order.
                    Observable.combineLatest( uploadObservableList ) {
                        it
                    }
                }
                else {
                    Observable.just( arrayOf<String>() )
                }
            }
            .flatMap { array ->

                val uploadReceiptImageIdList = ArrayList<String>()
                val uploadElectReceiptImageIdList = ArrayList<String>()

                // The last ids belong to the electronic receipts, the ones before them to the paper receipts
                sequenceOf(*array).filter{ it is String }
                    .withIndex()
                    .forEach {
                        // Example: with 2 paper and 1 electronic file, the array size is 3 and
                        // electUploadCount is 1, so indexes 0 and 1 are paper and index 2 is
                        // electronic.
                        if(it.index < array.size - electUploadCount)
                            uploadReceiptImageIdList.add(it.value as String)
                        else uploadElectReceiptImageIdList.add(it.value as String) }

                fortuneMallApiService.pointRegister(pointRegistrationRequest, uploadReceiptImageIdList, uploadElectReceiptImageIdList)
                    .toObservable()

            }
    }

    private fun saveImageToLocalProcess(applicationContext: Context, pointRegistrationRequest: PointRegistrationRequest): Observable<PointRegistrationImageListHolder> {
        // The work runs only on subscription, and a throw inside it reaches subscribers as
        // onError.
        return Observable.create {

            val fortuneReceiptTempDir = FileUtils.getAppReceiptTempDirectory(applicationContext, true)

            val filePathList = ArrayList<String>()
            val electReceiptFilePathList = ArrayList<String>()

            pointRegistrationRequest.receiptImageUriList?.forEach {
                Timber.d("receipt uri %s", it.encodedPath)
                val filePath = photoController.preReceiptSubmitProcess(fortuneReceiptTempDir, it)
                Timber.d("receipt filePath %s", filePath)
                // A null path drops that image, so fewer files are uploaded than URIs were given.
                if(filePath != null) filePathList.add(filePath)
            }

            pointRegistrationRequest.electReceiptImageUriList?.forEach {
                Timber.d("elect receipt uri %s", it.encodedPath)
                val filePath = photoController.preReceiptSubmitProcess(fortuneReceiptTempDir, it)
                Timber.d("elect receipt filePath %s", filePath)
                if(filePath != null) electReceiptFilePathList.add(filePath)
            }

            it.onNext( PointRegistrationImageListHolder(filePathList, electReceiptFilePathList) )
            it.onComplete()
        }
    }
}
