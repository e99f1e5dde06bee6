/*
 * A marker interface with no members, so it adds no behaviour to implementers.
 */
package unnamed;

public interface SeekableStream {
}
