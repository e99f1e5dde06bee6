package unnamed;

import kotlinx.serialization.json.JsonElement;

/**
 * A decoder that also exposes a JsonElement through getJson.
 */
public interface JsonHolder extends Decoder, Decoder2 {
    public abstract JsonElement getJson();
}
