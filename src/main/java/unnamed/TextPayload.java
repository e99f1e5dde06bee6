/*
 * Coil image-source metadata carrying a single message string fixed at construction.
 */
package unnamed;

import coil.decode.ImageSource;

public final class TextPayload extends ImageSource.Metadata {
    public final String message;

    public TextPayload(String message) {
        this.message = message;
    }
}
