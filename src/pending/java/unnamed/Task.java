/*
 * Declares a unit of work and a Factory that builds one from a TaskTarget and a TaskInput; DEFAULT
 * supplies a DefaultTask.Factory.
 */
package unnamed;

public interface Task {
    void execute();

    interface Factory {
        Companion companion = Companion.INSTANCE;
        Factory DEFAULT = new DefaultTask.Factory();

        Task create(TaskTarget target, TaskInput input);

        final class Companion {
            public static final Companion INSTANCE = new Companion();
        }
    }
}
