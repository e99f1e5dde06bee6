/*
 * Mutable record of one request's details. It is filled through setters and read through public
 * fields or getLoggingOptions.
 */
package unnamed;

public class RequestInfo implements RequestEvent {
    public PreloadData preloadData;
    public String location;
    public LoggingOptions loggingOptions;
    public String token;
    public String icon;
    public Object[] args;
    /**
     * Stays 0 until setFirstLogTimestamp is called; the fields are public, so setters are not the
     * only way to write them.
     */
    public long firstLogTimestamp;
    /**
     * Null unless setError has been given a throwable.
     */
    public Throwable error;

    public LoggingOptions getLoggingOptions() {
        return this.loggingOptions;
    }

    /**
     * The array is kept by reference, so later changes the caller makes to its elements show up
     * here.
     */
    public void setArgs(Object[] value) {
        this.args = value;
    }

    public void setPreloadData(PreloadData value) {
        this.preloadData = value;
    }

    public void setLoggingOptions(LoggingOptions value) {
        this.loggingOptions = value;
    }

    public void setLocation(String value) {
        this.location = value;
    }

    // The tag is not stored.
    public void setTag(RequestTag value) {}

    public void setIcon(String value) {
        this.icon = value;
    }

    public void setToken(String value) {
        this.token = value;
    }

    public void setError(Throwable value) {
        this.error = value;
    }

    public void setFirstLogTimestamp(long value) {
        this.firstLogTimestamp = value;
    }
}
