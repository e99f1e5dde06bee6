/*
 * Returns a new MediaRoute2Info.Builder for a route ID and display name, leaving other settings to
 * the caller.
 */
package unnamed;

import android.media.MediaRoute2Info;

public abstract class MediaRouteBuilderFactory {
    public static MediaRoute2Info.Builder createRouteBuilder(String id, CharSequence userVisibleName) {
        return new MediaRoute2Info.Builder(id, userVisibleName);
    }
}
