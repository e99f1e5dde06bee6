/*
 * Static helpers for ARGB color ints: setting or reading alpha as a 0 to 1 fraction, reading or
 * replacing HSV brightness, and formatting a color as uppercase hex.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {

    public static int withAlpha(float alpha, int color) {
        // Keeps the low 24 RGB bits and puts the rounded alpha in the top byte. For example, alpha
        // 0.5 rounds 127.5 to 128, which turns 0x00FF0000 into 0x80FF0000.
        return (color & 16777215) | (alphaToByte(alpha) << 24);
    }

    public static int alphaToByte(float alpha) {
        return Math.round(alpha * 255.0f);
    }

    public static int withBrightness(int color, float brightness) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = brightness;
        return Color.HSVToColor(hsv);
    }

    public static float alphaFraction(int color) {
        return Color.alpha(color) / 255.0f;
    }

    public static String toHexString(int color, boolean withAlpha) {
        int mask;
        if (withAlpha) {
            // -1 keeps all 32 bits, while the other mask drops alpha, so 0x80FF0000 prints as
            // #FF0000.
            mask = -1;
        } else {
            mask = 16777215;
        }
        return String.format(withAlpha ? "#%08X" : "#%06X", new Object[]{Integer.valueOf(color & mask)}).toUpperCase();
    }

    public static float brightness(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }
}
