/*
 * Has no members, so implementing classes gain only this type and no behaviour.
 */
package unnamed;

public interface WritableStream {
}
