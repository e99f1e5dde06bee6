// Stand-in for com.chibde's circle-bar visualizer view (not served by any registry): bars standing out of
// a circle, as long as the samples are loud.
package com.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.chibde.BaseVisualizer;

public class CircleBarVisualizer extends BaseVisualizer {
    private static final int BARS = 120;
    private final float[] points = new float[BARS * 4];

    public CircleBarVisualizer(Context context) {
        super(context);
        paint.setStrokeWidth(8f);
    }

    public CircleBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bytes == null) return;
        int step = bytes.length / BARS;
        if (step == 0) return;
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < BARS; i++) {
            double angle = 2 * Math.PI * i / BARS;
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            float length = radius * Math.abs(sample(bytes, i * step)) + 2f;
            points[i * 4] = cx + radius * cos;
            points[i * 4 + 1] = cy + radius * sin;
            points[i * 4 + 2] = cx + (radius + length) * cos;
            points[i * 4 + 3] = cy + (radius + length) * sin;
        }
        canvas.drawLines(points, paint);
    }
}
