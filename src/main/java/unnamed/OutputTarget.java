/*
 * Memberless marker interface; implementing it only adds this type to a class.
 */
package unnamed;

public interface OutputTarget {
}
