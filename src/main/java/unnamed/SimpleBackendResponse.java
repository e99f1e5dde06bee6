/*
 * Immutable value holding a backend status and a wait time in milliseconds, with value-based
 * equality.
 */
package unnamed;

import com.google.android.datatransport.runtime.backends.BackendResponse;

public final class SimpleBackendResponse extends BackendResponse {

  public final BackendResponse.Status status;
  public final long nextRequestWaitMillis;

  public SimpleBackendResponse(BackendResponse.Status status, long nextRequestWaitMillis) {
    // Rejecting null here lets equals and hashCode call methods on status without further checks.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public long getNextRequestWaitMillis() {
    return nextRequestWaitMillis;
  }

  @Override
  public BackendResponse.Status getStatus() {
    return status;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any BackendResponse and compares through its getters, so an instance can
    // equal another implementation that holds the same values.
    if (o instanceof BackendResponse) {
      BackendResponse that = (BackendResponse) o;
      return this.status.equals(that.getStatus())
          && this.nextRequestWaitMillis == that.getNextRequestWaitMillis();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    // The long is folded to 32 bits by an XOR of its high and low halves, and the compound
    // assignment narrows the result to int.
    h$ ^= (nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis;
    return h$;
  }

  @Override
  public String toString() {
    return "BackendResponse{"
        + "status=" + status + ", "
        + "nextRequestWaitMillis=" + nextRequestWaitMillis
        + "}";
  }

}
