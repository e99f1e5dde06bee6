/*
 * An ItemFilter with a fixed answer: accept ignores the given size and, like isEnabled, returns
 * the value set at construction.
 */
package unnamed;

import coil.size.Size;

public final class ConstantBoolean implements ItemFilter {
    public final boolean value;

    public ConstantBoolean(boolean value) {
        this.value = value;
    }

    @Override // unnamed.ItemFilter
    public boolean accept(Size viewSize) {
        return this.value;
    }

    @Override // unnamed.ItemFilter
    public boolean isEnabled() {
        return this.value;
    }
}
