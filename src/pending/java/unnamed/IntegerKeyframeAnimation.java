/*
 * Animates integer values between keyframes; getValue and the no-argument getIntValue both go
 * through getIntValue(keyframe, f), which prefers a value callback and otherwise interpolates
 * linearly.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeAnimation {
    public IntegerKeyframeAnimation(List list) {
        super(list);
    }

    public int getIntValue() {
        return getIntValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    public int getIntValue(Keyframe keyframe, float f) {
        Float endFrame;
        Object obj = keyframe.startValue;
        if (obj == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueCallback valueCallback = this.valueCallback;
        // The callback is used only if the keyframe has an end frame and the callback returns
        // non-null.
        if (valueCallback != null && (endFrame = keyframe.endFrame) != null) {
            Integer num = (Integer) valueCallback.computeValue(keyframe.startFrame, endFrame, (Integer) keyframe.startValue, (Integer) keyframe.endValue, f, getLinearProgress(), getProgress());
            if (num != null) {
                return num.intValue();
            }
        }
        // Progress is clamped to 0..1 and the product truncated: start 10, end 30, f 0.5 gives 20;
        // start 0, end 3, f 0.5 gives 1.5, then 1.
        return (int) (((Integer) obj).intValue() + MiscUtils.clamp(f, 0.0f, 1.0f) * (((Integer) keyframe.endValue).intValue() - ((Integer) obj).intValue()));
    }

    @Override // unnamed.KeyframeAnimation
    public Integer getValue(Keyframe keyframe, float f) {
        return getIntValue(keyframe, f);
    }
}
