/*
 * Describes an event record: a transport name, payload bytes, a priority, a boxed Integer code and
 * three millisecond timestamps. Instances come only from Builder, whose concrete class
 * EventDataFactory supplies.
 */
package unnamed;

public abstract class EncodedEventData {

    public abstract String getTransportName();

    public abstract byte[] getPayload();

    public abstract Encoding2 getPriority();

    public abstract Integer getCode();

    public abstract long getEventMillis();

    public abstract long getUptimeMillis();

    public abstract long getLocalMillis();

    /**
     * Each call creates a fresh EventDataBuilder. withName and withBytes each start from one, set
     * a single field, and return the builder for more chained setters before build.
     */
    public static Builder builder() {
        return new EventDataFactory.EventDataBuilder();
    }

    public static Builder withName(String name) {
        return EncodedEventData.builder().setTransportName(name);
    }

    public static Builder withBytes(byte[] bytes) {
        return EncodedEventData.builder().setPayload(bytes);
    }

    public abstract static class Builder {

        public abstract Builder setTransportName(String transportName);

        public abstract Builder setPayload(byte[] compressed);

        public abstract Builder setPriority(Encoding2 priority);

        public abstract Builder setCode(Integer code);

        public abstract Builder setEventMillis(long millis);

        public abstract Builder setUptimeMillis(long millis);

        public abstract Builder setLocalMillis(long millis);

        public abstract EncodedEventData build();
    }
}
