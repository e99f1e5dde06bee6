/*
 * Holds a non-null list of items, with equality, hash and text all based on that list.
 */
package unnamed;

import java.util.List;

final class ListItemCollection extends ItemCollection {
    private final List items;

    ListItemCollection(List items) {
        // Null is refused here, so the other methods use items without checking it.
        if (items == null) throw new NullPointerException("Null items");
        this.items = items;
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public boolean equals(Object o) {
        // Equal to any ItemCollection whose list is equal, not only to instances of this class.
        return o == this || (o instanceof ItemCollection && items.equals(((ItemCollection) o).getItems()));
    }

    @Override
    public int hashCode() {
        return 1000003 ^ items.hashCode();
    }

    @Override
    public String toString() {
        return "ItemCollection{items=" + items + "}";
    }
}
