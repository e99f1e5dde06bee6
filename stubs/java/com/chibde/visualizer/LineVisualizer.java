// Stand-in for com.chibde's line visualizer view (not served by any registry): the waveform as a line.
package com.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.chibde.BaseVisualizer;

public class LineVisualizer extends BaseVisualizer {
    private float[] points;

    public LineVisualizer(Context context) {
        super(context);
        paint.setStrokeWidth(1f);
    }

    public LineVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(1f);
    }

    public void setStrokeWidth(int strokeWidth) {
        paint.setStrokeWidth(Math.max(strokeWidth, 1));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bytes == null || bytes.length < 2) return;
        if (points == null || points.length != (bytes.length - 1) * 4) points = new float[(bytes.length - 1) * 4];
        float dx = getWidth() / (float) (bytes.length - 1);
        float centerY = getHeight() / 2f;
        for (int i = 0; i < bytes.length - 1; i++) {
            points[i * 4] = i * dx;
            points[i * 4 + 1] = centerY + sample(bytes, i) * centerY;
            points[i * 4 + 2] = (i + 1) * dx;
            points[i * 4 + 3] = centerY + sample(bytes, i + 1) * centerY;
        }
        canvas.drawLines(points, paint);
    }
}
