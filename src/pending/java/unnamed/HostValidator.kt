/*
 * Describes literal IP hosts as grammars and compiles their alternation once into a shared regex
 * that isValidHost tests strings against.
 */
package unnamed

// Matches either a dotted IPv4 address or a bracketed IPv6 address.
internal abstract class HostValidator {
    companion object {
        /**
         * Nested left to right as digits, dot, digits, dot, digits, dot, digits, such as
         * 192.168.0.1.
         */
        @JvmField
        val ipv4Pattern: Grammar = GrammarOps.then(
            GrammarOps.then(
                GrammarOps.then(
                    GrammarOps.then(
                        GrammarOps.then(
                            GrammarOps.then(CharPatterns.digits(), "."),
                            CharPatterns.digits()
                        ), "."
                    ), CharPatterns.digits()
                ), "."
            ), CharPatterns.digits()
        )

        /**
         * Brackets around one or more hex digits or colons in any order, so [::1] matches.
         */
        @JvmField
        val ipv6Pattern: Grammar =
            GrammarOps.then(GrammarOps.then("[", GrammarOps.atLeastOne(GrammarOps.or(CharPatterns.hexDigits(), ":"))), "]")

        @JvmField
        val hostMatcher: GrammarRegex = RegexCompiler.compile(GrammarOps.or(ipv4Pattern, ipv6Pattern))

        @JvmStatic
        fun isValidHost(host: String): Boolean = hostMatcher.matches(host)
    }
}
