/*
 * Builds plain-text share messages for stores, events and referral codes, and hands them to the
 * system share chooser. Each public method fills a localized string template with model fields,
 * appends optional parts through the private formatters, logs the text, and then calls shareText.
 * Stores and events each have two overloads, one for the list model and one for the detail model,
 * which differ only in the fields they read.
 */
package com.belbera.malls.util

import android.content.Context
import android.content.Intent
import com.belbera.malls.R
import com.belbera.malls.model.FortuneActivity
import com.belbera.malls.model.FortuneActivityDetail
import com.belbera.malls.model.Store
import com.belbera.malls.model.StoreDetail
import com.belbera.malls.model.UserHome
import com.belbera.malls.tool.extension.localizationName
import timber.log.Timber

object ShareUtility {

    /**
     * The template takes five arguments in this order: name, url, location, hours and phone. The
     * url sits inside the template, so it is passed as an empty string rather than left out.
     */
    fun storeShare(context: Context, store: Store, commonShareMsg: String?) {
        val targetText = String.format(
            context.resources.getString(R.string.shareTextTemplateStore),
            store.localizationName,
            store.url.orEmpty(),
            store.location,
            store.operationHour,
            store.phone
        ) + formatCommonShareMsg(context, commonShareMsg)


        Timber.d("targetText\n$targetText")

        shareText(context, targetText)
    }

    /**
     * The detail model supplies locationText where the list model supplies location.
     */
    fun storeShare(context: Context, storeDetail: StoreDetail, commonShareMsg: String?) {
        val targetText = String.format(
            context.resources.getString(R.string.shareTextTemplateStore),
            storeDetail.localizationName,
            storeDetail.url.orEmpty(),
            storeDetail.locationText,
            storeDetail.operationHour,
            storeDetail.phone
        ) + formatCommonShareMsg(context, commonShareMsg)

        Timber.d("targetText\n$targetText")

        shareText(context, targetText)
    }

    /**
     * Unlike stores, the event url is appended after the template, and only when it is present.
     */
    fun fortuneActivityShare(context: Context, fortuneActivity: FortuneActivity, commonShareMsg: String?) {
        val targetText = String.format(
            context.resources.getString(R.string.shareTextTemplateEvent),
            fortuneActivity.name,
            fortuneActivity.startDate,
            fortuneActivity.endDate) + formatUrlPart(fortuneActivity.url) + formatCommonShareMsg(context, commonShareMsg)

        Timber.d("targetText\n$targetText")

        shareText(context, targetText)
    }

    fun fortuneActivityShare(context: Context, fortuneActivityDetail: FortuneActivityDetail, commonShareMsg: String?) {
        val targetText = String.format(
            context.resources.getString(R.string.shareTextTemplateEvent),
            fortuneActivityDetail.name,
            fortuneActivityDetail.startDate,
            fortuneActivityDetail.endDate) + formatUrlPart(fortuneActivityDetail.url) + formatCommonShareMsg(context, commonShareMsg)

        Timber.d("targetText\n$targetText")

        shareText(context, targetText)
    }

    /**
     * Prefers the prepared referral message and falls back to the bare code. If both are null, an
     * empty text is shared.
     */
    fun referralCodeShare(context: Context, userHome: UserHome) {
        Timber.d("targetText\n${userHome.referralMessage}")

        shareText(context, userHome.referralMessage ?: userHome.referralCode.orEmpty())
    }

    /**
     * For example, url "abc" gives "\n\nabc", which sets it off as its own paragraph; a null or
     * empty url gives "".
     */
    private fun formatUrlPart(url: String?): String {
        var result = ""
        if (!url.isNullOrEmpty()) {
            result = "\n\n${url}"
        }
        return result
    }

    /**
     * The message is wrapped in its own template; a null or empty message adds nothing.
     */
    private fun formatCommonShareMsg(context: Context, commonShareMsg: String?): String {
        var result = ""
        if (!commonShareMsg.isNullOrEmpty()) {
            result = String.format(context.resources.getString(R.string.shareTextTemplateStoreCommonPart), commonShareMsg)
        }
        return result
    }

    /**
     * The chooser gets an empty title.
     */
    private fun shareText(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, ""))
    }

}
