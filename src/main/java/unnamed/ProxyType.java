/*
 * Lists three proxy kinds; allTypes builds a new array of them in declaration order on each call.
 */
package unnamed;

public enum ProxyType {
    SOCKS, HTTP, UNKNOWN;

    public static final ProxyType[] allTypes() {
        return (new ProxyType[]{SOCKS, HTTP, UNKNOWN});
    }
}
