/*
 * Keeps two lists of receipt image file paths together as one value.
 */
package com.belbera.malls.model

data class PointRegistrationImageListHolder(
    val receiptFilePathList: List<String>,
    val electReceiptFilePathList: List<String>
)
