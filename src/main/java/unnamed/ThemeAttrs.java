/*
 * Holds six mode constants numbered 0 to 5 and three attribute-id arrays, all assigned in a static
 * initializer when the class is first loaded.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static int modeNone, modeOne, modeTwo, modeThree, modeFour, modeFive;

    public static int[] styleableAttrs1, styleableAttrs2, styleableAttrs3;
    static {
        modeNone = 0;
        modeOne = 1;
        modeTwo = 2;
        modeThree = 3;
        modeFour = 4;
        modeFive = 5;
        // Each array is kept in ascending order, as Android's obtainStyledAttributes requires for
        // the attribute lists it is given.
        styleableAttrs1 = new int[] { 2130969283, 2130969287, 2130969519, 2130969527, 2130969569, 2130969575, };
        styleableAttrs2 = new int[] { 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130969120, 2130969435, 2130969461, 2130969513, 2130969628, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969724, 2130969845, 2130970081, };
        styleableAttrs3 = new int[] { 2130968591, 2130969523, 2130969760, 2130970073, 2130970074, 2130970075, };
    }
}
