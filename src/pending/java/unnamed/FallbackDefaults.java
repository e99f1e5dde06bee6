/*
 * Holds one shared FallbackConfig, created once when the class loads and returned by getConfig.
 */
package unnamed;

public abstract class FallbackDefaults {
    public static final FallbackConfig config = new FallbackConfig(
        0,
        0,
        3,
        null
    );

    public static final FallbackConfig getConfig() {
        return config;
    }
}
