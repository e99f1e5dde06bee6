/*
 * Keeps a chain of LockFreeQueueCore segments behind one atomically swapped reference. Each
 * operation reads the current core and tries it; when the core reports it is used up, the
 * operation moves the reference to cur.next() with compareAndSet and tries again. A failed
 * compareAndSet just means another thread already advanced, and the next pass reads the newer
 * core.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.Volatile;

/**
 * Lock-free queue whose current core segment is swapped for its successor
 * whenever an operation reports that the segment is exhausted.
 */
public class LockFreeQueue {
    @Volatile
    private volatile Object _cur;
    public static final AtomicReferenceFieldUpdater curUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");

    public LockFreeQueue(boolean singleConsumer) {
        // The first core gets capacity 8, and singleConsumer is passed straight through.
        LockFreeQueueCore core = new LockFreeQueueCore(8, singleConsumer);
        this._cur = core;
    }

    public final boolean tryAddLast(Object element) {
        while (true) {
            LockFreeQueueCore cur = (LockFreeQueueCore) LockFreeQueue.curUpdater.get(this);
            int addResult = cur.addLast(element);
            // 0 means added, 1 means advance to the next core and retry, and 2 means the element
            // is refused, so false is returned.
            if (addResult == 0) {
                return true;
            }
            if (addResult == 1) {
                LockFreeQueue.curUpdater.compareAndSet(this, cur, cur.next());
            } else if (addResult == 2) {
                return false;
            }
        }
    }

    /**
     * Loops until the current core's close returns true, advancing past any core that returns
     * false.
     */
    public final void close() {
        while (true) {
            LockFreeQueueCore cur = (LockFreeQueueCore) LockFreeQueue.curUpdater.get(this);
            if (cur.close()) {
                return;
            }
            LockFreeQueue.curUpdater.compareAndSet(this, cur, cur.next());
        }
    }

    public final int size() {
        // Reads only the current core's size.
        LockFreeQueueCore core = (LockFreeQueueCore) LockFreeQueue.curUpdater.get(this);
        return core.size();
    }

    public final Object removeFirstOrNull() {
        while (true) {
            LockFreeQueueCore cur = (LockFreeQueueCore) LockFreeQueue.curUpdater.get(this);
            Object result = cur.removeFirstOrNull();
            // RETRY marks a used-up core; any other value, including null, is the result.
            if (result != LockFreeQueueCore.RETRY) {
                return result;
            }
            LockFreeQueue.curUpdater.compareAndSet(this, cur, cur.next());
        }
    }
}
