/*
 * Keeps its image anchored at the top-left and scaled uniformly to cover a target box whenever a
 * resource or bitmap is set. Both setters call the super method first so the new drawable exists,
 * then imageMatrixProcess switches the scale type to MATRIX and rebuilds the matrix. The target
 * box on each axis comes from the device width reported by DeviceUtils. An axis laid out as
 * WRAP_CONTENT instead uses the image's own size when that size is smaller.
 */
package com.belbera.malls.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import com.belbera.malls.util.DeviceUtils

class ScaleTopImageView: ImageView {
    constructor(context: Context): this(context, attrs = null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, defStyleAttr = 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        imageMatrixProcess()
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        imageMatrixProcess()
    }

    private fun imageMatrixProcess() {
        // Only MATRIX lets the custom imageMatrix take effect, because the other scale types
        // compute their own matrix.
        if (scaleType != ImageView.ScaleType.MATRIX) {
            scaleType = ImageView.ScaleType.MATRIX
        }

        val matrix = imageMatrix
        val defaultImageWidth = drawable.intrinsicWidth
        val defaultImageHeight = drawable.intrinsicHeight

        val screenImageSize = Point()
        screenImageSize.x = DeviceUtils.getDeviceWidth(context)
        screenImageSize.y = DeviceUtils.getDeviceWidth(context)

        val actuallyImageSizeX = if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT && defaultImageWidth < screenImageSize.x) {
            defaultImageWidth
        } else {
            screenImageSize.x
        }
        val actuallyImageSizeY = if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT && defaultImageHeight < screenImageSize.y) {
            defaultImageHeight
        } else {
            screenImageSize.y
        }

        val scaleX: Float = actuallyImageSizeX / defaultImageWidth.toFloat()
        val scaleY: Float = actuallyImageSizeY / defaultImageHeight.toFloat()

        // With non-wrapping sizes, a 500x1000 image on a 1080-wide device gives scaleX 2.16 and
        // scaleY 1.08. The larger ratio wins, so the width fills and the scaled height extends
        // past the view downward.
        val scaleRatio = scaleX.coerceAtLeast(scaleY)

        matrix.setScale(scaleRatio, scaleRatio)
        matrix.postTranslate(0f, 0f)
        imageMatrix = matrix
    }
}
