/*
 * Holds the four mutable view ids that CircularSeekBarBinding.bind looks up in order.
 */
package unnamed;

public abstract class BindingIds {
    public static int firstSeekBarId = 2131362091, secondSeekBarId = 2131362779, firstLabelId = 2131362872, secondLabelId = 2131362877;
}
