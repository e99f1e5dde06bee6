/*
 * Declares a single byte-array transformation that may throw a security exception.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface Crypter {
    public byte[] process(byte[] bytes, int input) throws GeneralSecurityException;
}
