/*
 * Gives read and write access to a single int value.
 */
package unnamed;

public interface IntAccessor {
    int getValue();

    void setValue(int newValue);
}
