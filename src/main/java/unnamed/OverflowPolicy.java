/*
 * Three constants in fixed declaration order, so their ordinals run from 0 to 2.
 */
package unnamed;

/**
 * What a buffered flow does when its buffer is full.
 */
public enum OverflowPolicy {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
