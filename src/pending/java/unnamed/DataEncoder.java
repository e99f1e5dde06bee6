package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the maps it is given without copying them. Each encode call builds a fresh
 * StreamEncoderContext, so no encoding state carries over from one call to the next.
 */
public class DataEncoder {

  public final Map objectEncoders;
  public final Map valueEncoders;
  public final TypeEncoder fallbackEncoder;

  public DataEncoder(
      Map objectEncoders,
      Map valueEncoders,
      TypeEncoder fallbackEncoder) {
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  /** A new {@link DataEncoderBuilder}. */
  public static DataEncoderBuilder builder() {
    return new DataEncoderBuilder();
  }

  /**
   * Encodes the provided {@code Object} to the provided {@link OutputStream}.
   *
   * @param o the input object.
   * @param out the {@link OutputStream} to write the encoded bytes to.
   * @throws IOException if there's an error writing the bytes on {@code out}.
   */
  public void encode(Object o, OutputStream out) throws IOException {
    new StreamEncoderContext(out, objectEncoders, valueEncoders, fallbackEncoder).encode(o);
  }

  /**
   * Encodes the provided {@code Object} into an array of bytes in memory.
   *
   * @param o the input object.
   * @return the encoded object, in bytes.
   */
  public byte[] encodeToBytes(Object o) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // If an encoder did throw IOException, the bytes written up to that point are returned and no
    // error is raised.
    try {
      encode(o, bytes);
    } catch (IOException ignored) {
      // no IO is happening here.
    }
    return bytes.toByteArray();
  }

  /** Builds a new {@link DataEncoder}. */
  public static final class DataEncoderBuilder implements EncoderRegistry {

    /**
     * Used when no fallback is set, so a type with no registered encoder fails with an
     * EncodingException naming its class.
     */
    public static final TypeEncoder defaultEncoder =
        (o, encoder) -> throwNoEncoder(o, (EncoderContext) encoder);
    public final Map objectEncoders = new HashMap<>();
    public final Map valueEncoders = new HashMap<>();
    public TypeEncoder fallbackEncoder = defaultEncoder;

    public static void throwNoEncoder(Object o, EncoderContext context) {
      throw new EncodingException("Couldn't find encoder for type "
          + o.getClass().getCanonicalName());
    }

    public DataEncoderBuilder() {}

    public DataEncoder build() {
      // Both maps are copied, so encoders registered on this builder afterwards never reach a
      // DataEncoder that was already built.
      return new DataEncoder(
          new HashMap<>(objectEncoders),
          new HashMap<>(valueEncoders),
          fallbackEncoder);
    }

    public DataEncoderBuilder configure(EncoderConfigurator configurator) {
      configurator.configure(this);
      return this;
    }

    @Override
    public DataEncoderBuilder register(Class clazz, TypeEncoder encoder) {
      objectEncoders.put(clazz, encoder);
      // Registering a class as an object encoder drops any value encoder held for the same class.
      valueEncoders.remove(clazz);
      return this;
    }

  }
}
