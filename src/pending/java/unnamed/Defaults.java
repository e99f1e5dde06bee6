package unnamed;

public abstract class Defaults {
	/**
	 * Returns Dispatchers.getDefault() on each call; nothing is cached here.
	 */
	public static final BaseDispatcher createDefault() {
		return Dispatchers.getDefault();
	}
}
