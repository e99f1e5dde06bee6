/*
 * Static layout resource ids; layoutResId and circular_seekbar name the same layout.
 */
package unnamed;

public abstract class ResourceIdsAlt {
    public static int resId = 2131558437;

    public static int layoutResId = R.layout.circular_seekbar;
    public static int circular_seekbar = R.layout.circular_seekbar;
}
