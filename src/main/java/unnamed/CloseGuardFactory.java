package unnamed;

import android.util.CloseGuard;

/**
 * Factory class to create instances of {@link CloseGuard}.
 */
public abstract class CloseGuardFactory {
    /**
     * Creates a new {@link CloseGuard} instance.
     */
    public static CloseGuard createCloseGuard() { return new CloseGuard(); }
}
