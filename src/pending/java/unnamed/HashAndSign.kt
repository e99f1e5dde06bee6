package unnamed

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
