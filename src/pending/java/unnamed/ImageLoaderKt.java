/*
 * Builds an AppImageLoader for a context, with no builder options set before build.
 */
package unnamed;

import android.content.Context;

public abstract class ImageLoaderKt {
    public static final AppImageLoader createImageLoader(Context context) {
        AppImageLoader.Builder builder = new AppImageLoader.Builder(context);
        return builder.build();
    }
}
