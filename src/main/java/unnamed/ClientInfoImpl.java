/*
 * Holds an immutable pair of client details and platform type, created only through its Builder.
 * The Builder keeps each setter's value and passes both to the private constructor on build; unset
 * fields stay null. Equality compares against any ClientInfo through its getters, so an instance
 * can equal another ClientInfo implementation with the same values.
 */
package unnamed;

import java.util.Objects;

final class ClientInfoImpl extends ClientInfo {
    private final ClientDetails clientInfo;
    private final PlatformType osType;

    private ClientInfoImpl(ClientDetails clientInfo, PlatformType osType) {
        this.clientInfo = clientInfo;
        this.osType = osType;
    }

    @Override
    public ClientDetails getClientInfo() {
        return clientInfo;
    }

    @Override
    public PlatformType getOsType() {
        return osType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ClientInfo)) return false;
        ClientInfo that = (ClientInfo) o;
        return Objects.equals(clientInfo, that.getClientInfo()) && osType == that.getOsType();
    }

    @Override
    public int hashCode() {
        // Mixes the two hashes with the multiplier 1000003 and XOR. Null parts hash to 0, matching
        // the null-tolerant equals.
        return (1000003 ^ Objects.hashCode(clientInfo)) * 1000003 ^ Objects.hashCode(osType);
    }

    @Override
    public String toString() {
        return "ClientInfo{clientInfo=" + clientInfo + ", osType=" + osType + "}";
    }

    static final class Builder extends ClientInfo.Builder {
        private ClientDetails clientInfo;
        private PlatformType osType;

        @Override
        public ClientInfo.Builder setClientInfo(ClientDetails clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }

        @Override
        public ClientInfo.Builder setOsType(PlatformType osType) {
            this.osType = osType;
            return this;
        }

        @Override
        public ClientInfo build() {
            return new ClientInfoImpl(clientInfo, osType);
        }
    }
}
