/*
 * Factory contract that produces a Route for fills and a ConnectionPlanner for strokes.
 */
package unnamed;

public interface ShapeStyleFactory {
    Route createFill();

    ConnectionPlanner createStroke();
}
