/*
 * Builds BoundedContainer instances, with one entry point that can substitute a fixed capacity.
 */
package unnamed;

public abstract class ChannelFactoryKt {
    public static final BoundedContainer create(int capacity) {
        return new BoundedContainerImpl(capacity);
    }

    public static BoundedContainer createWithDefaults(int capacity, int mask, Object marker) {
        // Bit 1 of mask overrides the argument: mask 1 or 3 yields capacity 8 whatever was passed,
        // and mask 0 keeps it.
        if ((mask & 1) != 0) {
            capacity = 8;
        }
        return create(capacity);
    }
}
