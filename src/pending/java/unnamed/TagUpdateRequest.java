package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Holds a content list, a lookup map and a transform, stored as the given references.
 */
public final class TagUpdateRequest {
    public final List contents;
    public final Map lookup;
    public final Transform transform;

    public TagUpdateRequest(List list, Map map, Transform transform) {
        this.contents = list;
        this.lookup = map;
        this.transform = transform;
    }

    public final Transform getTransform() {
        return this.transform;
    }

    public final Map getLookup() {
        return this.lookup;
    }

    public final List getContents() {
        return this.contents;
    }
}
