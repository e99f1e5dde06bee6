/*
 * An empty type with no methods to implement. It exists only as a label.
 */
package unnamed;

public interface WriteSink {
}
