/*
 * Keyframe list model whose createAnimation wraps the stored keyframes in a new ShapeAnimation on
 * each call.
 */
package unnamed;

import java.util.List;

public class ShapeKeyframeAnimation extends BaseListModel {

    public ShapeKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public ShapeAnimation createAnimation() {
        return new ShapeAnimation(keyframes);
    }
}
