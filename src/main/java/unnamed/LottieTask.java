/*
 * Runs a Callable that yields a LottieResult, either at once on the constructing thread or on a
 * shared thread pool, and stores the result once. It then delivers the result's value or exception
 * to registered listeners on the main thread. Setting the result posts notifyListeners to a
 * main-looper Handler, which calls the success listeners when the result has a value and the
 * failure listeners otherwise. Listeners added after the result exists are also called right away
 * on the adding thread, then kept.
 */
package unnamed;

import android.os.Handler;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class LottieTask {

    /**
     * Shared by every task; a cached pool creates threads as needed and reuses idle ones.
     */
    public static Executor executor = Executors.newCachedThreadPool();
    /**
     * Linked hash sets keep listeners in insertion order and ignore a listener added twice.
     */
    public final Set successListeners = new LinkedHashSet(1);
    public final Set failureListeners = new LinkedHashSet(1);
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * volatile, so a result written on a pool thread is visible to the main thread; null means
     * there is no result yet.
     */
    public volatile LottieResult result = null;

    public class CallableFutureTask extends FutureTask<LottieResult> {
        public CallableFutureTask(Callable callable) {
            super(callable);
        }

        /**
         * Runs on the pool thread once the callable ends. A cancelled task sets nothing. A failure
         * is wrapped as the ExecutionException or InterruptedException itself, not as its cause.
         */
        @Override
        public void done() {
            if (isCancelled()) {
                return;
            }
            try {
                LottieTask.setResultFromTask(LottieTask.this, (LottieResult) get());
            } catch (InterruptedException | ExecutionException e) {
                LottieTask.setResultFromTask(LottieTask.this, new LottieResult(e));
            }
        }
    }

    public LottieTask(Callable callable) {
        this(callable, false);
    }

    /**
     * With runNow, the callable runs on the constructing thread and any Throwable, Errors
     * included, becomes a failed result. Otherwise the callable is queued on the shared executor.
     */
    public LottieTask(Callable callable, boolean runNow) {
        if (runNow) {
            try {
                setResult((LottieResult) callable.call());
            } catch (Throwable th) {
                setResult(new LottieResult(th));
            }
        } else {
            executor.execute(new CallableFutureTask(callable));
        }
    }

    private void notifyListeners() {
        // Reads the volatile field once, so the check and the branch see the same result; a null
        // value is treated as a failure.
        LottieResult lottieResult = this.result;
        if (lottieResult == null) {
            return;
        }
        if (lottieResult.getValue() != null) {
            notifySuccessListeners(lottieResult.getValue());
        } else {
            notifyFailureListeners(lottieResult.getException());
        }
    }

    public final synchronized void notifyFailureListeners(Throwable th) {
        // Iterates a copy, so a listener that removes itself during its callback doesn't disturb
        // the loop. With no failure listeners, the error is only logged.
        ArrayList arrayList = new ArrayList(this.failureListeners);
        if (arrayList.isEmpty()) {
            AppLog.warn("Lottie encountered an error but no failure listener was added:", th);
            return;
        }
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            ((LottieListener) arrayList.get(index)).onResult(th);
            index++;
        }
    }

    public final synchronized void notifySuccessListeners(Object obj) {
        Iterator it = new ArrayList(this.successListeners).iterator();
        while (it.hasNext()) {
            ((LottieListener) it.next()).onResult(obj);
        }
    }

    public final void setResult(LottieResult lottieResult) {
        // Only the first result is kept; a second call throws IllegalStateException and schedules
        // nothing.
        if (this.result == null) {
            this.result = lottieResult;
            scheduleNotify();
            return;
        }
        throw new IllegalStateException("A task may only be set once.");
    }

    public synchronized LottieTask addFailureListener(LottieListener resultListener) {
        LottieResult lottieResult = this.result;
        if (!(lottieResult == null || lottieResult.getException() == null)) {
            resultListener.onResult(lottieResult.getException());
        }
        this.failureListeners.add(resultListener);
        return this;
    }

    public synchronized LottieTask addSuccessListener(LottieListener resultListener) {
        LottieResult lottieResult = this.result;
        if (!(lottieResult == null || lottieResult.getValue() == null)) {
            resultListener.onResult(lottieResult.getValue());
        }
        this.successListeners.add(resultListener);
        return this;
    }

    public final void scheduleNotify() {
        // Posting moves delivery to the main thread, whichever thread set the result.
        this.handler.post(() -> notifyListeners());
    }

    public synchronized LottieTask removeFailureListener(LottieListener resultListener) {
        this.failureListeners.remove(resultListener);
        return this;
    }

    public synchronized LottieTask removeSuccessListener(LottieListener resultListener) {
        this.successListeners.remove(resultListener);
        return this;
    }

    public static void setResultFromTask(LottieTask lottieTask, LottieResult lottieResult) {
        lottieTask.setResult(lottieResult);
    }
}
