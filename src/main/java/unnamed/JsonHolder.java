/*
 * Decoder that also decodes composite values and exposes a JsonElement through getJson.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.JsonElement;

public interface JsonHolder extends Decoder, CompositeDecoder {
    public abstract JsonElement getJson();
}
