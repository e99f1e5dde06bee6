/*
 * Enumerates field kinds, each pairing the Java type used to store the field with its boxed class
 * and a default value.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;

public enum FieldType {
  VOID(Void.class, Void.class, null),
  INT(Integer.TYPE, Integer.class, Integer.valueOf(0)),
  LONG(Long.TYPE, Long.class, Long.valueOf(0)),
  FLOAT(Float.TYPE, Float.class, Float.valueOf(0)),
  DOUBLE(Double.TYPE, Double.class, Double.valueOf(0)),
  BOOLEAN(Boolean.TYPE, Boolean.class, Boolean.valueOf(false)),
  STRING(String.class, String.class, ""),
  BYTE_STRING(ByteString.class, ByteString.class, ByteString.EMPTY),
  /**
   * ENUM is stored as an int like INT but has no default. VOID and MESSAGE also have none, so
   * defaultValue is null for these three.
   */
  ENUM(Integer.TYPE, Integer.class, null),
  MESSAGE(Object.class, Object.class, null);

  public final Class<?> primitiveType;
  public final Class<?> boxedType;
  public final Object defaultValue;

  private FieldType(Class<?> primitiveType, Class<?> boxedType, Object defaultValue) {
    this.primitiveType = primitiveType;
    this.boxedType = boxedType;
    this.defaultValue = defaultValue;
  }

  public Class<?> getBoxedType() {
    return boxedType;
  }
}
