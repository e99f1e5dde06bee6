/*
 * Callback contract that receives a reported exception through one method.
 */
package unnamed;

public interface ErrorListener {
  void onError(final Exception err);
}
