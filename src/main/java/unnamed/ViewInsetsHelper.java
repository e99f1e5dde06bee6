/*
 * Reads a view's margins or padding into an Insets2 in left, top, right, bottom order. Margins
 * come from the layout params only when those are MarginLayoutParams. Otherwise, including when
 * the view has no layout params yet, Insets2.EMPTY is returned. The get methods simply delegate to
 * the read methods.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewInsetsHelper {
    public static final Insets2 readMargins(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
            return new Insets2(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        } else {
            return Insets2.EMPTY;
        }
    }

    public static final Insets2 readPadding(View v) {
        return new Insets2(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
    }

    public static final Insets2 getMargins(View v) {
        return readMargins(v);
    }

    public static final Insets2 getPadding(View v) {
        return readPadding(v);
    }
}
