/*
 * Something that can be prepared and that reports an int state through getState.
 */
package unnamed;

public interface Preparable {
    void prepare();

    int getState();
}
