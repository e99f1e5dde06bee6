/*
 * Supplies fallback values: the processor count the runtime reports, and a system property, or
 * null when the property is absent or a security manager denies reading it.
 */
package unnamed;

public final class DefaultSettings {
    private DefaultSettings() {
    }

    public static int defaultInt() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static String defaultString(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException e) {
            return null;
        }
    }
}
