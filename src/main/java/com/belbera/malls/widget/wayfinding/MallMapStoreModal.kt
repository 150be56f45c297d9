/*
 * Positions a store info popup inside its parent so that an arrow points at a store's rect.
 * setStore fills in the logo, name and location, and enables either the from label or the to
 * label. setInitialPoint records the rect and reads the parent's size. It places the popup above
 * the rect when there is room, otherwise below, and setTranslateX keeps it horizontally inside the
 * parent by shifting the visible arrow. onIconClicked moves the popup to a new point using the
 * stored rect, gravity and arrow offset, and toggles its visibility, so setInitialPoint must run
 * first for it to move.
 */
package com.belbera.malls.widget.wayfinding

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbera.malls.R
import com.belbera.malls.model.Store
import com.belbera.malls.tool.extension.localizationName
import com.belbera.malls.util.Utility
import com.belbera.malls.widget.common.FortuneMallTextView
import timber.log.Timber

class MallMapStoreModal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These are fixed sizes from dimension resources, not the measured size. Placement in
     * setInitialPoint relies on them, while onIconClicked uses the measured width and height.
     */
    private var modalHeight = resources.getDimensionPixelSize(R.dimen.mall_map_store_modal_height)
    private var modalWidth = resources.getDimensionPixelSize(R.dimen.mall_map_store_modal_width)
    private var drawPadding = resources.getDimensionPixelSize(R.dimen.mall_map_store_modal_draw_padding)
    /**
     * Looked up in setInitialPoint; until then they are null and arrow offsets are skipped.
     */
    private var topArrowView : View? = null
    private var bottomArrowView : View? = null


    companion object {
        /**
         * setStore enables storeFromTextView for FROM and storeToTextView for TO; any other value
         * leaves both labels' enabled state unchanged.
         */
        const val STORE_TYPE_FROM = 1
        const val STORE_TYPE_TO = 2
    }

    data class ModalData(val offsetPointF: PointF, val rect: Rect)

    /**
     * Captured from the parent in setInitialPoint and zero until then; setTranslateX clamps
     * against parentWidth.
     */
    private var parentHeight = 0
    private var parentWidth = 0
    /**
     * Chosen in setInitialPoint and read by onIconClicked to place the popup above or below the
     * new point.
     */
    private var currentGravity = Gravity.TOP
    private var currentModalData : ModalData? = null

    fun setStore(context: Context?, store: Store?, storeType: Int) {
        val touchArea = findViewById<View>(R.id.mallMapStoreModalTouchArea)
        // Tapping the popup raises it above sibling views in the parent.
        touchArea?.setOnClickListener {
            parent?.bringChildToFront(this)
        }

        if (store != null) {
            Utility.glideSetImage(context, findViewById<ImageView?>(R.id.storeIconImageView), store.logo)
            findViewById<FortuneMallTextView?>(R.id.storeNameTextView)?.text = store.localizationName
            findViewById<FortuneMallTextView?>(R.id.storeLocationTextView)?.text = store.location
            if (storeType == STORE_TYPE_FROM) {
                findViewById<FortuneMallTextView?>(R.id.storeFromTextView)?.isEnabled = true
                findViewById<FortuneMallTextView?>(R.id.storeToTextView)?.isEnabled = false
            } else if (storeType == STORE_TYPE_TO) {
                findViewById<FortuneMallTextView?>(R.id.storeFromTextView)?.isEnabled = false
                findViewById<FortuneMallTextView?>(R.id.storeToTextView)?.isEnabled = true
            }
        } else {
            findViewById<ImageView?>(R.id.storeIconImageView)?.setImageBitmap(null)
            findViewById<FortuneMallTextView?>(R.id.storeNameTextView)?.text = null
            findViewById<FortuneMallTextView?>(R.id.storeLocationTextView)?.text = null
            findViewById<FortuneMallTextView?>(R.id.storeFromTextView)?.isEnabled = false
            findViewById<FortuneMallTextView?>(R.id.storeToTextView)?.isEnabled = false
        }
    }

    fun setInitialPoint(modalData: ModalData) {
        currentModalData = modalData

        topArrowView = findViewById(R.id.mallMapStoreModalTopArrow)
        bottomArrowView = findViewById(R.id.mallMapStoreModalBottomArrow)
        // Both arrows are reset because setTranslateX sets the offset only of the arrow that will
        // be shown.
        topArrowView?.translationX = 0f
        topArrowView?.translationY = 0f
        bottomArrowView?.translationX = 0f
        bottomArrowView?.translationY = 0f

        Timber.d("rect ${modalData.rect.left} | ${modalData.rect.top}")
        Timber.d("parentView width %s", (parent as View).width)
        Timber.d("parentView height %s", (parent as View).height)


        if (parent is View) {
            val parentView = parent as View
            parentWidth = parentView.width
            parentHeight = parentView.height

            when (getDisplayVerticalPosition(modalData.rect)) {
                Gravity.TOP -> {
                    currentGravity = Gravity.TOP
                    displayOnTop(modalData.rect)
                }
                Gravity.BOTTOM -> {
                    currentGravity = Gravity.BOTTOM
                    displayOnBottom(modalData.rect)
                }
            }
        }
    }

    private fun getDisplayVerticalPosition(rect: Rect): Int {
        // Example: modalHeight 300 and rect.top 250 gives BOTTOM, since the full height does not
        // fit above the rect.
        return if (rect.top >= modalHeight) {
            Gravity.TOP
        } else {
            Gravity.BOTTOM
        }
    }

    private fun displayOnTop(rect: Rect) {
        setTranslateX(rect, bottomArrowView)

        // The bottom edge overlaps the rect's top by drawPadding, so the downward arrow reaches
        // it.
        translationY = (rect.top - modalHeight + drawPadding).toFloat()

        topArrowView?.visibility = View.GONE
        bottomArrowView?.visibility = View.VISIBLE
    }

    private fun displayOnBottom(rect: Rect) {
        setTranslateX(rect, topArrowView)

        // The top edge sits drawPadding above the rect's bottom.
        translationY = (rect.top - drawPadding + rect.height()).toFloat()

        topArrowView?.visibility = View.VISIBLE
        bottomArrowView?.visibility = View.GONE
    }

    // Centres the modal over the rect; near the parent's edges the arrow shifts by up to 30% of the modal width.
    private fun setTranslateX(rect: Rect, arrowView: View?) {
        // rect.width() / 2 is integer division. Example: modalWidth 200, parentWidth 1000, rect
        // left 900 and width 40 gives 820. The overflow of 20 is under the 60 limit, so the arrow
        // moves 20 right and the modal is clamped to 800.
        var translationX = (rect.left - modalWidth / 2f + rect.width() / 2)
        if (modalWidth + translationX > parentWidth) {
            val widthOffset = modalWidth + translationX - parentWidth
            val arrowMaxOffset = (modalWidth * 0.6f) / 2f
            if (widthOffset > arrowMaxOffset) {
                arrowView?.translationX = arrowMaxOffset
                // Past the limit, the modal runs beyond the right edge by the remainder.
                translationX = widthOffset - arrowMaxOffset + (parentWidth - modalWidth)
            } else {
                arrowView?.translationX = widthOffset
                translationX = (parentWidth - modalWidth).toFloat()
            }
        } else if (translationX < 0 ) {
            val arrowLeftRightMax = (modalWidth * 0.6f) / 2f
            if (translationX < -(arrowLeftRightMax)) {
                arrowView?.translationX = -arrowLeftRightMax
                // On the left the arrow likewise absorbs at most 30%, and the modal stays partly
                // outside the parent.
                translationX += arrowLeftRightMax
            } else {
                arrowView?.translationX = translationX
                translationX = 0f
            }
        }
        this.translationX = translationX
    }

    fun onOffsetChanged() {
        // Hides when the offset changes; the next onIconClicked shows it again.
        visibility = View.GONE
    }

    fun onIconClicked(newPositionPointF: PointF) {
        currentModalData?.let {
            when (currentGravity) {
                Gravity.TOP -> {
                    // Subtracting the arrow's offset keeps the shifted arrow, rather than the
                    // modal's centre, lined up with the icon.
                    var translationX = newPositionPointF.x + it.rect.width() / 2f - width / 2f
                    this.translationX = translationX - (bottomArrowView?.translationX ?: 0f)
                    this.translationY = newPositionPointF.y - height
                }
                Gravity.BOTTOM -> {
                    var translationX = newPositionPointF.x + it.rect.width() / 2f - width / 2f
                    this.translationX = translationX - (topArrowView?.translationX ?: 0f)
                    this.translationY = newPositionPointF.y + it.rect.height()
                }
            }
        }

        // Repositioning happens either way; successive clicks alternate between showing the popup,
        // raised to front, and hiding it.
        if (visibility == View.GONE) {
            parent?.bringChildToFront(this)
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}
