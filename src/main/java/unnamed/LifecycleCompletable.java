/*
 * Lifecycle observer contract with a required start method. Its dispose and complete hooks are
 * optional and do nothing by default.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface LifecycleCompletable extends DefaultLifecycleObserver {

    void start();

    default void onDispose() { }

    default void complete() { }

}
