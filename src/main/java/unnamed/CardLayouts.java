/*
 * Copies layout resource ids from R into static fields, one per card or item layout, set when the
 * class is loaded.
 */
package unnamed;

public abstract class CardLayouts {
    public static int animatedCard = R.layout.animated_card;
    public static int animatedImageCard = R.layout.animated_image_card;
    public static int itemCircle = R.layout.item_circle;
    public static int itemRound = R.layout.item_round;
    public static int lottieLayout = R.layout.lottie_layout;
}
