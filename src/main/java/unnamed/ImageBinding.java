/*
 * View binding for a layout whose root is itself an Img, so the root and image fields hold the
 * same object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import siva.nimmala.m7pro.ui.views.Img;

public final class ImageBinding implements ViewBinding {
    public final Img rootView;
    public final Img imageView;

    public ImageBinding(Img rootView, Img imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public Img getRoot() {
        return rootView;
    }

    public static ImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false still applies the parent's layout params; addView does
        // the attaching separately.
        View view = inflater.inflate(ItemLayouts.image , parent, false);
        if(attach) parent.addView(view);
        return bind(view);
    }

    public static ImageBinding bind(View view) {
        if (view == null) throw new NullPointerException("rootView");
        // A root that is not an Img throws ClassCastException.
        Img img = (Img) view;
        return new ImageBinding(img, img);
    }

}
