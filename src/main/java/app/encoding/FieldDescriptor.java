/*
 * Describes one named field together with the annotations attached to it, keyed by each
 * annotation's type. A Builder collects annotations through addProperty, and build snapshots them
 * into an unmodifiable copy, so a descriptor does not change after it is made and later builder
 * calls do not reach it. of gives a descriptor with no annotations. Lookups go through
 * getAnnotation, and equality and hashing combine the name with the whole annotation map.
 */
package app.encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    private final String name;
    private final Map properties;

    public static final class Builder {
        private final String name;
        /**
         * Stays null until the first addProperty, so a builder that never receives an annotation
         * allocates no map.
         */
        private Map properties;

        Builder(String name) {
            this.name = name;
        }

        public FieldDescriptor build() {
            Map props;
            if (this.properties == null) {
                props = Collections.emptyMap();
            } else {
                // Copying before wrapping keeps the built descriptor independent, and building
                // twice yields two separate snapshots.
                Map copy = new HashMap(this.properties);
                props = Collections.unmodifiableMap(copy);
            }

            return new FieldDescriptor(this.name, props);
        }

        public Builder addProperty(Annotation annotation) {
            if (this.properties == null) {
                this.properties = new HashMap();
            }

            // Keyed by annotation type, so a second annotation of the same type replaces the
            // first. A null annotation throws NullPointerException here.
            this.properties.put(annotation.annotationType(), annotation);
            return this;
        }
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public String getName() {
        return this.name;
    }

    public Annotation getAnnotation(Class annotationType) {
        // Returns null when no annotation of that type was added.
        return (Annotation) this.properties.get(annotationType);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FieldDescriptor)) {
            return false;
        } else {
            FieldDescriptor that = (FieldDescriptor) other;
            // A null name makes this comparison, and hashCode, throw NullPointerException.
            if (!this.name.equals(that.name)) {
                return false;
            } else {
                return this.properties.equals(that.properties);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.name.hashCode();
        result = 31 * result + this.properties.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Only the annotation values are printed; their type keys are left out.
        String values = this.properties.values().toString();

        return "FieldDescriptor{name=" + this.name + ", properties=" + values + "}";
    }

    private FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
