/*
 * Resolves named settings through DefaultSettings.defaultString and turns the text into typed
 * values, falling back to the caller's default whenever the lookup yields null. Every numeric read
 * funnels into readLong, which parses the text and checks its range; readInt and the masked
 * variants only adjust the bounds or narrow the result.
 */
package unnamed;

/**
 * Reads settings from system properties; a value outside [min, max] is an error.
 */
public final class SettingsReader {
    private SettingsReader() {
    }

    /**
     * The cast cannot lose digits, because the bounds are ints and any parsed value that passes
     * them fits in an int.
     */
    public static int readInt(String name, int defaultValue, int minValue, int maxValue) {
        return (int) readLong(name, defaultValue, minValue, maxValue);
    }

    /**
     * A missing value returns defaultValue without the range check, while text that is not a
     * decimal long, or a number outside [minValue, maxValue], throws IllegalStateException.
     * Example: with bounds 1..10, the text "0" throws and "7" returns 7.
     */
    public static long readLong(String name, long defaultValue, long minValue, long maxValue) {
        String value = DefaultSettings.defaultString(name);
        if (value == null) {
            return defaultValue;
        }
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < minValue || parsed > maxValue) {
            throw new IllegalStateException("System property '" + name + "' should be in range "
                    + minValue + ".." + maxValue + ", but is '" + parsed + "'");
        }
        return parsed;
    }

    public static String readString(String name, String defaultValue) {
        String value = DefaultSettings.defaultString(name);
        return value == null ? defaultValue : value;
    }

    public static boolean readBoolean(String name, boolean defaultValue) {
        String value = DefaultSettings.defaultString(name);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    /** Bits 4 and 8 of mask mean minValue and maxValue were left out (1 and the type's maximum). */
    public static int readIntMasked(String name, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        if ((mask & 4) != 0) minValue = 1;
        if ((mask & 8) != 0) maxValue = Integer.MAX_VALUE;
        return readInt(name, defaultValue, minValue, maxValue);
    }

    public static long readLongMasked(String name, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        if ((mask & 4) != 0) minValue = 1L;
        if ((mask & 8) != 0) maxValue = Long.MAX_VALUE;
        return readLong(name, defaultValue, minValue, maxValue);
    }
}
