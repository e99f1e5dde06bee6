/*
 * Interface for any object that exposes a single String through getValue.
 */
package unnamed;

public interface Qualifier {

   String getValue();
}
