/*
 * Single-method clock interface; ServiceImpl holds two of them, a wall clock and a monotonic
 * clock.
 */
package unnamed;

/**
 * A clock read in milliseconds.
 */
public interface Service2 {
    long now();
}
