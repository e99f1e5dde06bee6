package unnamed;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public final class TimedBitmap {
   public final long timestampUs;
   @NotNull
   public final Bitmap bitmap;

   public TimedBitmap(long timestampUs, @NotNull Bitmap bitmap) {
      super();
      this.timestampUs = timestampUs;
      this.bitmap = bitmap;
   }

   public final long getTimestampUs() {
      return this.timestampUs;
   }

   @NotNull
   public final Bitmap getBitmap() {
      return this.bitmap;
   }
}
