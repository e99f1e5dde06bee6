/*
 * Named marker value whose toString wraps the label in angle brackets, so label NONE prints as
 * <NONE>.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Symbol {
   @NotNull
   public final String label;

   public Symbol(@NotNull String label) {
      super();
      this.label = label;
   }

   public String toString() {
      return "<" + this.label + ">";
   }
}
