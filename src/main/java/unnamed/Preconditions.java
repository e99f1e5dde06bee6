/*
 * Null checks that return the reference, so a check fits inside an expression.
 */
package unnamed;

public final class Preconditions {
    private Preconditions() {
    }

    public static Object checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
