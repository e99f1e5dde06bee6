/*
 * Runnable that, when run, resumes the stored continuation with Unit through the stored dispatcher
 * without dispatching it again, so the resumed code runs on the thread that calls run.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ArgBoundRunnable implements Runnable {

  public final CoroutineDispatcher target;
  public final CancellableContinuation action;

  public ArgBoundRunnable(CoroutineDispatcher baseDispatcher, CancellableContinuation cancellableContinuation) {
    target = baseDispatcher;
    action = cancellableContinuation;
  }

  @Override
  public void run() {
    action.resumeUndispatched(target, Unit.INSTANCE);
  }
}
