/*
 * Supplies images for upload by launching the camera or a gallery picker from a fragment, then
 * scaling and recompressing a chosen image into a caller-supplied folder as JPEG. Camera captures
 * go to a temp file in an app pictures folder, exposed through a FileProvider URI that the caller
 * keeps and later passes to one of the two submit-preparation methods. Those decode the image once
 * to read its size, pick output dimensions and hand off to a Glide-based copy that blocks until
 * the file is saved. deleteTempPhotos wipes the camera folder.
 */
package com.belbera.malls.tool

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.belbera.malls.Constants
import com.belbera.malls.util.FileUtils
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class PhotoController @Inject constructor(
    private val applicationContext: Context
) {


    /**
     * Prefers the app-specific pictures folder and falls back to the shared public one when that
     * is unavailable; the fixed subfolder is created on demand, parents included.
     */
    private fun getDirectory(context: Context): File {
        val prepareFile = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

        val folder = File(prepareFile?.absolutePath + "/FortuneMall")
        if (!folder.exists()) {
            folder.mkdirs()
        }

        return folder
    }

    private fun getPendingFile(context: Context): File {
        val prepareName = System.currentTimeMillis().toString()
        // createTempFile adds random characters after the timestamp prefix and creates the empty
        // file, so two captures in the same millisecond still get distinct names.
        return File.createTempFile(prepareName, ".jpg", getDirectory(context))
    }

    fun openCamera(fragment: Fragment): Uri {
        val context = fragment.requireContext()
        // The camera app cannot write to a plain file path of this app, so the file is shared as a
        // content URI under this authority.
        val providerUri = FileProvider.getUriForFile(
            context,
            "com.belbera.malls.provider",
            getPendingFile(context)
        )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(
                MediaStore.EXTRA_OUTPUT,
                providerUri
            )
        }
        fragment.startActivityForResult(intent, IMAGE_CAPTURE_CODE)
        // Returned so the caller can keep it: the image is written to this URI rather than carried
        // in the IMAGE_CAPTURE_CODE result.
        return providerUri
    }

    fun openGallery(fragment: Fragment, isAllowMultiple: Boolean) {
        val intent = Intent()
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isAllowMultiple)
        intent.action = Intent.ACTION_GET_CONTENT
        // Results arrive in onActivityResult with IMAGE_PICKER_CODE; with multiple selection the
        // chosen URIs come back as clip data.
        fragment.startActivityForResult(Intent.createChooser(intent, ""), IMAGE_PICKER_CODE)
    }

    fun preProfileImageSubmitProcess(profileImageTempDir: File, imageUri: Uri): String? {
        val image = decodeImage(imageUri)
        val persistedImage = File(profileImageTempDir.absolutePath + "/${System.currentTimeMillis()}.jpg")
        // Only the longer side is pinned to its limit and the other is scaled by the same ratio.
        // For example, with a width limit of 1000, a 4000x3000 photo gives 1000 x (1000/4000*3000)
        // = 1000x750. Images within both limits keep their size and are only recompressed.
        val outputPath = if (image.width > Constants.PROFILE_IMAGE_WIDTH_LIMIT || image.height > Constants.PROFILE_IMAGE_HEIGHT_LIMIT) {
            var targetWidth = 0
            var targetHeight = 0

            if (image.width > image.height) {
                targetWidth = Constants.PROFILE_IMAGE_WIDTH_LIMIT
                targetHeight = (Constants.PROFILE_IMAGE_WIDTH_LIMIT.toFloat() / image.width.toFloat() * image.height.toFloat()).toInt()
            } else {
                targetHeight = Constants.PROFILE_IMAGE_HEIGHT_LIMIT
                targetWidth = (Constants.PROFILE_IMAGE_HEIGHT_LIMIT.toFloat() / image.height.toFloat() * image.width.toFloat()).toInt()
            }

            Timber.d("resize target size %s | %s", targetWidth, targetHeight)

            copyPhotoToAppFolderProcess(imageUri, persistedImage, false, targetWidth, targetHeight, Constants.PROFILE_IMAGE_COMPRESS_RATE)
        } else {
            copyPhotoToAppFolderProcess(imageUri, persistedImage, true, image.width, image.height, Constants.PROFILE_IMAGE_COMPRESS_RATE)
        }

        return outputPath
    }

    fun preReceiptSubmitProcess(receiptTempDir: File, imageUri: Uri): String? {
        val baseTargetOutputSize = Constants.RECEIPT_IMAGE_SHORT_SIDE_LIMIT
        val compressOutputQuality = Constants.RECEIPT_IMAGE_COMPRESS_RATE

        val image = decodeImage(imageUri)
        val persistedImage = File(receiptTempDir.absolutePath + "/${System.currentTimeMillis()}.jpg")
        // Here the shorter side is capped instead: with a limit of 1080, a 4000x3000 photo becomes
        // 1440x1080, since 1080/3000*4000 = 1440. A square image takes the else branch and is
        // checked by its width.
        return if (image.width > image.height) {
            if (image.height > baseTargetOutputSize) {
                copyPhotoToAppFolderProcess(
                    imageUri,
                    persistedImage,
                    false,
                    (baseTargetOutputSize.toFloat() / image.height.toFloat() * image.width.toFloat()).toInt(),
                    baseTargetOutputSize,
                    outputQuality = compressOutputQuality
                )
            } else {
                copyPhotoToAppFolderProcess(imageUri, persistedImage, true, image.width, image.height, outputQuality = compressOutputQuality)
            }
        } else {
            if (image.width > baseTargetOutputSize) {
                copyPhotoToAppFolderProcess(
                    imageUri,
                    persistedImage,
                    false,
                    outputWidth = baseTargetOutputSize,
                    outputHeight = (baseTargetOutputSize.toFloat() / image.width.toFloat() * image.height.toFloat()).toInt(),
                    outputQuality = compressOutputQuality
                )
            } else {
                copyPhotoToAppFolderProcess(imageUri, persistedImage, true, image.width, image.height, outputQuality = compressOutputQuality)
            }
        }
    }

    private fun decodeImage(imageUri: Uri): Bitmap {
        // Decodes the whole bitmap only to read its width and height; the descriptor is closed in
        // finally even when decoding throws.
        val parcelFileDescriptor = applicationContext.contentResolver.openFileDescriptor(imageUri, "r")
        val fileDescriptor = parcelFileDescriptor?.fileDescriptor
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        try {
            return BitmapFactory.decodeFileDescriptor(fileDescriptor)
        } finally {
            parcelFileDescriptor?.close()
        }
    }

    private fun copyPhotoToAppFolderProcess(
        selectedImageUri: Uri,
        copyingImageTo: File,
        isDirectSaveToFolder: Boolean,
        outputWidth: Int,
        outputHeight: Int,
        outputQuality: Int
    ): String? {
        val saveResult: Boolean
        if (!isDirectSaveToFolder) {
            Timber.d("image resolution limit exceed >>> pending to resize")
            Timber.d("resize target size %s | %s", outputWidth, outputHeight)
            // get() blocks until Glide has loaded the image at the requested size, so this must
            // run off the main thread; clear() afterwards releases the request's bitmap. Both
            // branches do the same work and differ only in their log lines.
            val multiTypeRequest = Glide.with(applicationContext)
                .asBitmap()
                .load(selectedImageUri)
                .submit(outputWidth, outputHeight)
            saveResult = FileUtils.saveBitmapToDestination(multiTypeRequest.get(), copyingImageTo, outputQuality)
            Glide.with(applicationContext).clear(multiTypeRequest)
        } else {
            Timber.d("image resolution within the limitation >>> just compress it")
            val multiTypeRequest = Glide.with(applicationContext)
                .asBitmap()
                .load(selectedImageUri)
                .submit(outputWidth, outputHeight)

            saveResult = FileUtils.saveBitmapToDestination(multiTypeRequest.get(), copyingImageTo, outputQuality)
            Glide.with(applicationContext).clear(multiTypeRequest)
        }

        // The caller receives the saved file's absolute path, or null when the save helper reports
        // failure.
        return if (saveResult) {
            copyingImageTo.absolutePath
        } else {
            null
        }
    }

    fun deleteTempPhotos(context: Context) {
        Timber.d("deleteTempPhotos start...")
        // Removes the camera folder itself along with every file in it; getDirectory recreates it
        // on the next capture.
        deleteRecursive(getDirectory(context))
        Timber.d("deleteTempPhotos ended")
    }

    private fun deleteRecursive(fileOrDirectory: File) {
        // Exceptions are logged, not thrown, so a failure ends only the branch being deleted.
        try {
            if (fileOrDirectory.isDirectory) for (child in fileOrDirectory.listFiles()) deleteRecursive(child)
            fileOrDirectory.delete()
        } catch (x: Exception) {
            Timber.w(x)
        }
    }

    companion object {
        const val IMAGE_CAPTURE_CODE = 2233
        const val IMAGE_PICKER_CODE = 2234
    }
}
