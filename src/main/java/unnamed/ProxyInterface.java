/*
 * Adds no members to ConsumerIo; it only gives that interface another type name.
 */
package unnamed;

public interface ProxyInterface extends ConsumerIo {
}
