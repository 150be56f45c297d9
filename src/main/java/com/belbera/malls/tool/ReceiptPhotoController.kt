/*
 * Keeps a row of receipt photo slots in step with a list of image Uris and reports changes through
 * two Rx streams. The camera button emits the request code on cameraButtonEvent, and results come
 * back through setPendingCameraImageUri then onImageCaptured, or through onMultipleImagePicked.
 * Each add or remove updates the view lists and imageUriList together, toggles the camera button
 * against maxNumOfPhotos and emits the list on imageUriEvent. The first slot is full height while
 * it is alone and half height once more slots exist.
 */
package com.belbera.malls.tool

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.belbera.malls.R
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationFragment
import com.belbera.malls.util.DeviceUtils
import com.belbera.malls.util.Utility
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * 包含兩種顯示模式 :
 * 1. 最小顯示數量 ([minNumOfPhotos] 個照片欄位)
 * 2. 最大顯示數量 (達到 [maxNumOfPhotos] 張照片時隱藏相機按鈕)
 *
 * <b>大小圖模式說明</b><br></br>
 * 當照片增加到第二張時, 會顯示兩張一半的大小的圖片
 */

class ReceiptPhotoController(
    private val requestCode: Int,
    private val context: Context,
    private val minNumOfPhotos: Int,
    private val maxNumOfPhotos: Int,
    private val photoContainer: LinearLayout,
    private val cameraButton: ImageView
) {

    private val cameraButtonEventSubject: PublishSubject<Int> = PublishSubject.create<Int>()
    /**
     * Each emission passes imageUriList itself, not a copy, so a subscriber holding it sees later
     * additions and removals.
     */
    private val imageUriEventSubject: PublishSubject<MutableList<Uri>> = PublishSubject.create<MutableList<Uri>>()

    val cameraButtonEvent: Observable<Int>
        get() = cameraButtonEventSubject

    val imageUriEvent: Observable<MutableList<Uri>>
        get() = imageUriEventSubject

    // 拍照前暫存的相機圖片 Uri, 拍照完成後由 onImageCaptured 加入
    private var currentCameraImageUri: Uri? = null

    /**
     * imageUriList and the three view lists below are index-aligned: position i in each refers to
     * the same slot, which removePhoto relies on when it removes by a single index.
     */
    private val imageUriList = mutableListOf<Uri>()
    private val photoContainerList = mutableListOf<View>()
    private val photoImageViewList = mutableListOf<ImageView>()
    private val photoRemoveBtnList = mutableListOf<View>()
    /**
     * Half the device width minus the container spacing, scaled by the design height-to-width
     * ratio; e.g. width 1080, spacing 40 and design 300x200 give 520 / 300 * 200 = 346 px, so the
     * half height is 173.
     */
    private var photoViewFullHeight: Int = (((DeviceUtils.getDeviceWidth(context) - context.resources.getDimensionPixelSize(R.dimen.point_registration_image_container_space)) / 2).toFloat() /
            context.resources.getDimensionPixelSize(R.dimen.point_registration_image_design_width) *
            context.resources.getDimensionPixelSize(R.dimen.point_registration_image_design_height)).toInt()
    private var photoViewHalfHeight: Int = (photoViewFullHeight / 2f).toInt()

    init{
        setupMinView()
        setupViewEvent()
    }

    /**
     * Delegates without clearing first, so the Uris are appended to those already shown.
     */
    fun reloadImage(context: Context? , imageUriList : MutableList<Uri>){
        onMultipleImagePicked(context, imageUriList)
    }

    /**
     * Drops every slot and Uri, rebuilds the minNumOfPhotos placeholder slots at full height,
     * emits the now empty list and shows the camera button again.
     */
    fun reset() {
        this.photoContainer.removeAllViews()
        this.imageUriList.clear()
        this.photoContainerList.clear()
        this.photoImageViewList.clear()
        this.photoRemoveBtnList.clear()

        setupMinView()
        this.imageUriEventSubject.onNext(imageUriList)
        this.cameraButton.visibility = View.VISIBLE
    }

    private fun  getPlaceHolderImageResId(): Int {
        // RECEIPT_PHOTO_REQUEST_CODE picks the receipt placeholder; any other value picks the
        // electronic-receipt one.
        return  if (requestCode == PointRegistrationFragment.RECEIPT_PHOTO_REQUEST_CODE){
            R.drawable.image_receipt
        }else{
            R.drawable.image_elect_receipt
        }
    }

    /**
     * A null Uri restores the placeholder and hides the remove button with INVISIBLE, so the slot
     * keeps its layout space.
     */
    private fun setImageToView(targetView: ImageView, uri: Uri?, removeBtnView: View) {
        if (uri != null) {
            Utility.glideSetUriWithoutCache(context, targetView, uri)
            removeBtnView.visibility = View.VISIBLE
        } else {
            targetView.setImageResource(getPlaceHolderImageResId())
            removeBtnView.visibility = View.INVISIBLE
        }
    }

    private fun setupMinView() {
        repeat(minNumOfPhotos) {
            createPhotoView(photoViewFullHeight)
        }
    }

    /**
     * Appends a slot to the container and to all three view lists; the remove button's tag holds
     * its slot view so a click looks up the slot's current index rather than a fixed one.
     */
    private fun createPhotoView(phoneViewHeight: Int) {
        val photoView = LayoutInflater.from(context).inflate(R.layout.layout_point_registration_photo, null)
        photoContainerList.add(photoView)
        val receiptImageView = photoView.findViewById<ImageView>(R.id.pointRegistrationReceiptImageView)
        photoImageViewList.add(receiptImageView)
        receiptImageView.setImageResource(getPlaceHolderImageResId())
        photoContainer.addView(photoView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, phoneViewHeight))
        val photoRemoveBtn = photoView.findViewById<View>(R.id.pointRegistrationReceiptRemoveBtn)
        photoRemoveBtnList.add(photoRemoveBtn)
        photoRemoveBtn.tag = photoView
        photoRemoveBtn.setOnClickListener {
            if (it.tag is View) {
                removePhoto(it.tag as View)
            }
        }
    }

    /**
     * Acts only when the height changes; the old bitmap is cleared and the first Uri is reloaded
     * in a posted runnable after the new layout params are set, so the image is drawn again at the
     * new size.
     */
    private fun adjustFirstPhotoView(phoneViewHeight: Int) {
        if (photoContainerList[0].layoutParams.height != phoneViewHeight) {
            photoContainerList[0].layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, phoneViewHeight)
            photoImageViewList[0].setImageBitmap(null)
            photoContainerList[0].post {
                setImageToView(photoImageViewList[0], imageUriList.first(), photoRemoveBtnList[0])
            }
        }
    }

    /**
     * With more slots than minNumOfPhotos the slot is deleted, otherwise it is kept as an empty
     * placeholder; either way the Uri at the same index is removed, and a lone remaining slot goes
     * back to full height.
     */
    private fun removePhoto(pendingRemoveView: View) {
        val pendingRemoveIndex = photoContainerList.indexOf(pendingRemoveView)
        if (photoContainerList.size > minNumOfPhotos) {
            val view = photoContainerList.removeAt(pendingRemoveIndex)
            photoImageViewList.removeAt(pendingRemoveIndex)
            photoRemoveBtnList.removeAt(pendingRemoveIndex)
            photoContainer.removeView(view)
        } else {
            photoImageViewList[pendingRemoveIndex].setImageResource(getPlaceHolderImageResId())
            photoRemoveBtnList[pendingRemoveIndex].visibility = View.INVISIBLE
        }
        removeImageUriFromList(pendingRemoveIndex)
        if (photoContainerList.size == 1) {
            adjustFirstPhotoView(photoViewFullHeight)
        }
    }

    private fun setupViewEvent() {
        cameraButton.setOnClickListener {
            this.cameraButtonEventSubject.onNext(requestCode)
        }
    }

    private fun addImageUriToList(uri: Uri) {
        imageUriList += uri
        if (imageUriList.size < maxNumOfPhotos) {
            cameraButton.visibility = View.VISIBLE
        } else {
            cameraButton.visibility = View.INVISIBLE
        }
        this.imageUriEventSubject.onNext(imageUriList)
    }

    private fun removeImageUriFromList(pendingRemoveIndex: Int) {
        imageUriList.removeAt(pendingRemoveIndex)
        if (imageUriList.size < maxNumOfPhotos) {
            cameraButton.visibility = View.VISIBLE
        } else {
            cameraButton.visibility = View.INVISIBLE
        }
        this.imageUriEventSubject.onNext(imageUriList)
    }

    fun setPendingCameraImageUri(uri: Uri) {
        currentCameraImageUri = uri
    }

    /**
     * The pending Uri is used once and cleared; with a null context it stays pending for a later
     * call.
     */
    fun onImageCaptured(context: Context?) {
        if (context != null) {
            currentCameraImageUri?.let {
                onMultipleImagePicked(context, listOf(it))
                currentCameraImageUri = null
            }
        }
    }

    /**
     * When maxNumOfPhotos is 1 only the first Uri is taken; the return leaves the whole method, so
     * Uris beyond the limit are dropped.
     */
    fun onMultipleImagePicked(context: Context?, uriList: List<Uri>) {
        context?.let {
            val pendingAddUriList = if (maxNumOfPhotos == 1) uriList.take(1) else uriList
            pendingAddUriList.forEach { uri ->
                if (imageUriList.size >= maxNumOfPhotos) {
                    return
                }
                // A new half-height slot's index equals imageUriList.size before the add; e.g.
                // with one stored Uri the new image goes into slot 1.
                if (imageUriList.size > 0) {
                    adjustFirstPhotoView(photoViewHalfHeight)
                    createPhotoView(photoViewHalfHeight)
                    setImageToView(photoImageViewList[imageUriList.size], uri, photoRemoveBtnList[imageUriList.size])
                    addImageUriToList(uri)
                } else {
                    // The first of several Uris reaches the first slot through
                    // adjustFirstPhotoView's posted reload, which needs the Uri already in the
                    // list; a single Uri is set directly at full height.
                    if (pendingAddUriList.size > 1) {
                        addImageUriToList(uri)
                        adjustFirstPhotoView(photoViewHalfHeight)
                    } else {
                        setImageToView(photoImageViewList[imageUriList.size], uri, photoRemoveBtnList[imageUriList.size])
                        addImageUriToList(uri)
                    }
                }
            }
        }
    }
}
