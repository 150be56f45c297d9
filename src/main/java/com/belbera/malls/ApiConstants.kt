/*
 * Holds the fixed text keys, header string, numeric codes and timeouts used to build network
 * requests and read their replies. The companion object only holds values, so every entry is a
 * compile-time constant that is reached through the class name.
 */
package com.belbera.malls

class ApiConstants {

    companion object {
        const val REQUEST_HEADER_URL_ENCODED = "Content-Type: application/x-www-form-urlencoded"

        const val REQUEST_API_TOKEN = "api_token"
        const val REQUEST_LANG_KEY = "lang"

        const val REQUEST_DEVICE_TYPE = "1"
        const val DEVICE_TYPE = "1"

        const val REQUEST_USER_TITLE_MR = "mr"
        const val REQUEST_USER_TITLE_MRS = "mrs"
        const val REQUEST_USER_TITLE_MISS = "ms"

        const val REQUEST_MALL_ID_KEY = "mall_id"
        /**
         * Built from the mall key plus an index placeholder, so formatting it with index 0 gives
         * "mall_id[0]", one key per array element.
         */
        const val REQUEST_MALL_ID_ARRAY_KEY = REQUEST_MALL_ID_KEY +"[%s]"

        const val REQUEST_STORE_GROUP_ID_ARRAY_KEY = "store_group_id[%s]"

        const val REQUEST_POINT_REGISTER_ID = "point_register_id"
        const val REQUEST_RECEIPT_IMAGE_ID_ARRAY_KEY = "receipt_img[%s]"
        const val REQUEST_ELECT_RECEIPT_IMAGE_ID_ARRAY_KEY = "credit_card_receipt[%s]"

        const val REQUEST_RESTAURANT_TYPE_VALUE = 2
        const val REQUEST_SHOPPING_TYPE_VALUE = 1
        const val REQUEST_OTHERS_TYPE_VALUE = 3
        /**
         * Lies well outside the 1–3 range of the other type values, so it can never equal one of
         * them.
         */
        const val REQUEST_ALL_TYPE_VALUE = -1000

        /**
         * Both timeouts are in seconds, so each allows a full 90 seconds before giving up.
         */
        const val CONNECT_TIME_IN_SEC = 90L
        const val READ_TIME_IN_SEC = 90L

        const val DATA_KEY = "data"

        const val RESULT_STATUS_KEY = "message"
        const val RESULT_STATUS_SUCCESS = "success"
        const val RESULT_STATUS_FAIL = "fail"
    }
}
