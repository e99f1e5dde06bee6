/*
 * Answers with fixed results: shutdown does nothing and isTerminated always returns true.
 */
package unnamed;

public final class DirectExecutorService implements NetworkStateListener {
    @Override
    public boolean isTerminated() {
        return true;
    }

    @Override
    public void shutdown() {
    }
}
