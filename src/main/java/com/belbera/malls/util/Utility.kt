/*
 * Gathers stateless helpers used across screens: API-level checks, toggling the enabled state of
 * view groups, Glide image loading into an ImageView with different scaling and caching, badge
 * count text, lists of days, and date parsing. The calendar path runs addDateToUserCalendar
 * through the private getIcsStandardizationDate once per bound before it builds the intent, while
 * convertStringToDate is a separate general parser. No state is kept between calls, so the methods
 * may be called in any order.
 */
package com.belbera.malls.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object Utility {

    /**
     * Compares against the running device's SDK level. For example, passing Build.VERSION_CODES.O
     * returns true on API 26 and newer.
     */
    fun isAtLeastVersion(version: Int): Boolean = Build.VERSION.SDK_INT >= version

    /**
     * Set list of views, the view which is corresponding to target index will be set to
     * enable, and others are set to disable
     *
     * eg:
     * var firstIconLabelList: List<View> = listOf(firstIcon, firstLabel)
     * var secondIconLabelList: List<View> = listOf(secondIcon, secondLabel)
     * var thirdIconLabelList: List<View> = listOf(thirdIcon, thirdLabel)
     *
     * Utility.enableTargetView(0, firstIconLabelList, secondIconLabelList, thirdIconLabelList)
     *
     * target index = 0, in this case firstIconLabelList will be enabled,
     * and secondIconLabelList, thirdIconLabelList, will be disabled
     */
    fun enableTargetView(targetIndex: Int, vararg views : List<View>) {
        // Each vararg group is matched by its position. A targetIndex outside 0 until views.size
        // disables every group.
        views.forEachIndexed() { index, element ->
            if (targetIndex == index) {
                element.forEach { view -> view.isEnabled = true }
            } else {
                element.forEach { view -> view.isEnabled = false }
            }
        }
    }

    /**
     * In this single-list form, only the view at targetIndex is enabled. For example, index 1 of
     * three views enables only the second, and an out-of-range index disables all of them.
     */
    fun enableTargetView(targetIndex: Int, views : List<View>) {
        views.forEachIndexed() { index, element ->
            element.isEnabled = (targetIndex == index)
        }
    }

    fun glideSetUriWithoutCache(context: Context?, imageView: ImageView?, uri: Uri?) {
        // Any null argument makes this a silent no-op that leaves the ImageView's current content
        // in place.
        if (context == null || imageView == null || uri == null) return

        // Both the disk and memory caches are bypassed, so a Uri whose content changed at the same
        // address is decoded fresh each time. The request follows the lifecycle of the given
        // context.
        Glide.with(context)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .centerCrop()
                .into(imageView)
    }

    fun glideSetImage(context: Context?, imageView: ImageView?, image: String?,
                      requestListener : RequestListener<Drawable>? = null) {
        // An empty string is treated the same as null, so nothing is loaded or cleared.
        if (context == null || imageView == null || image.isNullOrEmpty()) return

        Glide.with(context)
                .load(image)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .addListener(requestListener)
                .centerCrop()
                .into(imageView)
    }

    fun glideSetImageCenterInside(context: Context?, imageView: ImageView?, image: String?) {
        if (context == null || imageView == null || image.isNullOrEmpty()) return

        // Scales the image down to fit inside the view without cropping, unlike glideSetImage,
        // which crops to fill.
        Glide.with(context)
                .load(image)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .centerInside()
                .into(imageView)
    }

    fun glideSetImageCenterInside(context: Context?, imageView: ImageView?, image: Bitmap?) {
        if (context == null || imageView == null || image == null) return

        Glide.with(context)
                .load(image)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .centerInside()
                .into(imageView)
    }

    fun glideSetImageNoScale(context: Context?, imageView: ImageView?, image: String?,
                             requestListener : RequestListener<Drawable>? = null) {
        if (context == null || imageView == null || image.isNullOrEmpty()) return

        // No scale transformation is requested, so sizing is left to the ImageView's own scale
        // type.
        Glide.with(context)
                .load(image)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .addListener(requestListener)
                .into(imageView)
    }

    fun getNotificationDisplayText(number: Int): String {
        // Caps the badge text at three characters. 100 gives "99+" and 99 gives "99", while zero
        // or negative numbers pass through unchanged.
        return if (number > 99) {
            "99+"
        } else {
            number.toString()
        }
    }

    /**
     * Returns numOfDate calendars set to midnight, the first on startCalendar's day and each later
     * one a day earlier. A zero or negative numOfDate gives an empty list.
     */
    fun getBackwardDateList(numOfDate: Int, startCalendar: Calendar = Calendar.getInstance()): List<Calendar> {
        val list: MutableList<Calendar> = mutableListOf()

        for (i in 0 until numOfDate) {
            // Each entry gets a fresh instance, so list items never share one mutable Calendar and
            // startCalendar itself is not modified.
            val calendar = Calendar.getInstance()
            calendar.time = startCalendar.time
            // The time of day is cleared first so the later hour shift lands exactly on midnight.
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            // Lenient calendar: a negative hour value moves the date back by i days
            calendar.set(Calendar.HOUR_OF_DAY, -i * 24)
            // For i = 2 the hour becomes -48, so that entry lands at midnight two days before the
            // start day.
            list.add(calendar)
        }

        return list
    }

    /**
     * Parses a dd/MM/yyyy string into that day's local midnight, then shifts it by the default
     * zone's raw offset, which excludes daylight saving. In a UTC+8 zone, local midnight is 16:00
     * UTC of the previous day, and adding 8 hours yields 00:00 UTC of the parsed day. Null or
     * unparseable input is caught and gives null.
     */
    private fun getIcsStandardizationDate(dateStr: String?): Calendar? {
        var result: Calendar? = null
        // Locale.ENGLISH keeps parsing independent of the device language.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        try {
            val date = sdf.parse(dateStr)
            result = Calendar.getInstance()
            result.time = date
            result.set(Calendar.HOUR, 0)
            result.set(Calendar.MINUTE, 0)
            result.set(Calendar.SECOND, 0)
            result.set(Calendar.MILLISECOND, 0)
            val timeZone = TimeZone.getDefault()
            result.add(Calendar.MILLISECOND, timeZone.rawOffset)
        } catch (e: Exception) {
            result = null
        }
        return result
    }

    /**
     * The bounds are validated in order, so a bad start date shows only the start toast even when
     * the end date is also bad. Nothing checks that the end falls after the start.
     */
    fun addDateToUserCalendar(activity: Activity, name: String, startDate: String?, endDate: String?) {
        val beginTime = getIcsStandardizationDate(startDate)
        val endTime = getIcsStandardizationDate(endDate)

        if (beginTime == null) {
            Toast.makeText(activity, "Start date format invalid.", Toast.LENGTH_LONG).show()
            return
        }

        if (endTime == null) {
            Toast.makeText(activity, "End date format invalid.", Toast.LENGTH_LONG).show()
            return
        }

        Timber.d("add calendar beginTime %s", beginTime.timeInMillis)
        Timber.d("add calendar endTime %s", endTime.timeInMillis)

        // Hands off to whichever calendar app handles the event item type. The extras use the
        // names the platform calendar provider uses for the all-day flag, the begin and end times
        // in milliseconds, and the title.
        val intent = Intent(Intent.ACTION_EDIT)
        intent.type = "vnd.android.cursor.item/event"
        intent.putExtra("allDay", true)
        intent.putExtra("beginTime", beginTime.timeInMillis)
        intent.putExtra("endTime", endTime.timeInMillis)
        intent.putExtra("title", name)
        activity.startActivity(intent)
    }

    /**
     * Parses with the device's default locale, so month or weekday names in strDate must match it.
     * A null string, a bad pattern or a parse failure is logged as a warning and returns null.
     */
    fun convertStringToDate(pattern: String, strDate: String?): Date? {
        var dateObject: Date? = null
        try {
            val sdf = SimpleDateFormat(pattern, Locale.getDefault())
            dateObject = sdf.parse(strDate)
        } catch (ex: Exception) {
            Timber.w(ex)
        }

        return dateObject
    }
}
