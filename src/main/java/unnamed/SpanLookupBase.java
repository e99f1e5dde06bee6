/*
 * An abstract span-size lookup that keeps its RecyclerView in a public field; subclasses still
 * provide getSpanSize.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Span size lookup bound to the list it sizes.
 */
public abstract class SpanLookupBase extends GridLayoutManager.SpanSizeLookup {
    public final RecyclerView recyclerView;

    public SpanLookupBase(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
