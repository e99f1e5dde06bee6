/*
 * Declares a StageSequence of five stages in the order Receive, Parse, Transform, State, After;
 * only the first three are public, and isEnabled returns the constructor flag.
 */
package unnamed

class PlaybackStage(private val enabled: Boolean) : StageSequence(RECEIVE, PARSE, TRANSFORM, STATE, AFTER) {

    companion object {

        val RECEIVE = PipelineStage("Receive")
        val PARSE = PipelineStage("Parse")
        val TRANSFORM = PipelineStage("Transform")
        private val STATE = PipelineStage("State")
        private val AFTER = PipelineStage("After")
    }

    override val isEnabled: Boolean get() = enabled
}
