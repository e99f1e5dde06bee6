/*
 * Reports wall-clock time as milliseconds since the Unix epoch, via System.currentTimeMillis.
 */
package unnamed;

public class SystemTimeSource implements Service2 {
  @Override
  public long now() {
    return System.currentTimeMillis();
  }
}
