/*
 * Passes a list to the base model and creates holders over the base class's items field.
 */
package unnamed;

import java.util.List;

public class ListItemModel extends BaseListModel {
    public ListItemModel(List ar) {
        super(ar);
    }

    @Override
    public ListModelHolder createHolder() {
        return new ListModelHolder(items);
    }
}
