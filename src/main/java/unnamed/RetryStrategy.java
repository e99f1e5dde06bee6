/*
 * One-method callback that decides a retry by returning a new input, or null to stop.
 */
package unnamed;

/**
 * Gives the input for the next attempt from the last input and its result, or null to stop.
 */
public interface RetryStrategy {
    Object nextInput(Object input, Object result);
}
