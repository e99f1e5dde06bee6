/*
 * Immutable pair of a timestamp value and a bitmap that may be null, exposed both as public final
 * fields and through getters.
 */
package unnamed;

import android.graphics.Bitmap;

import org.jetbrains.annotations.Nullable;

public final class TimedBitmap {
   public final long timestampUs;
   @Nullable
   public final Bitmap bitmap;

   public TimedBitmap(long timestampUs, @Nullable Bitmap bitmap) {
      super();
      this.timestampUs = timestampUs;
      this.bitmap = bitmap;
   }

   public final long getTimestampUs() {
      return this.timestampUs;
   }

   @Nullable
   public final Bitmap getBitmap() {
      return this.bitmap;
   }
}
