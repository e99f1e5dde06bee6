/*
 * Holds one process-wide static flag; the class itself cannot be instantiated.
 */
package unnamed;

public final class LogFlags {
    /**
     * Verbose logging switch; off unless a debug build turns it on.
     */
    public static boolean debug = false;

    private LogFlags() {
    }
}
