/*
 * Marker interface that makes implementing types Serializable without adding methods.
 */
package unnamed;

import java.io.Serializable;

public interface Persistable extends Serializable {}
