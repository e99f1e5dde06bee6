/*
 * Holds nine integer view IDs in public, mutable static fields that are set once when the class
 * initializes.
 */
package unnamed;

public abstract class ViewIds2 {

    public static int viewId1;
    public static int viewId2;
    public static int viewId3;
    public static int viewId4;
    public static int viewId5;
    public static int viewId6;
    public static int viewId7;
    public static int viewId8;
    public static int viewId9;

    static {
        // viewId1 to viewId6 are consecutive values. From viewId7 on, the values skip, with
        // neighbours differing by 2, 6 and 2, so one ID can't be derived from another by a fixed
        // offset.
        viewId1 = 2131362499;
        viewId2 = 2131362500;
        viewId3 = 2131362501;
        viewId4 = 2131362502;
        viewId5 = 2131362503;
        viewId6 = 2131362504;
        viewId7 = 2131362506;
        viewId8 = 2131362512;
        viewId9 = 2131362514;
    }
}
