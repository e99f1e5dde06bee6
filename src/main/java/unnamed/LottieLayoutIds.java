/*
 * Gathers six view ids from R.id in mutable static fields; the class is abstract, so it cannot
 * itself be instantiated.
 */
package unnamed;

public abstract class LottieLayoutIds {
    public static int animationView = R.id.animationView;
    public static int centerImage = R.id.centerImage;
    public static int leftImage = R.id.leftImage;
    public static int rightImage = R.id.rightImage;
    public static int subtitleText = R.id.subtitleText;
    public static int titleText = R.id.titleText;
}
