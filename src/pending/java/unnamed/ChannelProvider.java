/*
 * A Job that also exposes a Channel through getChannel.
 */
package unnamed;

public interface ChannelProvider extends Job {
    Channel getChannel();
}
