/*
 * Holds three shared Symbol constants, labelled DONE, NULL and UNINITIALIZED, created once per
 * class load.
 */
package unnamed;

public abstract class SentinelSymbols {
    public static final Symbol doneSymbol = new Symbol("DONE");
    public static final Symbol nullSymbol = new Symbol("NULL");
    public static final Symbol uninitializedSymbol = new Symbol("UNINITIALIZED");
}
