/*
 * Each constant carries the single byte sent for it on the wire, 0 to 2 in declaration order.
 */
package unnamed;

/**
 * EC point formats a TLS client offers, with their wire codes.
 */
public enum EcPointFormat {
    UNCOMPRESSED((byte) 0),
    ANSIX962_COMPRESSED_PRIME((byte) 1),
    ANSIX962_COMPRESSED_CHAR2((byte) 2);

    public final byte code;

    EcPointFormat(byte code) {
        this.code = code;
    }
}
