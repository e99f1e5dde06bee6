package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class ViewUtils {
    /**
     * The view's own x goes into the array, but getLocationInWindow overwrites both entries, so
     * the view's own x is added to the parent's window position. The parent must be a View.
     */
    public static float getXInWindow(View view) {
        int[] locations = new int[2];
        locations[0] = (int) view.getX();
        View root = (View) view.getParent();
        root.getLocationInWindow(locations);
        return locations[0] + view.getX();
    }

    public static float getYInWindow(View view) {
        int[] locations = new int[2];
        locations[1] = (int) view.getY();
        View root = (View) view.getParent();
        root.getLocationInWindow(locations);
        return locations[1] + view.getY();
    }

    public static void setBackground(View v, Drawable background) {
        v.setBackground(background);
    }

    /**
     * The argument order is value, max, min. For example, clamp(5, 3, 0) is 3.
     */
    public static float clamp(float x, float max, float min) {
        return Math.min(Math.max(x, min), max);
    }
}
