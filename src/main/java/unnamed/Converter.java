/*
 * Declares a conversion from a datatransport BackendRequest to a BackendResponse, plus an
 * EventPayload-to-EventPayload conversion.
 */
package unnamed;

import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;

public interface Converter {
    EventPayload convertBack(EventPayload payload);
    BackendResponse convert(BackendRequest request);

 }
