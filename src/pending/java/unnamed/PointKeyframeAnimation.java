/*
 * Interpolates a PointF between a keyframe's start and end values, unless a value callback returns
 * a point first. x moves by animationProgress and y by overallProgress. The two-argument overload
 * passes the same progress for both, so from (0,0) to (10,20) at 0.5 it gives (5,10).
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation extends KeyframeAnimation<PointF> {
  public final PointF tempPoint = new PointF();

  public PointKeyframeAnimation(List<? extends Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    return getValue(keyframe, keyframeProgress, keyframeProgress, keyframeProgress);
  }

  @Override
  public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress,
      float animationProgress, float overallProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    PointF startPoint = keyframe.startValue;
    PointF endPoint = keyframe.endValue;
    ColorValueCallback<PointF> callback = this.valueCallback;
    if (callback != null) {
      PointF value = callback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startPoint, endPoint, keyframeProgress, getLinearCurrentKeyframeProgress(), getProgress());
      if (value != null) {
        return value;
      }
    }
    tempPoint.set(
        startPoint.x + (animationProgress * (endPoint.x - startPoint.x)),
        startPoint.y + (overallProgress * (endPoint.y - startPoint.y)));
    // Returns the same tempPoint on every interpolated call, so a kept result changes on the next
    // call.
    return tempPoint;
  }
}
