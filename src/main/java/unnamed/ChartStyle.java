/*
 * Public mutable drawing settings with Java defaults, so canvas stays null until assigned.
 */
package unnamed;

import android.graphics.Canvas;

public class ChartStyle {
    public Canvas canvas;
    public int ringCount;
    public float maxRadius;
    public float circleRadius;
    public float strokeWidth;
    public float alpha;
    public float value;
}
