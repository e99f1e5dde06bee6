/*
 * Builds a WindowInsetsCompat type bitmask by OR-ing in the Type flag for each argument that is
 * true. With all eight false the result is 0, and with only statusBars true it is just
 * Type.statusBars().
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat.Type;

public abstract class WindowInsetsTypes {
   public static final int combineInsetTypes(boolean ime, boolean navigationBars, boolean statusBars, boolean systemGestures, boolean mandatorySystemGestures, boolean displayCutout, boolean captionBar, boolean tappableElement) {
      int mask = 0;
      if (ime) {
         // 0 | Type.ime() equals Type.ime(). Because ime is checked first, this plain assignment
         // only ever replaces the starting 0.
         mask = 0 | Type.ime();
      }

      if (navigationBars) {
         mask |= Type.navigationBars();
      }

      if (statusBars) {
         mask |= Type.statusBars();
      }

      if (systemGestures) {
         mask |= Type.systemGestures();
      }

      if (displayCutout) {
         mask |= Type.displayCutout();
      }

      if (captionBar) {
         mask |= Type.captionBar();
      }

      if (tappableElement) {
         mask |= Type.tappableElement();
      }

      // mandatorySystemGestures is added last, out of parameter order. Since OR does not depend on
      // order, the mask is the same either way.
      return mandatorySystemGestures ? mask | Type.mandatorySystemGestures() : mask;
   }
}
