/*
 * Keeps a stack of at most five named trace sections, opening and closing each through TraceCompat
 * and timing it with System.nanoTime; begins nested deeper than that are only counted in
 * overflowDepth.
 */
package unnamed;

import androidx.core.os.TraceCompat;

public class SectionTracer {
   public final String[] sectionNames = new String[5];
   public final long[] sectionStartNanos = new long[5];
   public int sectionDepth = 0;
   public int overflowDepth = 0;

   public void beginSection(String sectionName) {
      // Five is the array size; a sixth nested begin is neither traced nor timed.
      if (this.sectionDepth == 5) {
         this.overflowDepth++;
      } else {
         this.sectionNames[this.sectionDepth] = sectionName;
         this.sectionStartNanos[this.sectionDepth] = System.nanoTime();
         TraceCompat.beginSection(sectionName);
         this.sectionDepth++;
      }
   }

   public float endSection(String sectionName) {
      // Overflowed sections close first and return 0 without checking the name.
      if (this.overflowDepth > 0) {
         this.overflowDepth--;
         return 0.0F;
      } else {
         this.sectionDepth--;
         if (this.sectionDepth == -1) {
            throw new IllegalStateException("Can't end trace section. There are none.");
         } else if (!sectionName.equals(this.sectionNames[this.sectionDepth])) {
            throw new IllegalStateException("Unbalanced trace call " + sectionName + ". Expected " + this.sectionNames[this.sectionDepth] + ".");
         } else {
            TraceCompat.endSection();
            long time = System.nanoTime() - this.sectionStartNanos[this.sectionDepth];
            // Converts nanoseconds to milliseconds: 2,500,000 ns gives 2.5.
            return (float)time / 1000000.0F;
         }
      }
   }
}
