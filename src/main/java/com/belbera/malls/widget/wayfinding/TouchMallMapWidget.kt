/*
 * A zoomable map view that shows a decoded mall map image with start and end store markers and an
 * animated dashed route drawn on top, and reports taps and drags through LiveData and Rx subjects.
 * setupMap decodes the bitmap and installs the touch listener. Once the view has been laid out, a
 * posted block sets the zoom, computes the scale and offsets, places the markers and publishes
 * their first screen rects. While drawing is enabled, drawCanvas recomputes the scale and offsets
 * from the current zoom on every draw, so a map point (x, y) lands at (x*ratio+offsetX,
 * y*ratio+offsetY). The dash animation runs on a timer that the owner starts and stops through
 * onResume, onPause, onDestroyView and onDestroy.
 */
package com.belbera.malls.widget.wayfinding

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belbera.malls.R
import com.belbera.malls.model.MallMap
import com.belbera.malls.model.Store
import com.belbera.malls.model.WayFindingPathDetail
import com.ortiz.touchview.TouchImageView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * The lint check is for the listener installed in setupMap, whose handler never calls
 * performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class TouchMallMapWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): TouchImageView(context, attrs, defStyleAttr) {

    /**
     * Receives every event from onTouchEventReceived: single taps go to marker hit-testing, and
     * double taps raise storePointChangedLiveData.
     */
    private val gestureDetector: GestureDetector

    private var currentMapBitmap: Bitmap? = null
    /**
     * The screen position of the bitmap's origin: the centring padding minus the distance scrolled
     * while zoomed. calcDrawValues recomputes it.
     */
    private var offsetX = 0f
    private var offsetY = 0f
    private var drawAreaHeight = 0f
    private var drawAreaWidth = 0f
    private var drawPaddingTop = 0f
    private var drawPaddingLeft = 0f
    private var fromLocationIcon: Bitmap? = null
    private var toLocationIcon: Bitmap? = null
    /**
     * Screen pixels per bitmap pixel, with the current zoom included.
     */
    private var ratio = 0f
    /**
     * Kept in map bitmap coordinates. Every reader uses only left and top, which hold the store's
     * x and y.
     */
    private var currentFromStoreRect: RectF? = null
    private var currentToStoreRect: RectF? = null

    private var wayFindingPathDetailList: List<WayFindingPathDetail>? = null

    private var dashPath: Path? = null
    private var dashPathDisposable: Disposable? = null
    /**
     * Counts down by 2 on each animation tick from dashLength + dashGap, then wraps back to that
     * value.
     */
    private var currentDashPhase = 0f
    private var dashStroke = 0f
    private var dashLength = 0f
    private var dashGap = 0f
    private lateinit var dashFloatArray: FloatArray
    /**
     * Stays false until the posted block in setupMap runs, so onDraw draws nothing at all, not
     * even the map, before the view has its real size.
     */
    private var isDrawReady = false

    private val mapPaint = Paint()
    private val dashPaint = Paint()

    private val offsetChangeLiveData = MutableLiveData<Point?>()

    private val fromStoreInitialLiveData = MutableLiveData<MallMapStoreModal.ModalData?>()

    private val toStoreInitialLiveData = MutableLiveData<MallMapStoreModal.ModalData?>()

    /**
     * Set to true on a double tap, or on a drag while zoomed past 1.
     */
    private val storePointChangedLiveData = MutableLiveData<Boolean?>()

    private val fromStoreIconClickLiveData = MutableLiveData<PointF>()

    private val toStoreIconClickLiveData = MutableLiveData<PointF>()

    /**
     * Both hide subjects emit together whenever a single tap misses both markers.
     */
    private val fromStoreHideEvent = PublishSubject.create<Unit>()

    private val toStoreHideEvent = PublishSubject.create<Unit>()


    fun offsetChangeLiveData(): LiveData<Point?> = offsetChangeLiveData

    fun fromStoreInitialLiveData(): LiveData<MallMapStoreModal.ModalData?> = fromStoreInitialLiveData

    fun toStoreInitialLiveData(): LiveData<MallMapStoreModal.ModalData?> = toStoreInitialLiveData

    fun storePointChangedLiveData(): LiveData<Boolean?> = storePointChangedLiveData

    fun fromStoreIconClickLiveData(): LiveData<PointF> = fromStoreIconClickLiveData

    fun toStoreIconClickLiveData(): LiveData<PointF> = toStoreIconClickLiveData

    fun fromStoreHideEvent(): Observable<Unit> = fromStoreHideEvent

    fun toStoreHideEvent(): Observable<Unit> = toStoreHideEvent


    init {
        mapPaint.isAntiAlias = true
        // The dash sizes are read as whole pixels. dashFloatArray holds the single on/off pair
        // that DashPathEffect repeats.
        dashStroke = context.resources.getDimensionPixelSize(R.dimen.mall_map_path_dash_stroke).toFloat()
        dashLength = context.resources.getDimensionPixelSize(R.dimen.mall_map_path_dash_length).toFloat()
        dashGap = context.resources.getDimensionPixelSize(R.dimen.mall_map_path_dash_gap).toFloat()
        dashFloatArray = floatArrayOf(dashLength, dashGap)
        dashPaint.isAntiAlias = true
        dashPaint.style = Paint.Style.STROKE
        dashPaint.strokeWidth = dashStroke
        dashPaint.color = Color.rgb(237, 27, 26)

        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                onMallMapClicked(e)
                return false
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                storePointChangedLiveData.value = true
                return true
            }

            // Returning true from onDown keeps the detector tracking the gesture, so it can still
            // report later taps and double taps.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                return true
            }
        })

    }

    /**
     * Sets four outputs to null. The two icon-click LiveData keep their last values.
     */
    fun clearDisplayOffset() {
        offsetChangeLiveData.value = null
        fromStoreInitialLiveData.value = null
        toStoreInitialLiveData.value = null
        storePointChangedLiveData.value = null
    }

    fun setupMap(mallMap: MallMap, viewPortScale: Float = 1f, fromStore: Store? = null, toStore: Store? = null, wayFindingPathDetailList: List<WayFindingPathDetail>? = null) {
        // Drawing is switched off first, so any draw that happens before the posted block is
        // skipped.
        isDrawReady = false
        this.wayFindingPathDetailList = wayFindingPathDetailList
        // Decodes on the calling thread. If decoding fails, the posted block skips marker
        // placement but still invalidates and may start the animation.
        currentMapBitmap = BitmapFactory.decodeFile(mallMap.localFilePath)
        setImageBitmap(currentMapBitmap)

        // Each call replaces the listener set by the previous call.
        setOnTouchListener { _, event: MotionEvent -> onTouchEventReceived(event) }

        // Posting waits until the view is laid out, so width and height are real when the scale is
        // computed.
        post {
            isDrawReady = true
            // resetZoom runs before setZoom, so the layout starts from a known zoom state.
            resetZoom()
            setZoom(viewPortScale)
            currentMapBitmap?.let { currentMapBitmap ->
                calcDrawValues(width, height, currentMapBitmap, viewPortScale)

                // update from store
                if (fromStore != null) {
                    // Each marker icon is decoded once and reused across setupMap calls.
                    if (fromLocationIcon == null) {
                        fromLocationIcon = BitmapFactory.decodeResource(resources, R.drawable.wayfinding_start)
                    }
                    fromLocationIcon?.let {
                        currentFromStoreRect = getStoreIconRect(fromStore, mallMap, it)
                        currentFromStoreRect?.let { fromSrc ->
                            val left = (fromSrc.left * ratio + offsetX - it.width / 2f).toInt()
                            val top = (fromSrc.top * ratio + offsetY - it.height / 2f).toInt()
                            fromStoreInitialLiveData.value = MallMapStoreModal.ModalData(PointF(offsetX, offsetY), Rect(left, top, left + it.width, top + it.height))
                        } ?: run { fromStoreInitialLiveData.value = null }
                    }
                } else {
                    // A null rect stops this marker from being drawn and hit-tested.
                    currentFromStoreRect = null
                    fromStoreInitialLiveData.value = null
                }

                // update to store
                if (toStore != null) {
                    if (toLocationIcon == null) {
                        toLocationIcon = BitmapFactory.decodeResource(resources, R.drawable.wayfinding_end)
                    }
                    toLocationIcon?.let {
                        currentToStoreRect = getStoreIconRect(toStore, mallMap, it)
                        currentToStoreRect?.let { toSrc ->
                            val left = (toSrc.left * ratio + offsetX - it.width / 2f).toInt()
                            // The end marker is placed with its bottom centre on the store point,
                            // because the full icon height is subtracted.
                            val top = (toSrc.top * ratio + offsetY - it.height).toInt()
                            toStoreInitialLiveData.value = MallMapStoreModal.ModalData(PointF(offsetX, offsetY), Rect(left, top, left + it.width, top + it.height))
                        } ?: run { toStoreInitialLiveData.value = null }
                    }
                } else {
                    currentToStoreRect = null
                    toStoreInitialLiveData.value = null
                }

            }
            // Draws once here. The repeating redraw runs only when a route list is present.
            invalidate()
            wayFindingPathDetailList?.let {
                startPathDrawLooper()
            }
        }
    }

    private fun startPathDrawLooper() {
        // Disposing first means repeated starts never leave two timers running.
        stopPathDrawLooper()
        Timber.d("startPathDrawLooper")
        currentDashPhase = dashLength + dashGap
        // The ticks are moved to the main thread, so the paint change and invalidate run on the UI
        // thread, about 30 times a second.
        dashPathDisposable = Observable.interval(33, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Shifting the phase slides the dash pattern along the route. With length 10
                    // and gap 6, the phase goes 16, 14, …, 0 and then resets to 16. With an odd
                    // total such as 15, it reaches -1 before resetting.
                    if (currentDashPhase > 0) {
                        currentDashPhase -= 2
                    } else {
                        currentDashPhase = dashLength + dashGap
                    }
                    dashPaint.pathEffect = DashPathEffect(dashFloatArray, currentDashPhase)
                    invalidate()
                }
    }

    private fun stopPathDrawLooper() {
        Timber.d("stopPathDrawLooper")
        // The field is not cleared, so a later dispose on the same disposable does nothing more.
        dashPathDisposable?.dispose()
    }

    fun clearView() {
        // The marker icons are kept for reuse. Only the map, the marker placement and the route
        // are dropped.
        setImageBitmap(null)
        currentMapBitmap = null
        currentFromStoreRect = null
        currentToStoreRect = null
        wayFindingPathDetailList = null
        resetZoom()
    }

    fun onResume() {
        // Restarts the animation only when a route is set.
        wayFindingPathDetailList?.let {
            startPathDrawLooper()
        }
    }

    fun onPause() {
        stopPathDrawLooper()
    }

    fun onDestroyView() {
        stopPathDrawLooper()
    }

    fun onDestroy() {
        stopPathDrawLooper()
    }

    private fun calcDrawValues(viewWidth: Int, viewHeight: Int, currentMapBitmap: Bitmap, zoomScale: Float) {
        drawAreaWidth = viewWidth.toFloat() * zoomScale
        drawAreaHeight = viewHeight.toFloat() * zoomScale
        // Fits the bitmap to the view. If the view is narrower than the bitmap in aspect ratio,
        // the width limits the scale. Example: a 1000x2000 view, a 500x500 bitmap and zoom 1 give
        // 1000*500 < 2000*500, so ratio = 1000/500 = 2.
        ratio = if (viewWidth * currentMapBitmap.height < viewHeight * currentMapBitmap.width) {
            drawAreaWidth / currentMapBitmap.width.toFloat()
        } else {
            drawAreaHeight / currentMapBitmap.height.toFloat()
        }
        drawPaddingLeft = 0f
        drawPaddingTop = 0f
        // The padding compares the unscaled view with the zoomed bitmap size. In the example
        // above, the map spans 1000x1000, so drawPaddingTop = (2000 - 1000) / 2 = 500 and
        // drawPaddingLeft stays 0. Once zoom makes the map larger than the view, both are 0.
        if (viewWidth > currentMapBitmap.width * ratio) {
            drawPaddingLeft = (viewWidth - currentMapBitmap.width * ratio) / 2f
        }
        if (viewHeight > currentMapBitmap.height * ratio) {
            drawPaddingTop = (viewHeight - currentMapBitmap.height * ratio) / 2f
        }
        // zoomedRect's left and top are used as fractions of the bitmap. Multiplied by the scaled
        // bitmap size, they give the scrolled distance in pixels. Negative values are clamped to
        // 0.
        val left = if (zoomedRect.left > 0f) zoomedRect.left else 0f
        val top = if (zoomedRect.top > 0f) zoomedRect.top else 0f
        offsetX = -(left * currentMapBitmap.width * ratio) + drawPaddingLeft
        offsetY = -(top * currentMapBitmap.height * ratio) + drawPaddingTop
    }

    private fun getStoreIconRect(store: Store?, mallMap: MallMap?, bitmap: Bitmap): RectF? {
        // Returns null when the store is absent, is on another level than the map, or lacks a
        // coordinate. The rect takes the icon's size, but callers use only its corner.
        if (store == null || store.levelId != mallMap?.levelId || store.x == null || store.y == null) {
            return null
        }
        return RectF(store.x!!.toFloat(), store.y!!.toFloat(), store.x!!.toFloat() + bitmap.width, store.y!!.toFloat() + bitmap.height)
    }

    override fun onDraw(canvas: Canvas) {
        if (isDrawReady) {
            // The image is drawn first, so the route and markers appear over it.
            super.onDraw(canvas)
            drawCanvas(canvas)
        }
    }

    private fun drawCanvas(canvas: Canvas) {
        currentMapBitmap?.let {
            // Uses currentZoom rather than the setup scale, so the overlays follow pinch-zoom and
            // panning.
            calcDrawValues(canvas.width, canvas.height, it, currentZoom)

            wayFindingPathDetailList?.let { wayFinding ->
                dashPath = null
                wayFinding.forEachIndexed { index, wayFindingPathDetail ->
                    val x = wayFindingPathDetail.x
                    val y = wayFindingPathDetail.y
                    if (x != null && y != null) {
                        // A new Path starts at the first point with both coordinates. Points with
                        // a null coordinate are skipped.
                        if (dashPath == null) {
                            dashPath = Path()
                            dashPath?.moveTo(x.toFloat() * ratio + offsetX, y.toFloat() * ratio + offsetY)
                        }else{
                            dashPath?.lineTo(x.toFloat() * ratio + offsetX, y.toFloat() * ratio + offsetY)
                        }
                    }
                }
                // A route with only one usable point has just a moveTo, so nothing visible is
                // stroked.
                dashPath?.let { canvas.drawPath(it, dashPaint) }
            }

            // The end marker is drawn before the start marker, so the start marker sits on top
            // where the two overlap.
            toLocationIcon?.let {
                currentToStoreRect?.let { toSrc ->
                    canvas.drawBitmap(it, toSrc.left * ratio + offsetX - it.width / 2f, toSrc.top * ratio + offsetY - it.height, mapPaint)
                }
            }

            fromLocationIcon?.let {
                currentFromStoreRect?.let { fromSrc ->
                    canvas.drawBitmap(it, fromSrc.left * ratio + offsetX - it.width / 2f, fromSrc.top * ratio + offsetY - it.height / 2f, mapPaint)
                }
            }
        }
    }

    private fun onTouchEventReceived(event: MotionEvent): Boolean {
        // Drags at zoom 1 or below do not raise the change flag.
        if (event.action == MotionEvent.ACTION_MOVE && currentZoom > 1f) {
            storePointChangedLiveData.value = true
        }
        gestureDetector.onTouchEvent(event)
        // The detector's result is ignored, and the event is always reported as handled.
        return true
    }

    /**
     * The hit boxes use the same offsets as drawCanvas, so a tap target matches the drawn icon.
     * The !! calls hold because setupMap only sets a store rect inside the let block for its icon.
     */
    private fun onMallMapClicked(event: MotionEvent?) {
        var hit = false
        currentFromStoreRect?.let {
            val left = it.left * ratio + offsetX - fromLocationIcon!!.width / 2f
            val top = it.top * ratio + offsetY - fromLocationIcon!!.height / 2f
            val right = left + fromLocationIcon!!.width
            val bottom = top + fromLocationIcon!!.height
            val rect = RectF(left, top, right, bottom)
            event?.let { touch ->
                if (rect.contains(touch.x, touch.y)) {
                    hit = true
                    // The emitted point is the icon's top-left corner in view coordinates.
                    fromStoreIconClickLiveData.value = PointF(left, top)
                }
            }
        }
        currentToStoreRect?.let {
            val left = it.left * ratio + offsetX - toLocationIcon!!.width / 2f
            val top = it.top * ratio + offsetY - toLocationIcon!!.height
            val right = left + toLocationIcon!!.width
            val bottom = top + toLocationIcon!!.height
            val rect = RectF(left, top, right, bottom)
            event?.let { touch ->
                if (rect.contains(touch.x, touch.y)) {
                    hit = true
                    toStoreIconClickLiveData.value = PointF(left, top)
                }
            }
        }
        // A tap inside both overlapping markers emits both click values. Only a miss on both emits
        // the hide events.
        if (!hit) {
            fromStoreHideEvent.onNext(Unit)
            toStoreHideEvent.onNext(Unit)
        }
    }
}
