/*
 * Carries one tag update: a list of path strings, a map from jaudiotagger FieldKey to text, and an
 * artwork value. getPaths returns contents, getFields returns lookup and getArtwork returns
 * transform, each as the stored reference.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.jaudiotagger.tag.FieldKey;

public final class TagUpdateRequest {
    public final List<String> contents;
    public final Map<FieldKey, String> lookup;
    public final TimedBitmap transform;

    public TagUpdateRequest(List<String> list, Map<FieldKey, String> map, TimedBitmap transform) {
        this.contents = list;
        this.lookup = map;
        this.transform = transform;
    }

    public final TimedBitmap getArtwork() {
        return this.transform;
    }

    public final Map<FieldKey, String> getFields() {
        return this.lookup;
    }

    public final List<String> getPaths() {
        return this.contents;
    }
}
