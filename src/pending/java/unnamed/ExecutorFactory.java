/*
 * Provides an Executor. The singleton returned by create delegates every get to provideExecutor,
 * which asks ExecutorModule for an executor on each call and passes the result through
 * NullChecks.checkNotNull with a message for the null case.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements InstanceProvider {
    public static ExecutorFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Executor provideExecutor() {
        return (Executor) NullChecks.checkNotNull(ExecutorModule.createExecutor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // unnamed.InstanceProvider
    public Executor get() {
        return provideExecutor();
    }

    public abstract static class InstanceHolder {
        public static final ExecutorFactory INSTANCE = new ExecutorFactory();

        public static ExecutorFactory getInstance() {
            return INSTANCE;
        }
    }
}
