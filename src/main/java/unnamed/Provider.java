/*
 * Marker interface that adds nothing to ProviderRef.
 */
package unnamed;

public interface Provider extends ProviderRef {
}
