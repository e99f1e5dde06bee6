// Stand-in for the bar visualizer view of com.chibde's audio-visualizer library (not served by any registry):
// bars from the bottom edge, as tall as the loudest sample of their slice of the waveform.
package com.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.chibde.BaseVisualizer;

public class BarVisualizer extends BaseVisualizer {
    private float density = 50;

    public BarVisualizer(Context context) {
        super(context);
    }

    public BarVisualizer(Context context, AttributeSet attrs) {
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
        int slice = bytes.length / bars;
        if (slice == 0) return;
        float pitch = getWidth() / (float) bars;
        for (int bar = 0; bar < bars; bar++) {
            float peak = 0;
            for (int i = bar * slice; i < (bar + 1) * slice; i++) peak = Math.max(peak, Math.abs(sample(bytes, i)));
            float top = getHeight() - Math.max(peak * getHeight(), 2f);
            canvas.drawRect(bar * pitch + pitch * 0.1f, top, (bar + 1) * pitch - pitch * 0.1f, getHeight(), paint);
        }
    }
}
