/*
 * Runs tasks on a wrapped executor after wrapping each one, so that any Exception it throws is
 * logged instead of reaching the delegate's thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public class SafeExecutor implements Executor {
    public final Executor delegate;

    public SafeExecutor(Executor executor) {
        this.delegate = executor;
    }

    @Override
    public void execute(Runnable runnable) {
        this.delegate.execute(new SafeRunnable(runnable));
    }

    public static class SafeRunnable implements Runnable {
        public final Runnable runnable;

        public SafeRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                this.runnable.run();
            } catch (Exception e) {
                // Only Exception is caught, so Errors and other non-Exception throwables still
                // propagate.
                Logger2.error("Executor", "Background execution failure.", e);
            }

        }
    }
}
