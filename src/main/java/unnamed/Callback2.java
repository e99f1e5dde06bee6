/*
 * Callback that receives a single Range through onResult.
 */
package unnamed;

public interface Callback2 {

	public void onResult(Range range);
}
