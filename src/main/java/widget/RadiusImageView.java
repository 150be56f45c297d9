/*
 * Image view that draws bitmap drawables as a rounded rectangle filling its measured size. The
 * measured size is cached in onMeasure, and each draw builds a shader that scales the bitmap to
 * cover the view; non-bitmap drawables and an empty view fall back to the normal image drawing.
 */
package widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.sp.sdk.R;
import com.sp.sdk.utils.DisplayUtils;

public class RadiusImageView extends AppCompatImageView {
    private final float radius;
    private final Paint paint;
    private final Matrix matrix;
    private float viewWidth;
    private float viewHeight;

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        matrix = new Matrix();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView, defStyleAttr, 0);
        // Radius comes from spsdk_imageRadius, defaulting to 10dp converted to pixels.
        radius = a.getDimensionPixelSize(R.styleable.RadiusImageView_spsdk_imageRadius, DisplayUtils.dp2px(context, 10f));
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            super.onDraw(canvas);
            return;
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapShader shader = createShader((BitmapDrawable) drawable);
            paint.setShader(shader);
            // The shape is drawn from 0,0 over the full measured size, so padding and scale type
            // are not applied.
            canvas.drawRoundRect(0, 0, viewWidth, viewHeight, radius, radius, paint);
        } else {
            super.onDraw(canvas);
        }
    }

    // Scales the bitmap so that it covers the whole view
    private BitmapShader createShader(BitmapDrawable drawable) {
        Bitmap bitmap = drawable.getBitmap();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Uses the larger ratio so both sides cover the view: a 200x100 view with a 100x100 bitmap
        // gives max(2, 1) = 2, a 200x200 image whose bottom half is cut off.
        float max = Math.max(viewWidth / bitmap.getWidth(), viewHeight / bitmap.getHeight());
        // No translation is set, so the overflow falls right and below rather than being centered.
        matrix.setScale(max, max);
        shader.setLocalMatrix(matrix);
        return shader;
    }
}
