/*
 * Immutable value wrapping a non-null encoding name. Two instances are equal exactly when their
 * names are equal, and the hash is derived from the name to match.
 */
package unnamed;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        // Rejecting null here lets equals and hashCode dereference name without checks.
        if (name == null) throw new NullPointerException("name is null");

        this.name = name;
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }

    public String getName() {
        return name;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Encoding)) return false;
        Encoding that = (Encoding) o;
        return this.name.equals(that.name);
    }

    @Override public int hashCode() {
        return 1000003 ^ name.hashCode();
    }

    @Override public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
