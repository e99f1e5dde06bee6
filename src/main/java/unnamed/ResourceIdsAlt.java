package unnamed;

public abstract class ResourceIdsAlt {
    /**
     * Fixed resource id; it must match the generated resource table.
     */
    public static int resId = 2131558437;
}
