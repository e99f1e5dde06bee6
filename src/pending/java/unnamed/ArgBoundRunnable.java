package unnamed;

import kotlin.Unit;

public final class ArgBoundRunnable implements Runnable {

  public final BaseDispatcher target;
  public final CancellableContinuation action;

  public ArgBoundRunnable(BaseDispatcher baseDispatcher, CancellableContinuation cancellableContinuation) {
    target = baseDispatcher;
    action = cancellableContinuation;
  }

  @Override
  public void run() {
    // Resumes with Unit on the current thread, without dispatching again through target.
    action.resumeUndispatched(target, Unit.INSTANCE);
  }
}
