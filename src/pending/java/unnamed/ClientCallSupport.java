/*
 * Supports HTTP client calls: validateHeaders rejects a request whose header names appear in the
 * HeaderNames unsafe set, and attachCallContext builds a coroutine context with a job of its own
 * for a call. The two keys are created once in the static initializer, and callContextKey is added
 * to every call context that attachCallContext builds.
 */
package unnamed;

import io.ktor.http.UnsafeHeaderException;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ClientCallSupport {

   @NotNull
   public static final ContextName callContextKey;

   @NotNull
   public static final ConfigKey clientConfigKey;

   public static final void validateHeaders(@NotNull RequestData headers) {
      rejectUnsafeHeaders(headers);
   }

   @Nullable
   public static final Object attachCallContext(@NotNull DslResult scope, @NotNull JobHandle job, @NotNull Continuation continuation) {
      // The context combines the scope's context, this new job derived from job, and the
      // callContextKey element.
      JobHandle callJob = JobFactory.create(job);
      CoroutineContext callContext = scope.getCoroutineContext().plus(callJob).plus(callContextKey);
      // If the calling coroutine has a job, it is linked to the call: when it starts cancelling, a
      // ContinuationCanceller wrapping callJob is invoked, and when callJob completes, the
      // returned handle goes to a HandleDisposer.
      JobHandle requestJob = (JobHandle) continuation.getContext().get(JobHandle.KEY);
      if (requestJob != null) {
         boolean onCancelling = true;
         boolean invokeImmediately = false;
         int mask = 2;
         Object marker = null;
         CompletionHandle handle = JobHandle.Defaults.invokeOnCompletion(requestJob, onCancelling, invokeImmediately, new ContinuationCanceller(callJob), mask, marker);
         callJob.invokeOnCompletion(new HandleDisposer(handle));
      }

      return callContext;
   }

   @NotNull
   public static final ConfigKey getClientConfig() {
      return clientConfigKey;
   }

   /**
    * Collects every unsafe name before throwing, so one exception lists all of them; two unsafe
    * names give a message of the list form [a, b].
    */
   public static final void rejectUnsafeHeaders(@NotNull RequestData headers) {
      Iterable names = (Iterable) headers.getHeaders().names();
      Collection unsafe = new ArrayList();

      for (Object element : names) {
         String it = (String) element;
         if (HeaderNames.INSTANCE.getUnsafeHeaders().contains(it)) {
            unsafe.add(element);
         }
      }

      // An empty result, which includes a request with no headers, returns without any effect.
      if (!unsafe.isEmpty()) {
         throw new UnsafeHeaderException(unsafe.toString());
      }
   }

   static {
      callContextKey = new ContextName("call-context");
      clientConfigKey = new ConfigKey("client-config");
   }
}
