/*
 * Keyframe animation with an empty keyframe list whose value comes only from its value callback.
 * getValue passes the fixed value as both start and end, zeros for the frame times, and the
 * current progress for all three progress arguments, so every keyframe query returns that same
 * callback result. setProgress only stores progress, the end progress is fixed at 1, and reset
 * runs only while a callback is set.
 */
package unnamed;

import java.util.Collections;

public class StaticKeyframeAnimation extends Callback3 {
    public final Object value;

    public StaticKeyframeAnimation(ValueCallback valueCallback) {
        this(valueCallback, (Object) null);
    }

    @Override
    public float getEndProgress() {
        return 1.0f;
    }

    @Override
    public Object getValue() {
        return this.valueCallback.computeValue(0.0f, 0.0f, this.value, this.value, getProgress(), getProgress(), getProgress());
    }

    @Override
    public Object getValueAt(Keyframe keyframe, float progress) {
        return getValue();
    }

    @Override
    public void reset() {
        if (this.valueCallback != null) {
            super.reset();
        }
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public StaticKeyframeAnimation(ValueCallback valueCallback, Object obj) {
        super(Collections.emptyList());
        setValueCallback(valueCallback);
        this.value = obj;
    }
}
