// Stand-in for com.chibde's square-bar visualizer view (not served by any registry): bars built from
// squares stacked from the bottom, separated by a gap.
package com.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.chibde.BaseVisualizer;

public class SquareBarVisualizer extends BaseVisualizer {
    private float density = 16;
    private int gap = 4;

    public SquareBarVisualizer(Context context) {
        super(context);
    }

    public SquareBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The number of bars, at least 10. */
    public void setDensity(float density) {
        this.density = Math.max(density, 10);
        invalidate();
    }

    /** The space in pixels between squares. */
    public void setGap(int gap) {
        this.gap = Math.max(gap, 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bytes == null) return;
        int bars = (int) density;
        int slice = bytes.length / bars;
        if (slice == 0) return;
        float side = getWidth() / (float) bars;
        if (side <= gap) return;
        for (int bar = 0; bar < bars; bar++) {
            float peak = 0;
            for (int i = bar * slice; i < (bar + 1) * slice; i++) peak = Math.max(peak, Math.abs(sample(bytes, i)));
            int squares = Math.max(1, Math.round(peak * getHeight() / side));
            for (int s = 0; s < squares; s++) {
                float bottom = getHeight() - s * side;
                canvas.drawRect(bar * side + gap / 2f, bottom - side + gap, (bar + 1) * side - gap / 2f, bottom, paint);
            }
        }
    }
}
