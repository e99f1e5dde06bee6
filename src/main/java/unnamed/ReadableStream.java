/*
 * Marker interface declaring no members for implementers to provide.
 */
package unnamed;

public interface ReadableStream {
}
