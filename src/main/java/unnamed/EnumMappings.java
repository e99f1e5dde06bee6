/*
 * Holds tables that map TypedItem.Type ordinals to small case numbers, so a switch can branch on
 * them.
 */
package unnamed;

public abstract class EnumMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[TypedItem.Type.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        // TYPE_A maps to 1 and TYPE_B maps to 2 in both tables; any other constant keeps the array
        // default of 0.
        TypedItem.Type typeA = TypedItem.Type.TYPE_A;
        $EnumSwitchMapping$0[typeA.ordinal()] = 1;
        TypedItem.Type typeB = TypedItem.Type.TYPE_B;
        $EnumSwitchMapping$0[typeB.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[TypedItem.Type.values().length];
        $EnumSwitchMapping$1[typeA.ordinal()] = 1;
        $EnumSwitchMapping$1[typeB.ordinal()] = 2;
    }
}
