package unnamed;

/**
 * View resource IDs used as plain ints. They are mutable statics, so assigning them changes every
 * reader.
 */
public abstract class ViewIds {

    public static int mainViewId = 2131362137;

    public static int secondaryViewId = 2131362316;
}
