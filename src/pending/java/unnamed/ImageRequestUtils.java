/*
 * Helpers for image load requests: a shared default option set, a rule for picking the drawable to
 * show, and a check of whether a request's size precision permits an inexact size.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.NoWhenBranchMatchedException;

public abstract class ImageRequestUtils {
    public static final ImageOptions DEFAULT_OPTIONS = new ImageOptions(null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, 32767, null);

    public static final ImageOptions getDEFAULT_OPTIONS() {
        return DEFAULT_OPTIONS;
    }

    /**
     * Priority is the given drawable, then the resource id, then fallback. A resource id of 0
     * returns null rather than the fallback; a non-zero id is loaded with the request's context.
     */
    public static final Drawable resolveDrawable(ImageLoadRequest imageRequest, Drawable drawable, Integer DrawableResource, Drawable fallback) {
        if (drawable != null) {
            return drawable;
        }
        if (DrawableResource != null) {
            if (DrawableResource.intValue() == 0) {
                return null;
            }
            return DrawableLoader.getDrawable(imageRequest.getContext(), DrawableResource);
        }
        return fallback;
    }

    public static final boolean isInexactAllowed(ImageLoadRequest imageRequest) {
        SizePrecision precision = imageRequest.getPrecision();
        switch (precision) {
            case EXACT:
                return false;
            case INEXACT:
                return true;
            // AUTOMATIC allows an inexact size in two cases. The first is when no size source was
            // set in the defined options and the source is a ScreenSizeProvider. The second is
            // when the target's view is an ImageView and the size is awaited from that same view.
            case AUTOMATIC:
                return imageRequest.getDefinedOptions().getSizeSource() == null && imageRequest.getSizeSource() instanceof ScreenSizeProvider
                        || imageRequest.getTarget() instanceof ViewBoundTarget && imageRequest.getSizeSource() instanceof ViewSizeAwaiter
                        && ((ViewBoundTarget) imageRequest.getTarget()).getView() instanceof ImageView
                        && ((ViewBoundTarget) imageRequest.getTarget()).getView() == ((ViewSizeAwaiter) imageRequest.getSizeSource()).getView();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
