/*
 * Gathers the app-wide settings: feature flags, language codes, image size limits, receipt rules,
 * history status codes, folder names and map file details. Only the search action list is built at
 * runtime; every other entry is a compile-time constant reached through the class name.
 */
package com.belbera.malls

import android.view.inputmethod.EditorInfo

class Constants {

    companion object {
        const val MALL_IS_SUPPORT_WAY_FINDING = 1
        const val MALL_IS_SUPPORT_POINT_REGISTER = 1
        const val MALL_IS_SUPPORT_GIFT_REDEEM = 1

        /**
         * Debug and release builds share the same mall id value here.
         */
        const val WA_MALL_ID_DEBUG = 18
        const val WA_MALL_ID_RELEASE = 18

        const val ICS_DATE_FORMAT = "dd/MM/yyyy"
        /**
         * Gives the one-time code length as four characters.
         */
        const val OTP_LENGTH = 4

        const val LAND_ID_ZH_HANT = "tc"
        const val LAND_ID_ZH_HANS = "sc"
        const val LAND_ID_EN = "en"

        /**
         * Profile images are capped at 1280 on each side, while receipts below only limit their
         * shorter side.
         */
        const val PROFILE_IMAGE_WIDTH_LIMIT = 1280
        const val PROFILE_IMAGE_HEIGHT_LIMIT = 1280
        const val PROFILE_IMAGE_COMPRESS_RATE = 100

        /**
         * Receipts use a lower compress rate than profile images.
         */
        const val RECEIPT_IMAGE_SHORT_SIDE_LIMIT = 1200
        const val RECEIPT_IMAGE_COMPRESS_RATE = 60
        const val RECEIPT_DATE_FORMAT_FOR_DISPLAY = "dd/MM/yyyy"
        /**
         * The display pattern puts the day first and the submit pattern puts the year first, so a
         * receipt date is reformatted between the two before it is sent.
         */
        const val RECEIPT_DATE_FORMAT_FOR_SUBMIT = "yyyy-MM-dd"

        /**
         * Works out in milliseconds: 2 × 7 × 24 × 60 × 60 × 1000 = 1,209,600,000, which is two
         * weeks. The value is an Int, so raising the factor of 2 to 4 would pass Int.MAX_VALUE
         * (2,147,483,647) and overflow.
         */
        const val AUTO_LOGOUT_TIME_DURATION = (2 * 7 * 24 * 60 * 60 * 1000)

        const val MALL_COLOR_THEME_PURPLE = 1
        const val MALL_COLOR_THEME_BLUE = 2
        const val MALL_COLOR_THEME_ORANGE = 3
        const val MALL_COLOR_THEME_KINGS_WOOD = 4
        const val MALL_COLOR_THEME_GREEN = 5

        /**
         * Receipt amounts are Doubles bounded by 100.0 and 3000.0.
         */
        const val RECEIPT_AMOUNT_MIN = 100.0
        const val RECEIPT_AMOUNT_MAX = 3000.0

        const val POINT_HISTORY_TYPE_PROCESSING = 0
        const val POINT_HISTORY_TYPE_SUCCESS = 1
        const val POINT_HISTORY_TYPE_NON_SUCCESS = 2
        /**
         * Redeemed is 3 in both the point and redeem histories, so the two share that code.
         */
        const val POINT_HISTORY_TYPE_REDEEMED = 3
        const val POINT_HISTORY_ALL = -1

        /**
         * Redeem history codes skip 1 and 2, and -1 stands apart from every real status.
         */
        const val REDEEM_HISTORY_TYPE_PENDING = 0
        const val REDEEM_HISTORY_TYPE_REDEEMED = 3
        const val REDEEM_HISTORY_ALL = -1

        const val POINT_HISTORY_DATE_FORMAT = "dd/MM/yyyy"

        const val POINT_HISTORY_ITEM_TYPE_REGISTER = "register"
        const val POINT_HISTORY_ITEM_TYPE_NEW_REGISTER = "new_register"
        const val POINT_HISTORY_ITEM_TYPE_REDEEM = "redeem"
        const val POINT_HISTORY_ITEM_TYPE_REFERRAL = "referral"
        const val POINT_HISTORY_ITEM_TYPE_EXPIRED = "expired"
        const val POINT_HISTORY_ITEM_TYPE_E_COUPON = "ecoupon"


        /**
         * The e-coupon statuses run from 0 to 3 without gaps.
         */
        const val REDEEM_HISTORY_E_COUPON_TYPE_PENDING = 0
        const val REDEEM_HISTORY_E_COUPON_TYPE_REDEEM_USED_SOME = 1
        const val REDEEM_HISTORY_E_COUPON_TYPE_REDEEM_USED_ALL = 2
        const val REDEEM_HISTORY_E_COUPON_TYPE_EXPIRED = 3

        /**
         * Holds the IME action ids of the search, done and next keys, so one membership check
         * covers all three.
         */
        val EDIT_TEXT_SEARCH_ACTIONS = listOf(
            EditorInfo.IME_ACTION_SEARCH,
            EditorInfo.IME_ACTION_DONE,
            EditorInfo.IME_ACTION_NEXT
        )

        const val FOLDER_PROFILE_IMAGE = "profile_image"
        const val FOLDER_RECEIPT = "receipt_temp"
        const val FOLDER_MALL_MAP_ZIPS = "mall_map_zips"
        const val FOLDER_MALL_MAP = "mall_map"
        /**
         * Both extensions include the leading dot, so they are appended directly to a base file
         * name.
         */
        const val MALL_MAP_ZIP_FILE_EXT = ".zip"
        const val MALL_MAP_JSON_FILE_EXT = ".json"
        const val MALL_MAP_PATH_JSON_FIELD_PATH = "path"
        const val MALL_MAP_PATH_JSON_FIELD_FROM = "from"
        const val MALL_MAP_PATH_JSON_FIELD_TO = "to"

        const val MALL_MAP_DEVELOPMENT = false


        const val MALL_MAP_PATH_ATTR_TYPE = "lift"

        const val MALL_MAP_WIDGET_DEFAULT_VIEW_SCALE = 1.0f
    }
}
