/*
 * Pairs a field name with annotations keyed by their annotation type. Builder collects annotations
 * one at a time, keeping one per type, and build copies them into an unmodifiable map, or an empty
 * map if none were added. getProperty casts a stored value back to the requested type, and
 * equality compares both the name and the map.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Describes a field by its name and {@link Annotation}s present on it. */
public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }

    public String getName() {
        return name;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends Annotation> T getProperty(Class<T> annotationType) {
        // Returns null when no annotation of that type is stored. The cast relies on each value
        // being an instance of its key class, which addProperty ensures by keying on
        // annotationType().
        return (T) properties.get(annotationType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof FieldDescriptor)) {
            return false;
        }

        FieldDescriptor that = (FieldDescriptor) o;

        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + properties.hashCode();
    }

    @Override
    public String toString() {
        // Only the annotation values are printed, since each value's type already names its key.
        return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + "}";
    }

    public static final class Builder {
        public final String name;
        public Map<Class<?>, Object> properties = null;

        public Builder(String name) {
            this.name = name;
        }

        /**
         * Copying into a new HashMap means later addProperty calls on this builder do not change
         * descriptors that were already built.
         */
        public FieldDescriptor build() {
            return new FieldDescriptor(
                    name,
                    properties == null
                            ? Collections.<Class<?>, Object>emptyMap()
                            : Collections.unmodifiableMap(new HashMap<Class<?>, Object>(properties)));
        }

        @SuppressWarnings("unchecked")
        public Builder addProperty(Annotation property) {
            if (properties == null) {
                properties = new HashMap<>();
            }

            // Adding a second annotation of the same type replaces the first one.
            properties.put(property.annotationType(), property);

            return this;
        }
    }
}
