/*
 * Declares a named factory with a priority that builds an ObjectResult from a list of package
 * names and may throw reflection exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface Instantiator {
    int getPriority();

    String getName();

    ObjectResult newInstance(List packageNames) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
