/*
 * Creates a new InspectionCompanion.UninitializedPropertyMapException on each call and returns it
 * without throwing it, leaving any throw to the caller.
 */
package unnamed;

import android.view.inspector.InspectionCompanion;

public abstract class UninitializedPropertyMapFactory {
    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }
}
