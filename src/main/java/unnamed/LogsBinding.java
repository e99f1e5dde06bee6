/*
 * Holds the logs screen's views, found by id once at bind time through SearchBinding.find. The
 * toolbar is a nested layout with its own back button and title, so it gets a nested holder built
 * from the toolbar's root. inflate never attaches during inflation; it adds the view to parent
 * afterward when asked, and always ends in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import siva.nimmala.m7pro.ui.views.Btn;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

/** The logs screen: toolbar, search field, clear and email buttons, the log list. */
public final class LogsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout clContent;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final Btn btnClear;
    @NonNull
    public final Btn btnEmail;
    @NonNull
    public final RecyclerView rvLogs;

    /** The toolbar row: back button and title. */
    public static final class Toolbar {
        @NonNull
        public final LinearLayout root;
        @NonNull
        public final Img backButton;
        @NonNull
        public final Txt titleText;

        Toolbar(@NonNull LinearLayout root) {
            this.root = root;
            // Both lookups search within the toolbar's root, so they find the toolbar's own back
            // button and title.
            this.backButton = SearchBinding.find(root, R.id.backButton);
            this.titleText = SearchBinding.find(root, R.id.titleText);
        }
    }

    private LogsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The toolbar view is looked up as a LinearLayout and becomes the nested holder's root.
        this.toolbar = new Toolbar(SearchBinding.find(rootView, R.id.toolbar));
        this.clContent = SearchBinding.find(rootView, R.id.clContent);
        this.etSearch = SearchBinding.find(rootView, R.id.etSearch);
        this.btnClear = SearchBinding.find(rootView, R.id.btnClear);
        this.btnEmail = SearchBinding.find(rootView, R.id.btnEmail);
        this.rvLogs = SearchBinding.find(rootView, R.id.rvLogs);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LogsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LogsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.logs, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LogsBinding bind(@NonNull View root) {
        // The root must be a LinearLayout, or the cast throws. Whether a missing id is reported
        // here depends on SearchBinding.find.
        return new LogsBinding((LinearLayout) root);
    }
}
