/*
 * When run, cancels the stored Future with interruption if it has neither finished nor been
 * cancelled, logs a BillingClient message, then runs the timeout action if one was given. A
 * finished or already cancelled future is left alone, and the action is skipped.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.concurrent.Future;

public final class CancelTimeoutRunnable implements Runnable {
    public final Future task;
    public final Runnable timeoutAction;

    public CancelTimeoutRunnable(
            Future future,
            Runnable runnable) {
        this.task = future;
        this.timeoutAction = runnable;
    }

    @Override
    public final void run() {
        Future future = this.task;
        if (!future.isDone() && !future.isCancelled()) {
            Runnable runnable = this.timeoutAction;
            future.cancel(true);
            zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
