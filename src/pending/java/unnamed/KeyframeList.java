/*
 * Wraps a list of keyframes as a Vector2 and builds a point or path keyframe animation from it.
 */
package unnamed;

import java.util.List;

/**
 * Holds keyframes; the animation type depends on the first keyframe.
 */
public class KeyframeList implements Vector2 {
  public final List keyframes;

  public KeyframeList(List keyframes) {
    this.keyframes = keyframes;
  }

  @Override
  public Callback3 createAnimation() {
    // An empty list makes get(0) throw IndexOutOfBoundsException.
    if (((Keyframe) keyframes.get(0)).isStatic()) {
      return new PointKeyframeAnimation(keyframes);
    }
    return new PathKeyframeAnimation(keyframes);
  }

  @Override
  public List getKeyframes() {
    return keyframes;
  }

  @Override
  public boolean isStatic() {
    // The list counts as static only when it holds exactly one keyframe and that keyframe is
    // itself static.
    return keyframes.size() == 1 && ((Keyframe) keyframes.get(0)).isStatic();
  }
}
