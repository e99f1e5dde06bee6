package unnamed;

import com.google.crypto.tink.shaded.protobuf.a0;

/**
 * Implemented by types that expose a default a0 instance of themselves.
 */
public interface DefaultInstance {

    /**
     * Returns the default instance of this type.
     * @return a0
     */
    a0 getDefaultInstanceForType();
}
