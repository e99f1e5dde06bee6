/*
 * Abstract database that exposes a JobStore and a TransportLogger; closing it closes only the job
 * store, and a Builder takes the Context before build.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

public abstract class AppDatabase implements Closeable {
  public abstract JobStore getJobStore();

  public abstract TransportLogger getMetadataStore();

  @Override
  public void close() throws IOException {
    getJobStore().close();
  }

  public interface Builder {
    Builder setContext(Context context);

    AppDatabase build();
  }
}
