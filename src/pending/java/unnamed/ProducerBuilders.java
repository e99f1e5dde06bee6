/*
 * Builds a producer coroutine that owns a channel. produce combines the scope with the given
 * context, creates a channel buffer of capacity i, chooses a lazy or eager job from the start
 * mode, registers the optional completion handler and starts the job with function2 as its block.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ProducerBuilders {
    public static final ProduceChannel produce(CoroutineScoped coroutineScoped, CoroutineContext coroutineContext, int i, StartMode start, Function1 function1, Function2 function2) {
        ProducerJob channelCoroutine;
        CoroutineContext newContext = CoroutineContextsKt.newContext(coroutineScoped, coroutineContext);
        ChannelBuffer channel = ChannelFactory.createDefault(i, null, null, 6, null);
        if (start.isLazy()) {
            channelCoroutine = new LazyProducerJob(newContext, channel, function2);
        } else {
            channelCoroutine = new ProducerJob(newContext, channel, true);
        }
        if (function1 != null) {
            channelCoroutine.onCompletion(function1);
        }
        channelCoroutine.start(start, channelCoroutine, function2);
        return channelCoroutine;
    }

    /**
     * Each set mask bit replaces one argument with its default: 1 gives EmptyCoroutineContext, 2
     * capacity 0, 4 StartMode.DEFAULT, 8 no completion handler. For example, mask 6 keeps context
     * and onCompletion but resets capacity and start.
     */
    public static ProduceChannel produce$default(CoroutineScoped coroutineScoped, CoroutineContext context, int capacity, StartMode start, Function1 onCompletion, Function2 function2, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            capacity = 0;
        }
        if ((mask & 4) != 0) {
            start = StartMode.DEFAULT;
        }
        if ((mask & 8) != 0) {
            onCompletion = null;
        }
        return produce(coroutineScoped, context, capacity, start, onCompletion, function2);
    }
}
