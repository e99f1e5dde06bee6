/*
 * Reads one shape object from a JSON reader into a ShapeGroupModel, matching keys against NAMES
 * and skipping any other key and its value. Keys absent from the input leave name, position and
 * size null and hidden false.
 */
package unnamed;

import java.io.EOFException;

public abstract class ShapeItemParser {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "hd", "d");

    public static ShapeGroupModel parse(JsonReader jsonReader, RenderContext renderContext, int i) throws EOFException, JsonParseException {
        // The caller's i seeds the reversed flag, but a later "d" key overrides it: i 3 with "d" 2
        // gives false, and any i with "d" 3 gives true.
        boolean reversed = i == 3;
        boolean hidden = false;
        String name = null;
        Vector2 position = null;
        PointValue size = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(NAMES);
            if (index == 0) {
                name = jsonReader.nextString();
            } else if (index == 1) {
                position = PositionParser.parse(jsonReader, renderContext);
            } else if (index == 2) {
                size = ValueParsers.parsePoint(jsonReader, renderContext);
            } else if (index == 3) {
                hidden = jsonReader.nextBoolean();
            } else if (index == 4) {
                reversed = jsonReader.nextInt() == 3;
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        return new ShapeGroupModel(name, position, size, reversed, hidden);
    }
}
