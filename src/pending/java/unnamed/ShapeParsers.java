/*
 * Reads a trim-path object from a JsonReader by matching its keys against a fixed name table, then
 * builds a TrimPath from what it found.
 */
package unnamed;

import java.io.EOFException;

public abstract class ShapeParsers {
    /**
     * The position of a name in this table is the case number in the switch below: s, e and o are
     * animated floats, nm is a name, m is a mode id and hd is a hidden flag.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");

    public static TrimPath parse(JsonReader reader, RenderContext composition) throws EOFException, JsonParseException {
        String name = null;
        TrimPath.LineCap mergePathsMode = null;
        Size2 animatableFloatValue = null;
        Size2 animatableFloatValue2 = null;
        Size2 animatableFloatValue3 = null;
        boolean hiddenState = false;

            // Keys may appear in any order, and unknown keys are skipped. A key that never appears
            // leaves its value null, or false for the hidden flag.
            while (reader.hasNext()) {
            int index = reader.selectName(NAMES);
            switch (index) {
            case 0:
                animatableFloatValue = AnimatableValueParser.parseFloat(reader, composition, false);
                break;
            case 1:
                animatableFloatValue2 = AnimatableValueParser.parseFloat(reader, composition, false);
                break;
            case 2:
                animatableFloatValue3 = AnimatableValueParser.parseFloat(reader, composition, false);
                break;
            case 3:
                name = reader.nextString();
                break;
            case 4:
                    // The int read here is turned into a LineCap through TrimPath.LineCap.forId.
                    mergePathsMode = TrimPath.LineCap.forId(reader.nextInt()); break;
            case 5:
                hiddenState = reader.nextBoolean(); break;
            default:
                reader.skipValue();
            }
        }

        return new TrimPath(name, mergePathsMode, animatableFloatValue, animatableFloatValue2, animatableFloatValue3, hiddenState);
    }
}
