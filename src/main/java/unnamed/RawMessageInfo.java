/*
 * Describes a protobuf message by its default instance, an info string and an object array, and
 * decodes a flags integer from the start of the info string. getSyntax reads bit 0 of the flags to
 * choose proto2 or proto3, and isMessageSetWireFormat reads bit 1.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.MessageLite;

public final class RawMessageInfo implements MessageInfo {
    public final MessageLite defaultInstance;
    public final String getInfo;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(MessageLite defaultInstance, String getInfo, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.getInfo = getInfo;
        this.objects = objects;
        // Chars at or above 0xD800 carry 13 bits each; the first char below it ends the value.
        char charAt = getInfo.charAt(0);
        // An empty info string makes charAt(0) throw StringIndexOutOfBoundsException. A first char
        // below 0xD800 is the whole value and goes straight to flags.
        if (charAt >= '\ud800') {
            int result = charAt & 8191;
            int shift = 13;
            int index = 1;
            char nextChar;
            while (true) {
                int nextIndex = index + 1;
                nextChar = getInfo.charAt(index);
                if (nextChar < '\ud800') {
                    break;
                }
                result |= (nextChar & 8191) << shift;
                shift += 13;
                index = nextIndex;
            }
            // The terminating char goes in unmasked at the next 13-bit slot; for example, 0xE001
            // then 0x0003 gives 1 | (3 << 13) = 24577.
            flags = result | (nextChar << shift);
            return;
        }
        flags = charAt;
    }

    public Object[] getObjects() {
        return objects;
    }

    public String getInfo() {
        return getInfo;
    }

    @Override
    public MessageLite getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public Syntax getSyntax() {
        // An odd flags value means proto2 and an even one means proto3.
        return (flags & 1) == 1 ? Syntax.PROTO2 : Syntax.PROTO3;
    }

    @Override
    public boolean isMessageSetWireFormat() {
        return (flags & 2) == 2;
    }
}
