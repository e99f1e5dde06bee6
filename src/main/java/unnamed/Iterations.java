/*
 * Runs an IO action repeatedly, with the strategy turning each result into the next input.
 */
package unnamed;

import java.io.IOException;

public abstract class Iterations {
	public static Object iterate(int attempts,
								 Object initial,
								 IoFunction action,
								 RetryStrategy evaluator)
			throws IOException {
		if (attempts < 1)
			return action.apply(initial);

		while (true) {
			Object result = action.apply(initial);
			initial = evaluator.nextInput(initial, result);
			// Stops when the strategy returns null or attempts run out; for example, attempts of 3
			// allows at most three calls.
			if (initial == null || --attempts < 1)
				return result;
		}
	}
}
