package unnamed;

public abstract class ResourceIds {
    /**
     * Fixed resource id; it must match the generated resource table.
     */
    public static int resId = 2130969177;

    public static int title = R.id.title;
    public static int subtitle = R.id.subtitle;
}
