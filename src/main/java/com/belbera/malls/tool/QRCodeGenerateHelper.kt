/*
 * Renders text as a barcode bitmap with ZXing: the writer produces a bit matrix at the requested
 * size with a one-module margin, which is copied pixel by pixel into an ARGB bitmap.
 */
package com.belbera.malls.tool

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import java.util.EnumMap
import javax.inject.Inject
import timber.log.Timber

class QRCodeGenerateHelper @Inject constructor() {
    /**
     * Opaque ARGB colors used for unset and set matrix cells.
     */
    private val WHITE = -0x1
    private val BLACK = -0x1000000

    fun encodeAsBitmap(
        contents: String,
        format: BarcodeFormat,
        img_width: Int,
        img_height: Int
    ): Bitmap? {
        val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
        hints[EncodeHintType.MARGIN] = 1
        val writer = MultiFormatWriter()
        val result: BitMatrix
        try {
            result = writer.encode(contents, format, img_width, img_height, hints)
        } catch (iae: IllegalArgumentException) {
            // Unsupported format
            Timber.e(iae, "Unsupported format")
            // Formats the writer cannot handle, or bad arguments, yield null rather than an
            // exception.
            return null
        }

        val width = result.width
        val height = result.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            // Pixels are stored row by row, so for width 200 the cell (3, 2) lands at index
            // 2*200+3 = 403; the matrix's own size is used rather than the requested one.
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (result.get(x, y)) BLACK else WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

        return bitmap
    }
}
