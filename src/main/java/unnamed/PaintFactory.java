/*
 * One eagerly created shared instance whose newPaint returns a fresh anti-aliased Paint on every
 * call, so callers never share one.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintFactory {
    private static final PaintFactory INSTANCE = new PaintFactory();

    private PaintFactory() {
    }

    public static PaintFactory getInstance() {
        return INSTANCE;
    }

    public Paint newPaint() {
        return new Paint(Paint.ANTI_ALIAS_FLAG);
    }
}
