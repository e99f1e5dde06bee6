/*
 * Describes a closeable, disposable connection over a SelectableChannel that reports its interest
 * ops and closed state and accepts ConnectOptions through configure.
 */
package unnamed;

import java.io.Closeable;
import java.nio.channels.SelectableChannel;

public interface NioConnection
    extends Closeable, Disposable {
    int getInterestOps();

    SelectableChannel getChannel();

    InterestSuspensions getSelector();

    boolean isClosed();

    void configure(ConnectOptions connectOptions, boolean retryOnFirstRead);
}
