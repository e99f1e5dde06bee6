/*
 * Wraps a SettingFlow together with a Job. collect and getValue delegate to the wrapped flow, and
 * fuse passes this wrapper, with the requested context, capacity and overflow policy, to
 * FlowUtils.fuse.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ValueFlowWrapper implements SettingFlow, Flow, FusibleFlow {

    public final SettingFlow flow;
    public final Job job;

    public ValueFlowWrapper(SettingFlow flow, Job job) {
        this.job = job;
        this.flow = flow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        return flow.collect(flowCollector, continuation);
    }

    @Override
    public Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return FlowUtils.fuse(this, context, capacity, onBufferOverflow);
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }
}
