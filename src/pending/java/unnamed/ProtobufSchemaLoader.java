/*
 * Holds two extension schemas created when the class loads. The lite one is built directly. The
 * full one is loaded reflectively by class name and left null if that class can't be found or
 * instantiated, in which case getSchema throws IllegalStateException instead of returning null.
 */
package unnamed;

public abstract class ProtobufSchemaLoader {
  public static final ExtensionSchema LITE_SCHEMA = new com.google.crypto.tink.shaded.protobuf.m();
  public static final ExtensionSchema SCHEMA = loadFullSchema();

  public static ExtensionSchema getSchema() {
    if (SCHEMA != null) {
      return SCHEMA;
    }
    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
  }

  public static ExtensionSchema getLiteSchema() {
    return LITE_SCHEMA;
  }

  public static ExtensionSchema loadFullSchema() {
    try {
      return (ExtensionSchema) Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionSchemaFull")
          .getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
