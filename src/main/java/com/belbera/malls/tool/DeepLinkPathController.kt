/*
 * Keeps the path of an incoming deep link and hands out its segments one at a time.
 * setPathSegments stores the encoded path and every segment after the first. Each
 * getDeepLinkPathSegment call removes the next segment and pairs it with a section taken from the
 * whole path and a login flag. clearPathSegments resets both, so later calls return null.
 */
package com.belbera.malls.tool

import com.belbera.malls.model.DeepLinkPathSegment
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class DeepLinkPathController @Inject constructor() {

    companion object {
        /**
         * A segment needs login only when it exactly equals one of these keys, which here is only
         * SECTION_GIFT.
         */
        private val requiredLoginPathKeys = arrayOf(
            DeepLinkPathController.SECTION_GIFT
        )

        const val SECTION_UNDEFINED = "undefined"
        const val SECTION_GIFT = "gifts"
        const val SECTION_PROMOTION = "promotions"
    }

    private var currentEncodedPath = ""
    private val currentPathSegments = arrayListOf<String>()

    fun setPathSegments(intentEncodedPath: String, intentPathSegments: List<String>?) {
        currentEncodedPath = intentEncodedPath
        currentPathSegments.clear()
        Timber.d("intentEncodedPath %s", intentEncodedPath)
        Timber.d("intentPathSegments %s", intentPathSegments)
        //0番は言語パスを固定するので、遷移の対象としない
        intentPathSegments?.forEachIndexed { index, pathKey ->
            if (index > 0) { currentPathSegments.add(pathKey) }
        }
    }

    fun clearPathSegments() {
        currentEncodedPath = ""
        currentPathSegments.clear()
    }

    fun getDeepLinkPathSegment(): DeepLinkPathSegment? {
        return if (currentPathSegments.size >= 1) {
            // With segments ["en","gifts","12"], the stored list is ["gifts","12"]. The first call
            // returns key "gifts" with login required, the second returns "12" without it, and the
            // third returns null.
            val pathKey = currentPathSegments.removeAt(0)
            DeepLinkPathSegment(getPathSection(), pathKey, isPathRequiredLogin(pathKey))
        } else null
    }

    private fun getPathSection(): String {
        // matches() needs the whole path to match. "/en/gifts/12" hits the second pattern, and
        // "/en/promotions/3" hits the promotions pattern. The section comes from the full path, so it is
        // the same for every segment.
        return if (Regex("/(en|tc|sc)/gifts").matches(currentEncodedPath)) {
            SECTION_GIFT
        } else if (Regex("/(en|tc|sc)/gifts/.*").matches(currentEncodedPath)) {
            SECTION_GIFT
        } else if (Regex("/(en|tc|sc)/promotions(/.*)?").matches(currentEncodedPath)) {
            SECTION_PROMOTION
        } else SECTION_UNDEFINED
    }

    private fun isPathRequiredLogin(path: String): Boolean {
        return requiredLoginPathKeys.contains(path)
    }

}
