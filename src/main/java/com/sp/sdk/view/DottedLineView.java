/*
 * Draws one horizontal dashed line in gray, using a stroke one dimension unit thick, 10 px below
 * the view's top. The dash pattern is set on the paint in the constructor, and the path is rebuilt
 * on every draw.
 */
package com.sp.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sp.sdk.R;

public class DottedLineView extends View {

    private final Paint paint = new Paint();
    private final Path path;

    public DottedLineView(Context context) {
        this(context, null);
    }

    public DottedLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DottedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(context, R.color.spsdk_color_gray2));
        paint.setStrokeWidth(context.getResources().getDimension(R.dimen.spsdk_dp_1));
        path = new Path();

        // The intervals alternate 5 px drawn and 5 px skipped, and the phase of 1 starts the
        // pattern one pixel in.
        PathEffect effects = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
        paint.setPathEffect(effects);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is a field, so it must be cleared here or each redraw would add another segment
        // to it.
        path.reset();
        path.moveTo(0, 10);
        // The end x is a fixed 2480 px, not the view width, and the canvas clips anything past the
        // view's right edge. The line sits at y 10, so it shows only if the view is taller than
        // about 10 px.
        path.lineTo(2480, 10);
        canvas.drawPath(path, paint);
    }
}
