/*
 * Callback that receives one PrioritizedEvent result through onResult.
 */
package unnamed;

public interface ResponseListener {
    void onResult(PrioritizedEvent data);
}
