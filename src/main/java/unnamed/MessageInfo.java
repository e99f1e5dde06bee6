package unnamed;

import com.google.crypto.tink.shaded.protobuf.MessageLite;

/**
 * Description of a particular message type.
 *
 */
public interface MessageInfo {
  /**
   * Reports which protobuf syntax the message type was defined with.
   */
  Syntax getSyntax();

  boolean isMessageSetWireFormat();

  /**
   * The default instance of the message type, used as a starting point for building it.
   */
  MessageLite getDefaultInstance();
}
