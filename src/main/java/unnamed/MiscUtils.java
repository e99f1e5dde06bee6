package unnamed;

/**
 * The animation library's math helpers (lerp, clamp, ...) under this package's name.
 */
public class MiscUtils extends com.airbnb.lottie.utils.MiscUtils {
}
