/*
 * Closeable store of jobs tied to TransportEvents, through which callers check, count, insert,
 * list, delete and record progress on jobs. Job collections pass as raw Iterables.
 */
package unnamed;

import java.io.Closeable;

public interface JobStore extends Closeable {
    boolean hasJob(TransportEvent transportEvent);

    int countJobs();

    long insertJob(TransportEvent transportEvent);

    Iterable getJobs(TransportEvent transportEvent);

    void deleteJobs(Iterable jobs);

    void deleteAll(Iterable jobs);

    StoredEvent observeTask(TransportEvent transportEvent, EventPayload eventPayload);

    void setProgress(TransportEvent transportEvent, long value);

    Iterable getAllJobs();
}
