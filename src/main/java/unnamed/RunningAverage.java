/*
 * Keeps a float sum and a sample count. When the count reaches Integer.MAX_VALUE, both are halved,
 * so the count never overflows while sum / count stays about the same.
 */
package unnamed;

public class RunningAverage {
    public int count;
    public float sum;

    public void add(float value) {
        this.sum += value;
        int i = this.count + 1;
        this.count = i;
        if (i == Integer.MAX_VALUE) {
            this.sum /= 2.0f;
            this.count = i / 2;
        }
    }
}
