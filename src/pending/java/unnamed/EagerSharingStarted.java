package unnamed;

/**
 * Sharing strategy that emits the start command right away.
 */
final public class EagerSharingStarted implements SharingStrategy {
    @Override
    public Flow command(SettingFlow subscriptionCount) {
        return StateConverter.flowOf(SharingCommand.START);
    }

    @Override
    public String toString() {return "SharingStarted.Eagerly";}
}
