package unnamed;

import android.os.SystemClock;

/**
 * Monotonic. It keeps counting through deep sleep and does not jump when the wall clock is set.
 */
public class ElapsedRealtimeClock implements Service2 {

  /** Returns the time elapsed since the last system boot in milliseconds. */
  @Override
  public long now() {
    return SystemClock.elapsedRealtime();
  }
}
