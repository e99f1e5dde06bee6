/*
 * Creates threads for a pool. Each factory takes its pool number from a counter that all factories
 * share, and each thread takes the next number from its own factory's counter, so the first
 * factory names its threads lottie-1-thread-1, lottie-1-thread-2 and so on.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class LottieThreadFactory implements ThreadFactory {
  public final static AtomicInteger poolId = new AtomicInteger(1);
  public final AtomicInteger threadCount = new AtomicInteger(1);
  public final ThreadGroup group;
  public final String namePrefix;

  public LottieThreadFactory() {
    SecurityManager s = System.getSecurityManager();
    group = s == null ? Thread.currentThread().getThreadGroup() : s.getThreadGroup();
    namePrefix = "lottie-" + poolId.getAndIncrement() + "-thread-";
  }

  @Override
  public Thread newThread(
      Runnable runnable
  ) {
    Thread t = new Thread(group, runnable, namePrefix + threadCount.getAndIncrement(), 0);
    // These are not daemon threads, so one left alive keeps the JVM from exiting.
    t.setDaemon(false);
    t.setPriority(Thread.MAX_PRIORITY);
    return t;
  }
}
