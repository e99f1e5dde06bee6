/*
 * Abstract holder of an Android Context, two Service2 instances used as wall and monotonic clocks,
 * and a name; create returns the AppConfigImpl that supplies them.
 */
package unnamed;

import android.content.Context;

public abstract class AppConfig {

  public static AppConfig create(
      Context context, Service2 wallClock, Service2 monotonicClock, String backendName) {
    return new AppConfigImpl(context, wallClock, monotonicClock, backendName);
  }

  public abstract Context getContext();

  public abstract Service2 getWallClock();

  public abstract Service2 getMonotonicClock();

  public abstract String getName();
}
