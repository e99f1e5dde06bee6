/*
 * Supplies a value per frame. computeValue loads the shared transformer with the frame's numbers
 * and passes it to resolveValue, which by default ignores it.
 */
package unnamed;

public class ColorValueCallback {
    public final Transform transformer = new Transform();
    public Object value = null;
    public Callback3 callback;

    public ColorValueCallback() {
    }

    public ColorValueCallback(Object staticValue) {
        this.value = staticValue;
    }

    /**
     * Override to derive a value from the frame. The default returns value, which stays null
     * unless the one-argument constructor set it.
     */
    public Object resolveValue(Transform framePoint) {
        return this.value;
    }

    public final Object computeValue(float transformerLineDy, float transformerLineDx, Object keyframeStartValue, Object keyframeEndValue, float localStartValue, float localEndValue, float transformerDx) {
        return resolveValue(transformer.set(transformerLineDy, transformerLineDx, keyframeStartValue, keyframeEndValue, localStartValue, localEndValue, transformerDx));
    }

    public final void setCallback(Callback3 callback) {
        this.callback = callback;
    }
}
