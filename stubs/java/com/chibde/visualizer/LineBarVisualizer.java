// Stand-in for com.chibde's line-bar visualizer view (not served by any registry): bars reaching up and
// down from a centre line with the samples.
package com.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.chibde.BaseVisualizer;

public class LineBarVisualizer extends BaseVisualizer {
    private float density = 50;

    public LineBarVisualizer(Context context) {
        super(context);
    }

    public LineBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The number of bars, at least 10. */
    public void setDensity(float density) {
        this.density = Math.max(density, 10);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bytes == null) return;
        int bars = (int) density;
        int step = bytes.length / bars;
        if (step == 0) return;
        float pitch = getWidth() / (float) bars;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY, getWidth(), centerY, paint);
        for (int bar = 0; bar < bars; bar++) {
            float half = Math.max(Math.abs(sample(bytes, bar * step)) * centerY, 1f);
            canvas.drawRect(bar * pitch + pitch * 0.25f, centerY - half, (bar + 1) * pitch - pitch * 0.25f, centerY + half, paint);
        }
    }
}
