/*
 * Keyframe list model whose createAnimation wraps the inherited keyframes in a new
 * ValueKeyframeAnimation on each call.
 */
package unnamed;

import java.util.List;

public class ListKeyframeAnimation extends BaseListModel {
   public ListKeyframeAnimation(List list) {
      super(list);
   }

   @Override
   public Callback3 createAnimation() {
      return new ValueKeyframeAnimation(this.keyframes);
   }
}
