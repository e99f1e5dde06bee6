/*
 * Reads a color from JSON as three or four numbers, optionally wrapped in an array, and returns it
 * as an Android ARGB int; instance is a shared, ready-made adapter.
 */
package unnamed;

import android.graphics.Color;

import java.io.EOFException;

public class ColorAdapter implements ValueParser {
    
    public static final ColorAdapter instance = new ColorAdapter();
    @Override
    public Integer readColor(JsonTokenReader reader, float scale) throws EOFException, JsonParseException {
        boolean isArray = reader.peek() == JsonTokenReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();
        double a = 1;
        // Alpha is read only when the next token is a number; otherwise it keeps its starting
        // value of 1.
        if (reader.peek() == JsonTokenReader.Token.NUMBER) {
            a = reader.nextDouble();
        }
        if (isArray) {
            reader.endArray();
        }
        // When every color channel is at most 1, the values are taken as fractions and scaled to
        // 0–255; 0.5, 0.2, 1 becomes 127, 51, 255 after int truncation.
        if (r <= 1 && g <= 1 && b <= 1) {
            r *= 255;
            g *= 255;
            b *= 255;
            if (a <= 1) {
                a *= 255;
            }
        }
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
