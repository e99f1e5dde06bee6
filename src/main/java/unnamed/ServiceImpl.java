/*
 * Plain holder built once from a context and two clocks. Every field is public and final, so
 * consumers read them directly and nothing can replace them later.
 */
package unnamed;

import android.content.Context;

/**
 * What a backend is created from: the app context and its wall and monotonic clocks.
 */
public class ServiceImpl {
    public final Context context;
    public final Service2 wallClock;
    public final Service2 monotonicClock;

    public ServiceImpl(Context context, Service2 wallClock, Service2 monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
