/*
 * Exposes a kotlinx.serialization SerialDescriptor through a single getter.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface DescriptorOwner {
    SerialDescriptor getDescriptor();
}
