package unnamed;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhy;
import com.google.android.gms.internal.play_billing.zzic;
import com.google.android.gms.internal.play_billing.zzio;
import com.google.android.gms.internal.play_billing.zziu;
import com.google.android.gms.internal.play_billing.zziv;
import com.google.android.gms.internal.play_billing.zziz;

/**
 * Implements {@link EventLogger} for logging billing activities.
 */
public final class BillingEventLogger implements EventLogger {
  /**
   * Attached to every entry when non-null. When null, an entry carries only its event.
   */
  public final zzio info;
  public final LogEventWriter writer;

  /**
   * Instantiates a {@link EventLogger} that writes billing activities through a {@link LogEventWriter}.
   *
   * @param context the current Android context
   * @param info data added to every log entry when not null
   */
  public BillingEventLogger(Context context, zzio info) {
    // Each logger gets its own writer built from the given context.
    this.writer = new LogEventWriter(context);
    this.info = info;
  }

  /**
   * A null event is dropped without writing anything or logging an error.
   */
  @Override
  public void log(zzhy event) {
    // Verify that the event passed in is not null
    if (event == null) {
      return;
    }
    // Any Throwable from building or writing is caught, so a logging failure never reaches the
    // caller. Only a fixed error message is emitted.
    try {
      // Prepare the builder for the activity log
      zziu builder = zziv.zzv();

      // If provided, fill the information into the builder
      if (info != null) {
        builder.zzk(info);
      }

      // Set the event to the builder
      builder.zzi(event);

      // Write the built entry to the writer
      writer.write((zziv) builder.zzc());
    } catch (Throwable ex) {
      // Catch anything thrown during the logging process and log an error message
      zzb.zzk("BillingLogger", "Unable to log.");
    }
  }

  @Override
  public void log(zziz event) {
    // Check if the event parameter is null
    if (event == null) {
      return;
    }
    try {
      // Instantiate a zziu object using the zzv() static factory method
      zziu builder = zziv.zzv();

      // If info is provided, set it in the builder using zzk()
      if (info != null) {
        builder.zzk(info);
      }

      // Each overload uses the builder setter that matches its event type. The info step before it
      // is the same in all three.
      builder.zzl(event);

      // Write the built entry to the writer
      writer.write((zziv) builder.zzc());
    } catch (Throwable ex) {
      // Catch anything thrown during the logging process and log an error message
      zzb.zzk("BillingLogger", "Unable to log.");
    }
  }

  @Override
  public void log(zzic event) {
    // Verify that the event passed in is not null
    if (event == null) {
      return;
    }
    try {
      // Prepare the builder for the activity log
      zziu builder = zziv.zzv();

      // If the zzio object is not null, set it in the builder
      if (info != null) {
        builder.zzk(info);
      }

      // Same pattern as the other overloads, with the setter for this event type.
      builder.zzj(event);

      // Write the built entry to the writer
      writer.write((zziv) builder.zzc());
    } catch (Throwable ex) {
      // Catch anything thrown during the logging process and log an error message
      zzb.zzk("BillingLogger", "Unable to log.");
    }
  }


}
