/*
 * Holds one helper that passes release straight to the given BaseVisualizer.
 */
package unnamed

import siva.nimmala.audiovisualizer.base.BaseVisualizer

object VisualizerUtils {

    /** Stops the view's capture and frees its audio Visualizer. */
    fun release(visualizer: BaseVisualizer) {
        visualizer.release()
    }
}
