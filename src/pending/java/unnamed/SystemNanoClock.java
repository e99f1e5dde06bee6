/*
 * Time source backed by System.nanoTime and shared as the single INSTANCE. Its readings suit
 * measuring elapsed intervals, not telling wall-clock time.
 */
package unnamed;

public final class SystemNanoClock extends TimeSource {
    public static final SystemNanoClock INSTANCE = new SystemNanoClock();

    @Override
    public long now() {
        return System.nanoTime();
    }
}
