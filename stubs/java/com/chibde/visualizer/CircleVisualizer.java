// Stand-in for com.chibde's circle visualizer view (not served by any registry): the waveform wrapped
// around a circle, whose size is set by the radius multiplier.
package com.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.chibde.BaseVisualizer;

public class CircleVisualizer extends BaseVisualizer {
    private static final int POINTS = 360;
    private final float[] points = new float[POINTS * 4];
    private float radiusMultiplier = 1f;

    public CircleVisualizer(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
    }

    public CircleVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setRadiusMultiplier(float radiusMultiplier) {
        this.radiusMultiplier = radiusMultiplier;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        paint.setStrokeWidth(Math.max(strokeWidth, 1));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bytes == null) return;
        int step = bytes.length / POINTS;
        if (step == 0) return;
        float base = Math.min(getWidth(), getHeight()) / 8f * radiusMultiplier;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i <= POINTS; i++) {
            double angle = 2 * Math.PI * i / POINTS;
            float r = base * (1f + 0.8f * sample(bytes, (i % POINTS) * step));
            float x = cx + r * (float) Math.cos(angle);
            float y = cy + r * (float) Math.sin(angle);
            if (i > 0) {
                int k = (i - 1) * 4;
                points[k] = prevX;
                points[k + 1] = prevY;
                points[k + 2] = x;
                points[k + 3] = y;
            }
            prevX = x;
            prevY = y;
        }
        canvas.drawLines(points, paint);
    }
}
