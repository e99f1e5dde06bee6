/*
 * Offers a coroutine exception to each ExceptionHandler from ExceptionHandlers.getHandlers in
 * turn, and returns as soon as one throws ExceptionSuccessfullyProcessed. When a handler throws
 * anything else, its error is merged with the original and reported as unhandled, and the loop
 * goes on to the next handler. If no handler claims the exception, it gets a
 * DiagnosticCoroutineContextException for the context added as suppressed and is reported
 * unhandled.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;

public abstract class CoroutineExceptions {
   public static final void handleException(CoroutineContext context, Throwable exception) {
      Iterator<ExceptionHandler> handlers = ((Collection<ExceptionHandler>) ExceptionHandlers.getHandlers()).iterator();

      while(handlers.hasNext()) {
         ExceptionHandler handler = handlers.next();

         try {
            // Lets javac accept the catch of the checked ExceptionSuccessfullyProcessed below
            if (false) {
               throw (ExceptionSuccessfullyProcessed) null;
            }
            handler.handleException(context, exception);
         } catch (ExceptionSuccessfullyProcessed processed) {
            return;
         } catch (Throwable handlerError) {
            ExceptionHandlers.reportUnhandled(ExceptionMerger.merge(exception, handlerError));
         }
      }

      try {
         // A failure to attach the diagnostic is swallowed, so the final report below still
         // happens.
         ExceptionsKt.addSuppressed(exception, (Throwable)(new DiagnosticCoroutineContextException(context)));
      } catch (Throwable ignored) {
      }

      ExceptionHandlers.reportUnhandled(exception);
   }
}
