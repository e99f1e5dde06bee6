/*
 * Wraps a given Grammar and exposes it as GrammarSource's grammar property.
 */
package unnamed

class GrammarDelegate(grammar: Grammar) : Grammar(), GrammarSource {
    override val grammar: Grammar = grammar
}
