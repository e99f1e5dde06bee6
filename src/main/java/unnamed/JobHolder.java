package unnamed;

/**
 * Helper interface that gives access to a job
 */
public interface JobHolder {
    boolean isActive();
    ScopedJob getJob();
}
