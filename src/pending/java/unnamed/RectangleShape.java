/*
 * Immutable description of a rectangle with a label, position, size, Size2 style and fill flag. As
 * a ControllerFactory it produces a RectangleShapeNode.
 */
package unnamed;

public class RectangleShape implements ControllerFactory {
    public final String label;
    public final Vector2 position;
    public final Vector2 size;
    public final Size2 style;
    public final boolean filled;

    public RectangleShape(String label, Vector2 position, Vector2 size, Size2 style, boolean filled) {
        this.label = label;
        this.position = position;
        this.size = size;
        this.style = style;
        this.filled = filled;
    }

    @Override
    public Controller create(Context2 context, RenderContext renderContext, Callback callback) {
        // Each call builds a new RectangleShapeNode given this shape and the callback.
        return new RectangleShapeNode(context, callback, this);
    }

    public Size2 getStyle() {
        return style;
    }

    public String getLabel() {
        return label;
    }

    public Vector2 getPosition() {
        return position;
    }

    public Vector2 getSize() {
        return size;
    }

    public boolean isFilled() {
        return filled;
    }

    @Override
    public String toString() {
        // Prints only position and size; label, style and fill flag are left out.
        return "RectangleShape{position=" + position + ", size=" + size + '}';
    }
}
