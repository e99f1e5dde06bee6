/*
 * Holds one enabled flag, which stays false until setEnabled changes it.
 */
package unnamed;

public class PerfTracker {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
