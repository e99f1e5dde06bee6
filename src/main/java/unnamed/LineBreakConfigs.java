/*
 * Static helper that returns a new platform LineBreakConfig builder on every call.
 */
package unnamed;

import android.graphics.text.LineBreakConfig;

public abstract class LineBreakConfigs {

    public static LineBreakConfig.Builder newBuilder() {
        return new LineBreakConfig.Builder();
    }
}
