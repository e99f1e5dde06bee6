/*
 * Turns a FontDescriptor into a Typeface. getTypeface first checks a cache keyed by family and
 * style. On a miss, loadTypeface finds a base typeface by family, taken from a family cache, the
 * descriptor's own cached typeface, or an asset file under fonts/. applyStyle then derives the
 * styled variant, which getTypeface caches. The asset manager comes from the View passed as the
 * Drawable.Callback; with any other callback it stays null.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads typefaces from the "fonts/" asset folder and caches them by family and by family and style.
 */
public class FontAssetManager {
    /**
     * One instance is reset with set before each style-cache lookup instead of a new key being
     * built per call.
     */
    public final FontKey key = new FontKey();
    public final Map<FontKey, Typeface> typefacesByKey = new HashMap<>();
    public final Map<String, Typeface> typefacesByFamily = new HashMap<>();
    public final AssetManager assets;
    /**
     * Appended to the family name to form the asset path. A change affects only families not yet
     * in typefacesByFamily.
     */
    public String extension = ".ttf";

    public FontAssetManager(Drawable.Callback callback, FontDelegate fontDelegate) {
        // If the callback is not a view, then we won't be able to load images.
        if (!(callback instanceof View)) {
            AppLog.info("LottieDrawable must be inside of a view for images to work.");
            // Without a View there is no Context to read assets from, so assets stays null. The
            // constructor's fontDelegate argument is not stored.
            assets = null;
            return;
        }

        assets = ((View) callback).getContext().getAssets();
    }

    public final Typeface loadTypeface(FontDescriptor fontDescriptor) {
        String family = fontDescriptor.getFamily();
        Typeface ret = typefacesByFamily.get(family);
        if (ret != null) {
            return ret;
        }
        fontDescriptor.getStyle();

        // If the descriptor holds a typeface after prepare, that typeface is returned directly and
        // is not put into typefacesByFamily.
        fontDescriptor.prepare();
        if (fontDescriptor.getCachedTypeface() != null) {
            return fontDescriptor.getCachedTypeface();
        }

        // For a family "Sans" and the default extension, this builds "fonts/Sans.ttf".
        String fontPath = "fonts/" + family + extension;
        ret = Typeface.createFromAsset(assets, fontPath);

        typefacesByFamily.put(family, ret);
        return ret;
    }

    public Typeface getTypeface(FontDescriptor fontDescriptor) {
        key.set(fontDescriptor.getFamily(), fontDescriptor.getStyle());
        // A hit returns the cached styled typeface without touching the family cache or the
        // assets.
        Typeface typeface = typefacesByKey.get(key);
        if (typeface != null) {
            return typeface;
        }
        Typeface defaultTypeface = loadTypeface(fontDescriptor);
        Typeface styleTypeface = applyStyle(defaultTypeface, fontDescriptor.getStyle());
        this.typefacesByKey.put(key, styleTypeface);
        return styleTypeface;
    }

    public final Typeface applyStyle(Typeface typeface, String style) {
        int typefaceStyle = Typeface.NORMAL;
        // Matching is by case-sensitive substring. A style of "Bold Italic" sets both flags and
        // maps to BOLD_ITALIC, while "bold" maps to NORMAL.
        boolean italic = style.contains("Italic");
        boolean bold = style.contains("Bold");

        if (italic && bold) {
            typefaceStyle = Typeface.BOLD_ITALIC;
        } else if (italic) {
            typefaceStyle = Typeface.ITALIC;
        } else if (bold) {
            typefaceStyle = Typeface.BOLD;
        }
        // When the base typeface already has the wanted style, it is returned as is and no new
        // Typeface is created.
        if (typeface.getStyle() == typefaceStyle) {
            return typeface;
        }

        return Typeface.create(typeface, typefaceStyle);
    }

    /**
     * Set custom file ext. Default is ".ttf".
     *
     * @param extension file extension
     */
    public void setExtension(String extension) {
        this.extension = extension;
    }

    // The delegate is not used.
    public void setDelegate(FontDelegate fontDelegate) {}
}
