/*
 * Captures the current stack with a fresh Exception and passes it, with LogFacade's simple class
 * name, to StackTraceHelper.findCallerFrame.
 */
package unnamed;

public final class CallerStackLocator {
    public final StackTraceElement findCaller() {
        return StackTraceHelper.findCallerFrame(
                new Exception(),
                LogFacade.class.getSimpleName());
    }
}
