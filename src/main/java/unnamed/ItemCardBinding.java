/*
 * Gives one song card typed access to its views. inflate builds item_card, adds the root to the
 * parent when asked, and passes it to bind, which wraps the CardView. The constructor then
 * resolves every child once by id through SearchBinding.find, so holders use the fields directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for a song card: cover with the now-playing animation, title, artist and options
 * button. The song lists read the title, artist and options under two names each.
 */
public final class ItemCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvArtist;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView ivOptions;
    @NonNull
    public final ImageView options;

    private ItemCardBinding(@NonNull CardView root) {
        rootView = root;
        ivCover = SearchBinding.find(root, R.id.ivCover);
        animationView = SearchBinding.find(root, R.id.animationView);
        // tvTitle and title are assigned the same found view, so they are two names for one
        // TextView.
        tvTitle = title = SearchBinding.find(root, R.id.tvTitle);
        // The artist view is also exposed as subtitle; both fields refer to the view with id
        // tvArtist.
        tvArtist = subtitle = SearchBinding.find(root, R.id.tvArtist);
        // ivOptions and options share one ImageView, so a listener or image set through either
        // name applies to the same view.
        ivOptions = options = SearchBinding.find(root, R.id.ivOptions);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent gives the root that parent's layout params, while attaching
        // is decided separately on the next line.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View root) {
        // bind accepts only a CardView root; any other view type fails this cast.
        return new ItemCardBinding((CardView) root);
    }
}
