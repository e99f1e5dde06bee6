/*
 * Declares no members, so it places no requirements on implementers.
 */
package unnamed;

public interface ConnectionPlanner {
}
