package unnamed;

public interface NamedExtras {

    byte[] getExtras();

    String getName();
}
