/*
 * Declares an abstract ReadOnlyProperty with three static helpers in receiver style, each taking
 * the property as its first argument; their signatures return a Function1, a ValueHolder, or
 * nothing when given a DiScope.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;

public abstract class PropertyHelper implements ReadOnlyProperty {

    public static final Function1 asTransform(PropertyHelper $this$asTransform) {
    	throw null;
    }


    public static final ValueHolder asHolder(PropertyHelper $this$asHolder) {
    	throw null;
    }

    public static final void assignValue(PropertyHelper $this$assignValue, DiScope other) {
    	throw null;
    }
    
}
