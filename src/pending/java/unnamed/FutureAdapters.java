/*
 * Registers a FutureCancelHandler wrapping the future as the continuation's cancellation handler.
 */
package unnamed;

import java.util.concurrent.Future;

public abstract class FutureAdapters {

   public static final void attach(ResumableContinuation continuation, Future future) {
      continuation.onCancellation(new FutureCancelHandler(future));
   }
}
