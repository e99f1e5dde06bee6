package unnamed;

public abstract class MainDispatcher extends BaseDispatcher {
    public abstract MainDispatcher getImmediate();

    /**
     * Returns the name of the main dispatcher this instance stands for, or null if it is neither
     * the main dispatcher nor its immediate variant.
     */
    public final String describeMainDispatcher() {
        MainDispatcher main = Dispatchers.getMain();
        if (this == main) {
            return "Dispatchers.Main";
        }
        MainDispatcher immediate = null;
        // getImmediate may be unsupported, and that case is reported as having no immediate
        // variant.
        try {
            immediate = main.getImmediate();
        } catch (UnsupportedOperationException e){}
        return this == immediate ? "Dispatchers.Main.immediate" : null;

    }

    /**
     * Validates the argument, then returns this dispatcher unchanged. The main dispatcher already
     * runs on one thread, so any limit of at least one is already met.
     */
    @Override
    public BaseDispatcher limitedParallelism(int parallelism) {
        Preconditions2.checkParallelism(parallelism);
        return this;
    }
}
