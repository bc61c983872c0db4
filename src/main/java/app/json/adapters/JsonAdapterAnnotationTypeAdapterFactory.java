/*
 * Gson factory that reads an h4.b_2 annotation on the raw class of the requested type and builds
 * the adapter it names. The annotation's value class is instantiated through the stored i4.c_2: a
 * TypeAdapter is used as is, a TypeAdapterFactory is asked for an adapter for the same type, and
 * any other class raises IllegalArgumentException.
 */
package app.json.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

public final class JsonAdapterAnnotationTypeAdapterFactory implements TypeAdapterFactory {
    private final i4.c_2 constructorConstructor;

    public JsonAdapterAnnotationTypeAdapterFactory(i4.c_2 constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public TypeAdapter a(g4.d_2 gson, n4.a_2 type) {
        h4.b_2 annotation = (h4.b_2) type.c().getAnnotation(h4.b_2.class);
        // An unannotated class returns null so Gson falls through to other factories.
        if (annotation == null) {
            return null;
        }
        return createAdapter(constructorConstructor, gson, type, annotation);
    }

    TypeAdapter createAdapter(i4.c_2 constructorConstructor, g4.d_2 gson, n4.a_2 type, h4.b_2 annotation) {
        TypeAdapter typeAdapter;
        Object instance = constructorConstructor.b(n4.a_2.a(annotation.value())).construct();
        boolean nullSafe = annotation.nullSafe();
        if (instance instanceof TypeAdapter) {
            typeAdapter = (TypeAdapter) instance;
        } else if (instance instanceof TypeAdapterFactory) {
            TypeAdapterFactory factory = (TypeAdapterFactory)instance;
            // The nested factory may return null; then null is returned and the nullSafe step is
            // skipped.
            typeAdapter = factory.a(gson, type);
        } else {
            throw new IllegalArgumentException("Invalid attempt to bind an instance of " + instance.getClass().getName() + " as a @JsonAdapter for " + type.toString() + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
        }
        // When the annotation's nullSafe is true, a non-null adapter is replaced by the result of
        // its c().
        if (typeAdapter != null && nullSafe) {
            typeAdapter = typeAdapter.c();
        }
        return typeAdapter;
    }
}
