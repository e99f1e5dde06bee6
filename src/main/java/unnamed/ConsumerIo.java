/*
 * Declares a two-argument callback over untyped values whose body may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ConsumerIo {
    void accept(Object first, Object second) throws IOException;
}
