/*
 * Keeps app-private folders under filesDir, and copies, writes, downloads and deletes files inside
 * them. The four folder getters share one pattern: build the path, create the folder on first use,
 * or, when asked, wipe it and call themselves once more so it is recreated empty. The copy, save
 * and download helpers catch IOException, print or log it, and return false, so callers only get a
 * Boolean result.
 */
package com.belbera.malls.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.ResponseBody
import timber.log.Timber

object FileUtils {

    /**
     * The recursive call passes false, so it runs at most once and then takes the mkdir branch. If
     * deleteRecursively fails, the old folder is returned with whatever it still holds. The mkdir
     * result is ignored, so the returned File may not exist.
     */
    fun getAppReceiptTempDirectory(applicationContext: Context, deleteAllBeforeUse: Boolean = false): File {
        val path = applicationContext.filesDir.absolutePath + File.separator + "receipt_temp"
        val file = File(path)
        if (!file.exists()) {
            file.mkdir()
        } else {
            if (deleteAllBeforeUse && file.deleteRecursively()) {
                return getAppReceiptTempDirectory(applicationContext, false)
            }
        }
        return file
    }

    /**
     * Same create-or-wipe rule as the receipt folder, for the profile_image folder.
     */
    fun getAppProfileImageTempDirectory(applicationContext: Context, deleteAllBeforeUse: Boolean = false): File {
        val path = applicationContext.filesDir.absolutePath + File.separator + "profile_image"
        val file = File(path)
        if (!file.exists()) {
            file.mkdir()
        } else {
            if (deleteAllBeforeUse && file.deleteRecursively()) {
                return getAppProfileImageTempDirectory(applicationContext, false)
            }
        }
        return file
    }

    /**
     * Same create-or-wipe rule, for extracted mall map images.
     */
    fun getMallMapImageDirectory(applicationContext: Context, deleteAllBeforeUse: Boolean = false): File {
        val path = applicationContext.filesDir.absolutePath + File.separator + "mall_map"
        val file = File(path)
        if (!file.exists()) {
            file.mkdir()
        } else {
            if (deleteAllBeforeUse && file.deleteRecursively()) {
                return getMallMapImageDirectory(applicationContext, false)
            }
        }
        return file
    }

    /**
     * Same create-or-wipe rule, for downloaded mall map archives.
     */
    fun getMallMapZipsDirectory(applicationContext: Context, deleteAllBeforeUse: Boolean = false): File {
        val path = applicationContext.filesDir.absolutePath + File.separator + "mall_map_zips"
        val file = File(path)
        if (!file.exists()) {
            file.mkdir()
        } else {
            if (deleteAllBeforeUse && file.deleteRecursively()) {
                return getMallMapZipsDirectory(applicationContext, false)
            }
        }
        return file
    }

    /**
     * Reads the source through the ContentResolver, so content URIs work as well as file URIs. A
     * null descriptor returns false before any stream opens. The destination is truncated, not
     * appended to.
     */
    fun copyFileToDestination(applicationContext: Context, sourceUri: Uri, destinationFile: File): Boolean {
        var success = false
        var inputStream: BufferedInputStream? = null
        var outputStream: BufferedOutputStream? = null
        var parcelFileDescriptor: ParcelFileDescriptor? = null
        val destinationFilePath = destinationFile.path
        try {
            parcelFileDescriptor = applicationContext.contentResolver.openFileDescriptor(sourceUri, "r") ?: return false
            inputStream = BufferedInputStream(FileInputStream(parcelFileDescriptor.fileDescriptor))
            outputStream = BufferedOutputStream(FileOutputStream(destinationFilePath, false))
            // The copy reads in 1024-byte chunks; a 2500-byte source writes 1024, 1024 and 452
            // bytes, and then read returns -1.
            val buffer = ByteArray(1024)
            var bytesRead = inputStream.read(buffer)
            while (bytesRead != -1) {
                outputStream.write(buffer, 0, bytesRead)
                bytesRead = inputStream.read(buffer)
            }
            // Reached only after the whole source has been written.
            success = true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
                parcelFileDescriptor?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return success
    }

    /**
     * Always writes JPEG, whatever the file name says. quality is the 0–100 compression level, and
     * the result is whatever compress returns.
     */
    fun saveBitmapToDestination(bitmap: Bitmap, destinationFile: File, quality: Int): Boolean {
        return try {
            FileOutputStream(destinationFile.absolutePath).use { out -> bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out) }
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * A null body returns false without touching the file. A failed transfer can leave a partial
     * file at the destination.
     */
    fun downloadFile(body: ResponseBody?, destinationFile: File): Boolean {
        if (body == null) {
            return false
        }
        return try {
            body.byteStream().use { inputStream -> FileOutputStream(destinationFile).use { outputStream -> inputStream.copyTo(outputStream) } }
            Timber.d("Download file success")
            true
        } catch (e: IOException) {
            Timber.w(e, "Download file failed")
            false
        }
    }

    /**
     * A missing file counts as success; otherwise the result of delete is returned, and that fails
     * for a non-empty folder.
     */
    fun deleteFile(destinationFile: File): Boolean {
        return if (destinationFile.exists()) {
            destinationFile.delete()
        } else {
            true
        }
    }

}
