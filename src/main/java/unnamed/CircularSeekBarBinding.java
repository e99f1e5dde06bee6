/*
 * Gives typed access to a scroll-view layout holding two circular seek bars and two text labels.
 * inflate creates the layout without attaching it, adds it to the parent itself if asked, then
 * passes the root to bind. bind looks each child up in a fixed order and throws at the first one
 * that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.nimmala.circularseekbar.CircularSeekBar;

public final class CircularSeekBarBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;

    @NonNull
    public final CircularSeekBar firstSeekBar;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final CircularSeekBar secondSeekBar;

    @NonNull
    public final TextView secondLabel;

    public CircularSeekBarBinding(
            @NonNull ScrollView scrollView,
            @NonNull CircularSeekBar seekBarOne,
            @NonNull CircularSeekBar seekBarTwo,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo
    ) {
        this.root = scrollView;
        this.firstSeekBar = seekBarOne;
        this.secondSeekBar = seekBarTwo;
        this.firstLabel = labelOne;
        this.secondLabel = labelTwo;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.root;
    }

    public static CircularSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is only created and is never attached.
        return inflate(inflater, null, false);
    }

    public static CircularSeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so inflate returns the layout's own root rather than the
        // parent, and that root is what bind needs.
        View root = inflater.inflate(ResourceIdsAlt.resId, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CircularSeekBarBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed lookup it still holds the id of
        // the missing view.
        int id = BindingIds.firstSeekBarId;
        CircularSeekBar seekBarOne = (CircularSeekBar) ViewBindings.findChildViewById(rootView, id);

        if (seekBarOne != null) {
            id = BindingIds.secondSeekBarId;
            CircularSeekBar seekBarTwo = (CircularSeekBar) ViewBindings.findChildViewById(rootView, id);

            if (seekBarTwo != null) {
                id = BindingIds.firstLabelId;
                TextView labelOne = ViewBindings.findChildViewById(rootView, id);

                if (labelOne != null) {
                    id = BindingIds.secondLabelId;
                    TextView labelTwo = ViewBindings.findChildViewById(rootView, id);

                    if (labelTwo != null) {
                        // The root view itself must be a ScrollView, or this cast throws
                        // ClassCastException.
                        return new CircularSeekBarBinding((ScrollView) rootView, seekBarOne, seekBarTwo, labelOne, labelTwo);
                    }
                }
            }
        }

        // Reached only when some lookup returned null; the resource name of that id goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
