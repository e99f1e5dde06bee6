/*
 * Reads the fields of one JSON object into a ShapeModel and skips unknown keys. If "hd" was read
 * as true, it returns null. Otherwise it builds the model from the name and value read, each null
 * when its key was absent.
 */
package unnamed;

import java.io.EOFException;

public abstract class ShapeLayerParser {
    public static final JsonReader.Options nameKeys = JsonReader.Options.of("nm", "r", "hd");

    public static ShapeModel parse(JsonReader jsonReader, RenderContext renderContext)
            throws EOFException, JsonDataException {
        String name = null;
        Size2 size2 = null;
        boolean hidden = false;
        while (jsonReader.hasNext()) {
            // The returned index is the key's position in nameKeys: 0 is "nm", 1 is "r" and 2 is
            // "hd". Any other result means an unlisted name, whose value is skipped.
            int index = jsonReader.selectName(nameKeys);
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        jsonReader.skipValue();
                    } else {
                        hidden = jsonReader.nextBoolean();
                    }
                } else {
                    size2 = ValueParser.parseValue(jsonReader, renderContext, true);
                }
            } else {
                name = jsonReader.nextString();
            }
        }
        if (hidden) {
            return null;
        }
        return new ShapeModel(name, size2);
    }
}
