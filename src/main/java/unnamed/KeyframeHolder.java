/*
 * Holds a current IndexedPriorityQueue and an int index, each with a getter and a setter.
 */
package unnamed;

public interface KeyframeHolder {

    IndexedPriorityQueue getCurrent();

    void setCurrent(IndexedPriorityQueue current);

    int getIndex();

    void setIndex(int index);
}
