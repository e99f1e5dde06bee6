/*
 * A closeable coroutine scope that exposes a SelectorProvider, attaches NioConnection objects and
 * connects them through a suspending call that may throw IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.nio.channels.spi.SelectorProvider;

import kotlin.coroutines.Continuation;

public interface SelectorTransport extends CoroutineScope, Closeable {
    void attach(NioConnection nioConnection);

    SelectorProvider selectorProvider();

    Object connectAsync(NioConnection nioConnection, ConnectOptions connectOptions, Continuation continuation) throws IOException;
}
