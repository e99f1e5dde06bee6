/*
 * View binding for the feedback layout: it inflates R.layout.feedback and looks up the toolbar,
 * the name and message fields and the submit button once, keeping each in a final field. inflate
 * always inflates without attaching and then adds the root by hand when asked. bind casts the root
 * to LinearLayout, so the layout's root must be one. The nested Toolbar repeats the same kind of
 * lookup inside the included toolbar row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import siva.nimmala.m7pro.ui.views.Btn;
import siva.nimmala.m7pro.ui.views.EdTxt;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

/** The feedback form: toolbar, name and message fields, send button. */
public final class FeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextInputLayout tilName;
    @NonNull
    public final EdTxt etName;
    @NonNull
    public final TextInputLayout tilMessage;
    @NonNull
    public final EdTxt etMessage;
    @NonNull
    public final Btn btnSubmit;

    /** The toolbar row: back button and title. */
    public static final class Toolbar {
        @NonNull
        public final LinearLayout root;
        @NonNull
        public final Img btnBack;
        @NonNull
        public final Txt tvTitle;

        /**
         * The back button and title are searched only inside the toolbar's own root, not the whole
         * layout.
         */
        Toolbar(@NonNull LinearLayout root) {
            this.root = root;
            this.btnBack = SearchBinding.find(root, R.id.btnBack);
            this.tvTitle = SearchBinding.find(root, R.id.tvTitle);
        }
    }

    private FeedbackBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The toolbar child is found first and wrapped, which confines its lookups to that
        // subtree.
        this.toolbar = new Toolbar(SearchBinding.find(rootView, R.id.toolbar));
        this.tilName = SearchBinding.find(rootView, R.id.tilName);
        this.etName = SearchBinding.find(rootView, R.id.etName);
        this.tilMessage = SearchBinding.find(rootView, R.id.tilMessage);
        this.etMessage = SearchBinding.find(rootView, R.id.etMessage);
        this.btnSubmit = SearchBinding.find(rootView, R.id.btnSubmit);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView attaches the root outside the inflater;
        // when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.feedback, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FeedbackBinding bind(@NonNull View root) {
        // Throws ClassCastException if the root is not a LinearLayout.
        return new FeedbackBinding((LinearLayout) root);
    }
}
