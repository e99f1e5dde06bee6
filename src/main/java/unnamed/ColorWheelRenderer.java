/*
 * Paints concentric rings of dots on the configured canvas, coloring each dot by where it sits,
 * and keeps the entries list matching the dots drawn. Hue is the dot's angle in degrees,
 * saturation is its radius over maxRadius, and brightness is config.value. Entries are updated in
 * place in draw order, and new ones are appended only beyond the list's previous size.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws a color wheel as rings of dots and records each dot's position and color.
 */
public class ColorWheelRenderer extends AbstractGaugeRenderer {
    public Paint paint = PaintFactory.getInstance().newPaint();
    public float[] hsvBuffer = new float[3];

    @Override
    public void draw() {
        int entriesSize = this.entries.size();

        float cx = this.config.canvas.getWidth() / 2f;
        int ringCount = this.config.ringCount;
        final float maxRadius = this.config.maxRadius;
        int k = 0;
        for (int i = 0; i < ringCount; i++) {
            // Rings are spaced evenly from the center out to the edge: ringCount 5 and maxRadius
            // 100 give radii 0, 25, 50, 75 and 100.
            float r = (float) i / (ringCount - 1) * maxRadius;
            float pointRadius = this.config.circleRadius;
            int pointCount = computeSegments(r, pointRadius);
            for (int j = 0; j < pointCount; j++) {
                // (i + 1) % 2 is 1 on even rings, which turns their dots by half a gap so that
                // neighbouring rings interleave.
                double theta = 2 * j * Math.PI / pointCount + Math.PI / pointCount * ((i + 1) % 2);
                float x = cx + (float) (r * Math.cos(theta));
                float y = cx + (float) (r * Math.sin(theta));
                hsvBuffer[0] = (float)(180.0*theta/Math.PI);
                hsvBuffer[1] = r / maxRadius;
                hsvBuffer[2] = this.config.value;
                int color = Color.HSVToColor(hsvBuffer);
                paint.setColor(color);
                // setAlpha comes after setColor because setColor also replaces the alpha, which
                // HSVToColor sets to opaque.
                paint.setAlpha(this.getAlphaValue());
                config.canvas.drawCircle(x, y, pointRadius - this.config.strokeWidth, paint);
                if(k>=entriesSize){
                    entries.add(new WheelPoint(x, y, hsvBuffer));
                }else {
                    WheelPoint item = (WheelPoint) entries.get(k);
                    item.update(x, y, hsvBuffer);
                }
                k++;
            }
        }
    }
}
