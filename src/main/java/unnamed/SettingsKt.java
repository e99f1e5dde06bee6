/*
 * Static pass-throughs for reading typed settings: each method forwards its arguments unchanged to
 * SettingsReader or DefaultSettings and returns the result. The int and long readers take a
 * default plus a minimum and maximum, and the masked variants add a mask and a marker object, all
 * of which are handled inside SettingsReader.
 */
package unnamed;

public abstract class SettingsKt {

    public static final int getDefaultInt() {
        return DefaultSettings.defaultInt();
    }

    /**
     * Any range check, and what becomes of an out-of-range value, is decided in SettingsReader;
     * this method adds no check of its own.
     */
    public static final int getIntValue(String name, int defaultValue, int minValue, int maxValue) {
        return SettingsReader.readInt(name, defaultValue, minValue, maxValue);
    }

    public static final long getLongValue(String name, long defaultValue, long minValue, long maxValue) {
        return SettingsReader.readLong(name, defaultValue, minValue, maxValue);
    }

    public static final String getDefaultString(String name) {
        return DefaultSettings.defaultString(name);
    }

    public static final String getStringValue(String name, String defaultValue) {
        return SettingsReader.readString(name, defaultValue);
    }

    public static final boolean getBooleanValue(String name, boolean defaultValue) {
        return SettingsReader.readBoolean(name, defaultValue);
    }

    public static int getIntValueMasked(String name, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        return SettingsReader.readIntMasked(name, defaultValue, minValue, maxValue, mask, marker);
    }

    public static long getLongValueMasked(String name, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        return SettingsReader.readLongMasked(name, defaultValue, minValue, maxValue, mask, marker);
    }
}
