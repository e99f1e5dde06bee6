package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/**
 * {@link ValueEncoderContext} is responsible for encoding a single value into some sink.
 */
public class ValueEncoderContext implements ValueEncoderSink {
  /**
   * Encodes at most one value per reset. A second add before reset throws EncodingException.
   */
  public final ObjectEncoder objectEncoder;

  public FieldDescriptor fieldDescriptor;

  public boolean ignoreNull = false;

  /** Whether or not encoding has occured using this object. */
  public boolean encoded = false;

  public ValueEncoderContext(ObjectEncoder objectEncoder) {
    this.objectEncoder = objectEncoder;
  }

  /**
   * Marks the context as used before encoding, so a failing encode still leaves it marked until
   * reset.
   */
  public final void checkNotEncoded() {
    if (encoded) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    encoded = true;
  }

  /**
   * Encode a string value.
   */
  @Override
  public ValueEncoderSink add(String value) throws IOException {
    checkNotEncoded();
    objectEncoder.encodeString(fieldDescriptor, value, ignoreNull);
    return this;
  }

  /**
   * Encode a boolean value.
   */
  @Override
  public ValueEncoderSink add(boolean value) throws IOException {
    checkNotEncoded();
    objectEncoder.encodeBoolean(fieldDescriptor, value, ignoreNull);
    return this;
  }

  /**
   * Prepares the context for reuse with a new field. The field and ignoreNull apply to the next
   * add only.
   */
  public void reset(FieldDescriptor fieldDescriptor, boolean ignoreNull) {
    this.encoded = false;
    this.fieldDescriptor = fieldDescriptor;
    this.ignoreNull = ignoreNull;
  }
}
