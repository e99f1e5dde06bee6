/*
 * Event holding an optional integer code, a payload and a transport Priority. Its factories build
 * EventImpl instances with DEFAULT priority, with VERY_LOW priority, or with a null code.
 */
package unnamed;

import com.google.android.datatransport.Priority;

public abstract class PrioritizedEvent {
	public static PrioritizedEvent create(int code, Object payload) {
		return new EventImpl(code, payload, Priority.DEFAULT);
	}

	public static PrioritizedEvent createWithoutCode(Object payload) {
		return new EventImpl(null, payload, Priority.DEFAULT);
	}

	public static PrioritizedEvent createVeryLow(int code, Object payload) {
		return new EventImpl(code, payload, Priority.VERY_LOW);
	}

	public abstract Integer getCode();

	public abstract Object getPayload();

	public abstract Priority getPriority();
}
