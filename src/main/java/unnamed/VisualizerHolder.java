/*
 * A single shared instance. isEnabled reads the visualization flag from PlayerSettings on every
 * call, so a changed setting takes effect at once.
 */
package unnamed;

/**
 * Whether the player's visualization is switched on; the song lists show their now-playing
 * animation only then.
 */
public final class VisualizerHolder {
    public static final VisualizerHolder instance = new VisualizerHolder();

    private VisualizerHolder() {
    }

    public boolean isEnabled() {
        return PlayerSettings.INSTANCE.isVisualizationEnabled();
    }
}
