/*
 * Callback that receives a Segment together with an integer i for each position event.
 */
package unnamed;

public interface PositionCallback {
    void onPositionEvent(Segment segment, int i);
}
