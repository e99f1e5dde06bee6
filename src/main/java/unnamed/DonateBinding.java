/*
 * Builds typed references for the donate layout inside its constructor, resolving each id through
 * SearchBinding.find with no null check of its own. The toolbar is found first and wrapped in
 * Toolbar, which resolves btnBack and tvTitle inside that toolbar only. bind accepts any root and
 * casts it to LinearLayout before the constructor runs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import siva.nimmala.m7pro.ui.views.Btn;
import siva.nimmala.m7pro.ui.views.Img;
import siva.nimmala.m7pro.ui.views.Txt;

/** The donate screen: toolbar and one button per donation. */
public final class DonateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout clContent;
    @NonNull
    public final LinearLayout clCoffee;
    @NonNull
    public final LinearLayout clBurger;
    @NonNull
    public final LinearLayout clPizza;
    @NonNull
    public final Btn btnCoffee;
    @NonNull
    public final Btn btnBurger;
    @NonNull
    public final Btn btnPizza;
    @NonNull
    public final Btn btnMouse;
    @NonNull
    public final Btn btnKeyboard;
    @NonNull
    public final Btn btnTable;
    @NonNull
    public final Btn btnChair;

    /** The toolbar row: back button and title. */
    public static final class Toolbar {
        @NonNull
        public final LinearLayout root;
        @NonNull
        public final Img btnBack;
        @NonNull
        public final Txt tvTitle;

        /**
         * Searches only within root, so ids also used elsewhere on the screen resolve to the
         * toolbar's own views.
         */
        Toolbar(@NonNull LinearLayout root) {
            this.root = root;
            this.btnBack = SearchBinding.find(root, R.id.btnBack);
            this.tvTitle = SearchBinding.find(root, R.id.tvTitle);
        }
    }

    private DonateBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The view under R.id.toolbar must be a LinearLayout, since Toolbar takes one.
        this.toolbar = new Toolbar(SearchBinding.find(rootView, R.id.toolbar));
        this.clContent = SearchBinding.find(rootView, R.id.clContent);
        this.clCoffee = SearchBinding.find(rootView, R.id.clCoffee);
        this.clBurger = SearchBinding.find(rootView, R.id.clBurger);
        this.clPizza = SearchBinding.find(rootView, R.id.clPizza);
        // The buttons are looked up from the screen root, not from inside the containers above.
        this.btnCoffee = SearchBinding.find(rootView, R.id.btnCoffee);
        this.btnBurger = SearchBinding.find(rootView, R.id.btnBurger);
        this.btnPizza = SearchBinding.find(rootView, R.id.btnPizza);
        this.btnMouse = SearchBinding.find(rootView, R.id.btnMouse);
        this.btnKeyboard = SearchBinding.find(rootView, R.id.btnKeyboard);
        this.btnTable = SearchBinding.find(rootView, R.id.btnTable);
        this.btnChair = SearchBinding.find(rootView, R.id.btnChair);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DonateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DonateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.donate, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DonateBinding bind(@NonNull View root) {
        // No view is checked here; the constructor does every lookup, and the cast needs a
        // LinearLayout root.
        return new DonateBinding((LinearLayout) root);
    }
}
