package unnamed;

/**
 * Subclasses of this BaseFlag report isEnabled as false unless they override it again.
 */
public abstract class FlaggedBase extends BaseFlag {

    @Override
    public boolean isEnabled() {
        return false;
    }

}
