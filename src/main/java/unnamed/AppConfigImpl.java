/*
 * Holds a context, two Service2 clocks and a name as one immutable AppConfig value. The
 * constructor rejects nulls, so equals, hashCode and toString use every field without checks.
 */
package unnamed;

import android.content.Context;

final class AppConfigImpl extends AppConfig {
    private final Context context;
    private final Service2 wallClock;
    private final Service2 monotonicClock;
    private final String name;

    AppConfigImpl(Context context, Service2 wallClock, Service2 monotonicClock, String name) {
        if (context == null) throw new NullPointerException("Null context");
        if (wallClock == null) throw new NullPointerException("Null wallClock");
        if (monotonicClock == null) throw new NullPointerException("Null monotonicClock");
        if (name == null) throw new NullPointerException("Null name");
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.name = name;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Service2 getWallClock() {
        return wallClock;
    }

    @Override
    public Service2 getMonotonicClock() {
        return monotonicClock;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Compares with any AppConfig through its getters, so another AppConfig holding equal
        // values counts as equal to this one.
        if (!(o instanceof AppConfig)) return false;
        AppConfig that = (AppConfig) o;
        return context.equals(that.getContext()) && wallClock.equals(that.getWallClock())
                && monotonicClock.equals(that.getMonotonicClock()) && name.equals(that.getName());
    }

    @Override
    public int hashCode() {
        int h = context.hashCode();
        // Each step multiplies by 1000003 and XORs in the next field's hash, so field order
        // matters; for hashes 1 and 2 the first step gives 1000003 XOR 2 = 1000001.
        h = h * 1000003 ^ wallClock.hashCode();
        h = h * 1000003 ^ monotonicClock.hashCode();
        return h * 1000003 ^ name.hashCode();
    }

    @Override
    public String toString() {
        return "AppConfig{context=" + context + ", wallClock=" + wallClock + ", monotonicClock="
                + monotonicClock + ", name=" + name + "}";
    }
}
