package unnamed;

/**
 * Redeclares getDescriptor from DescriptorOwner and adds no members.
 */
public interface Element extends DescriptorOwner {
   @Override
   Descriptor getDescriptor();
}
