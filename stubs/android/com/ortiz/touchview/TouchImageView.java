// Stand-in for TouchImageView (MikeOrtiz): an ImageView fitted to the view that zooms by pinch and
// pans by drag; zoom 1 = fitted, getZoomedRect() = visible part of the image as fractions of it.
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class TouchImageView extends ImageView {
    /**
     * The maximum zoom is fixed here, whereas the library lets it be set with setMaxZoom.
     */
    private static final float MAX_ZOOM = 3f;
    private Matrix matrix;
    private float zoom = 1f, lastX, lastY;
    private ScaleGestureDetector scaler;
    private OnTouchListener userListener;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        matrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        // Only pinch zoom and drag are handled here, whereas the library also zooms on a double
        // tap and flings after a drag.
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoomTo(zoom * d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        super.setOnTouchListener((v, e) -> {
            scaler.onTouchEvent(e);
            // Pans by the moves of the pointers' centre, leaving out a pointer that goes up.
            int up = e.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? e.getActionIndex() : -1, n = 0;
            float x = 0, y = 0;
            for (int i = 0; i < e.getPointerCount(); i++) {
                if (i != up) { x += e.getX(i); y += e.getY(i); n++; }
            }
            x /= n;
            y /= n;
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                matrix.postTranslate(x - lastX, y - lastY);
                applyMatrix();
            }
            lastX = x;
            lastY = y;
            if (userListener != null) userListener.onTouch(v, e);
            return true;
        });
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        userListener = l;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (matrix != null) resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    public float getCurrentZoom() {
        return zoom;
    }

    public void resetZoom() {
        Drawable d = getDrawable();
        matrix.reset();
        zoom = 1f;
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float s = Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight());
            matrix.setScale(s, s);
        }
        applyMatrix();
    }

    /** Zooms to scale (1 = fitted) about the centre of the view. */
    public void setZoom(float scale) {
        zoomTo(scale, getWidth() / 2f, getHeight() / 2f);
    }

    public RectF getZoomedRect() {
        Drawable d = getDrawable();
        if (d == null) return new RectF(0, 0, 1, 1);
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF r = new RectF(0, 0, getWidth(), getHeight());
        inverse.mapRect(r);
        float w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
        return new RectF(Math.max(r.left, 0) / w, Math.max(r.top, 0) / h, Math.min(r.right, w) / w, Math.min(r.bottom, h) / h);
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        scale = Math.max(1f, Math.min(scale, MAX_ZOOM));
        matrix.postScale(scale / zoom, scale / zoom, focusX, focusY);
        zoom = scale;
        applyMatrix();
    }

    // Keeps the image over the view: centred where smaller than the view, edge to edge otherwise.
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d != null) {
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(r);
            matrix.postTranslate(shift(r.left, r.right, getWidth()), shift(r.top, r.bottom, getHeight()));
        }
        setImageMatrix(matrix);
    }

    private static float shift(float start, float end, int size) {
        if (end - start <= size) return (size - start - end) / 2f;
        return start > 0 ? -start : end < size ? size - end : 0;
    }
}
