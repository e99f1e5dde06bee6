/*
 * Binds a layout whose root is a single Txt view. bind casts that root and stores it in both
 * fields, so primaryText, secondaryText and getRoot all return the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import siva.nimmala.m7pro.ui.views.Txt;

public final class TxtPairBinding implements ViewBinding {

    public final Txt primaryText;
    public final Txt secondaryText;

    public TxtPairBinding(
            Txt primaryTxt,
            Txt tertiaryTxt
    ) {
        this.primaryText = primaryTxt;
        this.secondaryText = tertiaryTxt;
    }

    @Override
    public Txt getRoot() {
        return this.primaryText;
    }

    public static TxtPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that the returned view is its own root; a true
        // attachToParent with a null parent throws.
        View root = inflater.inflate(LayoutIds.txtPairLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TxtPairBinding bind(View v) {
        if (v == null) throw new NullPointerException("rootView");
        // The root must be a Txt, or the cast throws ClassCastException.
        return new TxtPairBinding((Txt) v, (Txt) v);
    }
}
