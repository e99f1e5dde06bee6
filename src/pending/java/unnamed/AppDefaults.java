/*
 * Holds one shared DefaultAppConfig, built once when the class loads and returned by getConfig.
 */
package unnamed;

public abstract class AppDefaults {
    public static final AppConfig config = new DefaultAppConfig(
        0,
        0,
        null,
        7,
        null
    );

    public static final AppConfig getConfig() {
        return config;
    }
}
