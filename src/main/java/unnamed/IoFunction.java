/*
 * A one-argument function over untyped values that may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface IoFunction {
    Object apply(Object input) throws IOException;
}
