/*
 * Defines two Ktor attribute keys, named CallLogger and DisableLogging, as constants, with static
 * getters that return those same instances.
 */
package unnamed;

import io.ktor.util.AttributeKey;

public abstract class LogTags {
   public static final AttributeKey CALL_LOGGER = new AttributeKey("CallLogger");
   public static final AttributeKey DISABLE_LOGGING = new AttributeKey("DisableLogging");

   public static final AttributeKey getCallLogger() {
      return CALL_LOGGER;
   }

   public static final AttributeKey getDisableLogging() {
      return DISABLE_LOGGING;
   }
}
