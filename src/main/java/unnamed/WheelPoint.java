/*
 * A mutable point that can be reused. update overwrites the position and copies the first three
 * HSV values into the object's own array, so later changes to the caller's array do not affect it.
 */
package unnamed;

/**
 * One drawn point of the wheel: where it is and the HSV colour it shows.
 */
public class WheelPoint {
    public float x;
    public float y;
    public final float[] hsv = new float[3];

    public WheelPoint(float x, float y, float[] hsv) {
        update(x, y, hsv);
    }

    public void update(float x, float y, float[] hsv) {
        this.x = x;
        this.y = y;
        System.arraycopy(hsv, 0, this.hsv, 0, 3);
    }
}
