/*
 * Discards the bytes written to it and only keeps a running total of how many there were, read
 * through count or getCount.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
  public long count = 0L;

  @Override
  public void write(final int b) {
    count++;
  }

  @Override
  public void write(final byte[] bytes) {
    count += bytes.length;
  }

  @Override
  public void write(final byte[] bytes, final int off, final int len) {
    // The off + len < 0 test catches int overflow: off 1 with len Integer.MAX_VALUE wraps to a
    // negative sum that the other four checks would let through.
    if (off < 0 || off > bytes.length || len < 0 || off + len > bytes.length || off + len < 0) {
      throw new IndexOutOfBoundsException();
    }

    count += len;
  }

  public long getCount() {
    return count;
  }
}
