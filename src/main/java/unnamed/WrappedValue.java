/*
 * A marker interface that declares nothing. Implementing it only adds the type.
 */
package unnamed;

public interface WrappedValue {
}
