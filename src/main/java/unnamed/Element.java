/*
 * Narrows DescriptorOwner so that its descriptor is a kotlinx.serialization SerialDescriptor.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface Element extends DescriptorOwner {
   @Override
   SerialDescriptor getDescriptor();
}
