package unnamed;

public interface ItemFilter {
    boolean isEnabled();

    boolean accept(SizeResult info);
}
