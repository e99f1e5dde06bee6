/*
 * Holds the app's fixed colors as Compose color longs, exposed both as public static constants and
 * through matching static getters that return them unchanged.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalette {
   /**
    * Each of the six packed constants is built from a single ARGB long.
    */
   public static final long lightPurple = ColorKt.Color(4291869951L);
   public static final long lightGreyPurple = ColorKt.Color(4291609308L);
   public static final long lightPink = ColorKt.Color(4293900488L);
   public static final long darkPurple = ColorKt.Color(4284895396L);
   public static final long darkGreyPurple = ColorKt.Color(4284636017L);
   public static final long darkPink = ColorKt.Color(4286403168L);
   /**
    * Unlike the packed constants, this one is built from separate red, green, blue and alpha
    * channels, each in the 0 to 255 range.
    */
   public static final long accentOrange = ColorKt.Color(255, 100, 0, 255);

   public static final long getAccentOrange() {
      return accentOrange;
   }

   public static final long getDarkPink() {
      return darkPink;
   }

   public static final long getLightPink() {
      return lightPink;
   }

   public static final long getDarkPurple() {
      return darkPurple;
   }

   public static final long getLightPurple() {
      return lightPurple;
   }

   public static final long getDarkGreyPurple() {
      return darkGreyPurple;
   }

   public static final long getLightGreyPurple() {
      return lightGreyPurple;
   }
}
