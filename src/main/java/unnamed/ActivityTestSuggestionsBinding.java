/*
 * Holds the suggestions test screen's views, found by id through SearchBinding.find when the
 * constructor runs. bind only casts the root and calls the constructor; inflate builds the layout
 * first.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The suggestions test screen: counters, date, actions and the suggestion list. */
public final class ActivityTestSuggestionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView latencyText;
    @NonNull
    public final TextView openCountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView daysDifferenceText;
    @NonNull
    public final Button incrementButton;
    @NonNull
    public final Button decrementButton;
    @NonNull
    public final Button refreshButton;
    @NonNull
    public final Button showSuggestionButton;
    @NonNull
    public final RecyclerView suggestionsList;

    /**
     * The fields are final, so these lookups happen only here, once per binding.
     */
    private ActivityTestSuggestionsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.latencyText = SearchBinding.find(rootView, R.id.latencyText);
        this.openCountText = SearchBinding.find(rootView, R.id.openCountText);
        this.dateText = SearchBinding.find(rootView, R.id.dateText);
        this.daysDifferenceText = SearchBinding.find(rootView, R.id.daysDifferenceText);
        this.incrementButton = SearchBinding.find(rootView, R.id.incrementButton);
        this.decrementButton = SearchBinding.find(rootView, R.id.decrementButton);
        this.refreshButton = SearchBinding.find(rootView, R.id.refreshButton);
        this.showSuggestionButton = SearchBinding.find(rootView, R.id.showSuggestionButton);
        this.suggestionsList = SearchBinding.find(rootView, R.id.suggestionsList);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestSuggestionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the root's layout attributes apply without attaching it yet.
        View root = inflater.inflate(R.layout.activity_test_suggestions, parent, false);
        // A true attachToParent with a null parent throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityTestSuggestionsBinding bind(@NonNull View root) {
        // A root that is not a LinearLayout throws ClassCastException.
        return new ActivityTestSuggestionsBinding((LinearLayout) root);
    }
}
