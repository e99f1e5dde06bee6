/*
 * Blends two packed ARGB colors by a fraction. The color channels are decoded from the sRGB gamma
 * curve to linear light, mixed linearly there, and encoded back, while alpha is mixed without
 * conversion.
 */
package unnamed;

public abstract class ColorInterpolator {
    public static float toLinear(float a) {
        // Standard sRGB decode. Values up to 0.04045 use the linear segment and larger ones use
        // the 2.4 power curve, so 0.5 maps to about 0.214.
        return a <= 0.04045F ? a / 12.92F : (float) Math.pow((a + 0.055F) / 1.055F, 2.4000000953674316D);
    }

    public static float toGamma(float a) {
        // Inverse of toLinear: values up to 0.0031308 are scaled by 12.92 and larger ones use the
        // 1/2.4 power curve, so a linear 0.5 encodes to about 0.735.
        return a <= 0.0031308F ? a * 12.92F : (float) (Math.pow(a, 0.4166666567325592D) * 1.0549999475479126D - 0.054999999701976776D);
    }

    // Alpha is blended directly; the color channels are blended in linear space.
    public static int interpolateColor(float fraction, int start, int end) {
        // Equal endpoints are returned as given, skipping the conversion round trip.
        if (start == end) {
            return start;
        }

        float startA = ((float) (start >> 24 & 255)) / 255.0F;
        float startR = toLinear(((float) (start >> 16 & 255)) / 255.0F);
        float startG = toLinear(((float) (start >> 8 & 255)) / 255.0F);
        float startB = toLinear(((float) (start & 255)) / 255.0F);
        float endA = ((float) (end >> 24 & 255)) / 255.0F;
        float endR = toLinear(((float) (end >> 16 & 255)) / 255.0F);
        float endG = toLinear(((float) (end >> 8 & 255)) / 255.0F);
        float endB = toLinear(((float) (end & 255)) / 255.0F);
        float a = (startA + fraction * (endA - startA)) * 255.0F;
        float r = toGamma(startR + fraction * (endR - startR)) * 255.0F;
        float g = toGamma(startG + fraction * (endG - startG)) * 255.0F;
        float b = toGamma(startB + fraction * (endB - startB)) * 255.0F;
        // With fraction in 0..1, each rounded channel stays within 0..255 before packing. Example:
        // halfway between black and white, linear 0.5 encodes to 0.735, and 0.735 * 255 = 187.5
        // rounds to 188 in each color channel.
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
