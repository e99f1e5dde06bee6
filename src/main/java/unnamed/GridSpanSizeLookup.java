/*
 * Span sizes for a RecyclerView grid, handed to SpanLookupBase: input 0 takes 1 span, input 1
 * takes 3 spans, and any other input throws IllegalArgumentException.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpanSizeLookup extends SpanLookupBase {
    public GridSpanSizeLookup(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getSpanSize(int i) {
        if (i != 0) {
            if (i != 1) {
                throw new IllegalArgumentException();
            }
            return 3;
        }
        return 1;
    }
}
