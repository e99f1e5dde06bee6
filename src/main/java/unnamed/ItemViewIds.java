/*
 * Static aliases for four view ids, so callers can refer to them by field name.
 */
package unnamed;

public abstract class ItemViewIds {
    public static int animationView = R.id.animationView;
    public static int iconView = R.id.iconView;
    public static int thumbnailView = R.id.thumbnailView;
    public static int titleView = R.id.titleView;
}
