/*
 * Declares two byte-array cipher operations: one fills a caller-supplied output array, and the
 * other returns its result.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface SymmetricCipher {
  void process(byte[] plaintext, byte[] output)
      throws GeneralSecurityException;

  byte[] transform(byte[] ciphertext)
      throws GeneralSecurityException;
}
