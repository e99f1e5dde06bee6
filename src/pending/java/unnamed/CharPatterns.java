/*
 * Builds grammars for runs of decimal digits and for a single hexadecimal digit, from a regex
 * digit pattern and letter ranges; each call builds new objects.
 */
package unnamed;

public abstract class CharPatterns {
    public static final PatternGrammar digitPattern() {
        return new PatternGrammar("\\d");
    }

    public static final Grammar digits() {
        return GrammarBuilders.oneOrMore(digitPattern());
    }

    public static final Grammar hexDigits() {
        return GrammarBuilders.either(GrammarBuilders.either(digitPattern(), GrammarBuilders.charRange('A', 'F')),
                GrammarBuilders.charRange('a', 'f'));
    }
}
