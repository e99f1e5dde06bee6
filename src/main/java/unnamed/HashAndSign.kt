/*
 * Pairs a TLS hash algorithm and a signature algorithm with an optional OID, and derives name as
 * the hash name, "with", then the signature name.
 */
package unnamed

import io.ktor.network.tls.extensions.HashAlgorithm
import io.ktor.network.tls.extensions.SignatureAlgorithm
import io.ktor.network.tls.OID

data class HashAndSign(
    val hash: HashAlgorithm,
    val sign: SignatureAlgorithm,
    val oid: OID?
) {
    val name: String

    init {
        name = hash.name + "with" + sign.name
    }

    companion object
}
