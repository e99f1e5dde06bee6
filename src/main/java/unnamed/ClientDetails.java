/*
 * Has no members; ClientInfoImpl stores a value of this type as its details.
 */
package unnamed;

public interface ClientDetails {
}
