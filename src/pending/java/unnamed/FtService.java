/*
 * Sends transport events asynchronously. send hands the work to the executor, which looks up the
 * event's backend, converts the payload and queues a task on schedulerQueue. That task writes the
 * event through eventWriter and then schedules it in eventStore with the argument 1. The listener
 * receives onError(null) once the task is queued, or receives the exception when the backend is
 * missing or any step throws.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class FtService implements EventSender {

    /**
     * Named after TransportLogger rather than this class, so its warnings appear under that
     * logger's name.
     */
    public static final Logger logger = Logger.getLogger(TransportLogger.class.getName());
    public final Executor executor;
    public final KeyValueStore backendRegistry;
    public final EventScheduler eventStore;
    public final JobStore eventWriter;
    public final SchedulerQueue schedulerQueue;

    public FtService(
            Executor executor,
            KeyValueStore backendRegistry,
            EventScheduler eventStore,
            JobStore eventWriter,
            SchedulerQueue schedulerQueue) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.eventWriter = eventWriter;
        this.schedulerQueue = schedulerQueue;
    }

    private Object persistAndSchedule(TransportEvent transportEvent, EventPayload data) {
        eventWriter.observeTask(transportEvent, data);
        eventStore.schedule(transportEvent, 1);
        return null;
    }

    private void scheduleEvent(
            TransportEvent transportEvent, ErrorListener onRegistered, EventPayload data) {
        try {
            Converter converter = backendRegistry.get(transportEvent.getBackendName());
            if (converter == null) {
                // A missing backend is reported rather than thrown, so the listener hears of it
                // once and the catch below is skipped.
                String error =
                        String.format("Transport backend '%s' is not registered", transportEvent.getBackendName());
                logger.warning(error);
                onRegistered.onError(new IllegalArgumentException(error));
                return;
            }
            EventPayload convertedData = converter.convertBack(data);

            schedulerQueue.runTask(
                    () -> FtService.this.persistAndSchedule(transportEvent, convertedData));

            // A null error tells the caller that scheduling succeeded.
            onRegistered.onError(null);
        } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            onRegistered.onError(e);
        }
    }

    @Override
    public void send(TransportEvent event, EventPayload data, ErrorListener onScheduled) {
        // Returns at once; all lookup, conversion and listener callbacks happen on the executor's
        // thread.
        executor.execute(() -> scheduleEvent(event, onScheduled, data));
    }
}
