package unnamed;

/**
 * Supplies the clock as a new SystemTimeSource on every call.
 */
public abstract class ServiceModule {
    public static Service2 provideService() {
        return new SystemTimeSource();
    }
}
