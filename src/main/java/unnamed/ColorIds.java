/*
 * Integer color resource IDs held in mutable static fields; the first seven are fixed literals,
 * and the last three are read from the generated R class when this class initializes.
 */
package unnamed;

public abstract class ColorIds {
    public static int color0 = 2131099712;
    public static int color1 = 2131099777;
    public static int color2 = 2131099817;
    public static int color3 = 2131100817;
    public static int color4 = 2131100938;
    public static int color5 = 2131100940;
    public static int color6 = 2131100944;
    public static int Border = R.color.border;
    public static int defaultBackground = R.color.default_background;
    public static int switchCheckedTrack = R.color.switch_checked_track;
}
