/*
 * Base for cancellation callbacks that are also Kotlin Function1 values; subclasses implement
 * onCancelled, whose cause may be null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public abstract class CancelHandler extends BaseFlag implements Function1 {
  public abstract void onCancelled(@Nullable Throwable cause);
}
