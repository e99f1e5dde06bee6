/*
 * Abstract list-backed collection; create wraps a list in ListItemCollection, and defaultRequest
 * builds enabled RequestOptions in DEFAULT mode.
 */
package unnamed;

import java.util.List;

public abstract class ItemCollection {

    public abstract List getItems();


    public static ItemCollection create(List items){
        return new ListItemCollection(items);
    }

    public static RequestOptions defaultRequest(){
        return new RequestOptionsBuilder()
                .withMode(RequestMode.DEFAULT)
                .setEnabled(true)
                .build();
    }
}
