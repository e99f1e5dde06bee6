/*
 * Encoder that writes to a WriteSink with a format code and computes a size for an output target.
 */
package unnamed;

public interface Serializer extends BaseEncoder {
    public abstract void writeTo(WriteSink serializer, int format);
    public abstract int computeSize(OutputTarget output, int size);
}
