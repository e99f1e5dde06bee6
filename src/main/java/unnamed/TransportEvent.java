/*
 * Empty marker interface; implementing it only tags a type as such.
 */
package unnamed;

public interface TransportEvent {
}
