/*
 * Copies view ids from R into static fields when the class is loaded. animation, image and label
 * hold the same R ids as the fields of those names in CardIds, so both classes give equal values
 * for them.
 */
package unnamed;

public abstract class CardViewIds {
    public static int animation = R.id.animation;
    public static int animationView = R.id.animationView;
    public static int badge = R.id.badge;
    public static int circleImage = R.id.circleImage;
    public static int firstImage = R.id.firstImage;
    public static int icon = R.id.icon;
    public static int image = R.id.image;
    public static int label = R.id.label;
    public static int secondImage = R.id.secondImage;
    public static int text = R.id.text;
    public static int thirdImage = R.id.thirdImage;
    public static int titleText = R.id.titleText;
}
