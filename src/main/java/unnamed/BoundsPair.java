/*
 * Immutable holder of minimum and maximum start Bound values and minimum and maximum end Size2
 * values, with no checks between them.
 */
package unnamed;

public class BoundsPair {
    public final Bound startMin;
    public final Bound startMax;
    public final Size2 endMin;
    public final Size2 endMax;

    public BoundsPair(Bound startMin, Bound startMax, Size2 endMin, Size2 endMax) {
        this.startMin = startMin;
        this.startMax = startMax;
        this.endMin = endMin;
        this.endMax = endMax;
    }
}
