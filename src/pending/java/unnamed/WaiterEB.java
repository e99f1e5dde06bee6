/*
 * Holds one PositionCallback in a final field and prints it wrapped as WaiterEB(...).
 */
package unnamed;

public final class WaiterEB {
    public final PositionCallback waiter;

    public WaiterEB(PositionCallback waiter) {
        this.waiter = waiter;
    }

    @Override
    public String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
