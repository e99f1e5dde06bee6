/*
 * Supplies Service2 as a Factory. get and provideService both obtain the value from
 * ServiceModule.provideService and pass it through Preconditions.checkNotNull with a message about
 * returning null, and create hands out the single ProvidesFactory kept in InstanceHolder.
 */
package unnamed;

public final class ProvidesFactory implements Factory<Service2> {
  @Override
  public Service2 get() {
    return provideService();
  }

  public static ProvidesFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Service2 provideService() {
    return (Service2) Preconditions.checkNotNull(ServiceModule.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initializes this nested class on first access, so INSTANCE is built once, when create
   * is first called.
   */
  public abstract static class InstanceHolder {
    public static final ProvidesFactory INSTANCE = new ProvidesFactory();

    public static ProvidesFactory getInstance() {
      return INSTANCE;
    }
  }
}
