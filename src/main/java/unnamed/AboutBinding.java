/*
 * Holds the about screen's views, looked up by id when the binding is created from an inflated
 * layout. inflate builds the layout and passes its root to bind, which only casts it and runs the
 * constructor. Every field is filled through SearchBinding.find, and the toolbar's fields through
 * the nested Toolbar holder over the included row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import siva.nimmala.m7pro.ui.views.Btn;
import siva.nimmala.m7pro.ui.views.CircleImageView;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

/** The about screen: toolbar, developer avatar, version and the links. */
public final class AboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout clContent;
    @NonNull
    public final CircleImageView ivDeveloper;
    @NonNull
    public final Txt txtVersion;
    @NonNull
    public final Btn btnDonate;
    @NonNull
    public final Btn btnChangelog;
    @NonNull
    public final Btn btnShare;
    @NonNull
    public final Btn btnMoreApps;
    @NonNull
    public final Btn btnIssues;
    @NonNull
    public final Btn btnFeedback;
    @NonNull
    public final Btn btnPrivacyPolicy;

    /** The toolbar row: back button and title. */
    public static final class Toolbar {
        @NonNull
        public final LinearLayout root;
        @NonNull
        public final Img btnBack;
        @NonNull
        public final Txt txtTitle;

        /**
         * Package-private; the outer constructor builds it from the toolbar row it found.
         */
        Toolbar(@NonNull LinearLayout root) {
            this.root = root;
            this.btnBack = SearchBinding.find(root, R.id.btnBack);
            this.txtTitle = SearchBinding.find(root, R.id.txtTitle);
        }
    }

    /**
     * Private; instances come only from bind.
     */
    private AboutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The toolbar row is found first and then searched for its own back button and title.
        this.toolbar = new Toolbar(SearchBinding.find(rootView, R.id.toolbar));
        this.clContent = SearchBinding.find(rootView, R.id.clContent);
        this.ivDeveloper = SearchBinding.find(rootView, R.id.ivDeveloper);
        this.txtVersion = SearchBinding.find(rootView, R.id.txtVersion);
        this.btnDonate = SearchBinding.find(rootView, R.id.btnDonate);
        this.btnChangelog = SearchBinding.find(rootView, R.id.btnChangelog);
        this.btnShare = SearchBinding.find(rootView, R.id.btnShare);
        this.btnMoreApps = SearchBinding.find(rootView, R.id.btnMoreApps);
        this.btnIssues = SearchBinding.find(rootView, R.id.btnIssues);
        this.btnFeedback = SearchBinding.find(rootView, R.id.btnFeedback);
        this.btnPrivacyPolicy = SearchBinding.find(rootView, R.id.btnPrivacyPolicy);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the root's layout attributes take effect without attaching it
        // yet.
        View root = inflater.inflate(R.layout.about, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static AboutBinding bind(@NonNull View root) {
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new AboutBinding((LinearLayout) root);
    }
}
