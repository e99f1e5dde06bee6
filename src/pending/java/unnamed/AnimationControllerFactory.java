/*
 * Holds a set of animation inputs in final fields fixed at construction: keyframes, a
 * ListKeyframeAnimation, a position, a transform and several sizes, plus a mutable dirty flag.
 * create returns null for every input, so as a ControllerFactory it yields no controller. builder
 * hands this same instance to a new AnimationBuilder.
 */
package unnamed;

public class AnimationControllerFactory implements ControllerFactory {
    public final KeyframeList keyframes;
    public final Size2 minSize;
    public final ListKeyframeAnimation animation;
    public final Vector2 position;
    public final Size2 size;
    public final Transform transform;
    public final Size2 offset;
    public final Size2 pivot;
    public final Size2 maxSize;
    /**
     * The only field that can change after construction. It starts false and changes only through
     * setDirty.
     */
    public boolean dirty = false;

    public AnimationControllerFactory() {
        // Every field is null here, so for an instance made this way each getter except isDirty
        // returns null.
        this(null, null, null, null, null, null, null, null, null);
    }

    public AnimationControllerFactory(KeyframeList keyframes, Vector2 position, Transform transform, Size2 size, ListKeyframeAnimation animation, Size2 maxSize, Size2 minSize, Size2 offset, Size2 pivot) {
        this.keyframes = keyframes;
        this.position = position;
        this.transform = transform;
        this.size = size;
        this.animation = animation;
        this.maxSize = maxSize;
        this.minSize = minSize;
        this.offset = offset;
        this.pivot = pivot;
    }

    @Override
    public Controller create(Context2 context, RenderContext renderContext, Layer layer) {
        // Ignores all three arguments and returns null, so a caller of create always receives no
        // controller from this factory.
        return null;
    }

    public AnimationBuilder builder() {
        // Each call creates a new AnimationBuilder around this same instance.
        return new AnimationBuilder(this);
    }

    public KeyframeList getKeyframes() {
        return keyframes;
    }

    public Size2 getMinSize() {
        return minSize;
    }

    public ListKeyframeAnimation getAnimation() {
        return animation;
    }

    public Vector2 getPosition() {
        return position;
    }
    public Size2 getSize() {
        return size;
    }

    public Transform getTransform() {
        return transform;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public Size2 getOffset() {
        return offset;
    }

    public Size2 getPivot() {
        return pivot;
    }

    public Size2 getMaxSize() {
        return maxSize;
    }
}
