package unnamed

import io.ktor.network.tls.extensions.HashAlgorithm
import io.ktor.network.tls.extensions.SignatureAlgorithm as SignAlgorithm
import io.ktor.network.tls.OID as ObjectIdentifier

data class HashAndSign(
    val hash: HashAlgorithm,
    val sign: SignAlgorithm,
    val oid: ObjectIdentifier?
) {
    val name: String

    init {
        // Built once from both names, e.g. SHA256 and RSA give SHA256withRSA.
        name = hash.name + "with" + sign.name
    }

    companion object
}
