/*
 * Abstract value that pairs ClientDetails with a PlatformType; builder returns a
 * ClientInfoImpl.Builder, whose setters fill both fields before build.
 */
package unnamed;

public abstract class ClientInfo {

  public enum PlatformType {
    UNKNOWN(0),
    ANDROID_FIREBASE(23);

    /**
     * Fixed numeric code for each constant: 0 for UNKNOWN, 23 for ANDROID_FIREBASE.
     */
    public final int code;

    PlatformType(int value) {
      this.code = value;
    }
  }

  public static Builder builder() {
    return new ClientInfoImpl.Builder();
  }

  public abstract ClientDetails getClientInfo();

  public abstract PlatformType getOsType();

  public abstract static class Builder {
    public abstract Builder setClientInfo(ClientDetails clientInfo);
    public abstract Builder setOsType(PlatformType osType);
    public abstract ClientInfo build();
  }
}
