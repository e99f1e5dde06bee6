/*
 * Returns a ConcurrentAttributes when autoTransientMode is true and a HashMapAttributes otherwise,
 * typed as InstanceRegistry.
 */
package unnamed;

public abstract class EngineFactory {
    public static final InstanceRegistry create(
            boolean autoTransientMode) {
        return autoTransientMode
                ? new ConcurrentAttributes()
                : new HashMapAttributes();
    }
}
