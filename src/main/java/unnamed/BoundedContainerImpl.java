/*
 * Holds a fixed capacity. Zero is accepted, and any negative value throws IllegalArgumentException
 * before the field is set.
 */
package unnamed;

public class BoundedContainerImpl implements BoundedContainer {
    public final int capacity;

    public BoundedContainerImpl(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity must be >= 0, was " + capacity);
        }
        this.capacity = capacity;
    }
}
