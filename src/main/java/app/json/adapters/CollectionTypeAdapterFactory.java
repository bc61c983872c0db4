/*
 * Gson factory that accepts any Collection subtype by pairing an element adapter with a
 * constructor for the concrete collection class. For a requested type it resolves the element
 * type, looks up that type's adapter from the gson instance, gets a constructor from the stored
 * i4.c_2 and wraps all three in a CollectionTypeAdapter. That adapter reads a JSON array by
 * creating a fresh collection and adding each decoded element, and writes by walking the
 * collection in its own iteration order.
 */
package app.json.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    private final i4.c_2 constructorConstructor;

    public CollectionTypeAdapterFactory(i4.c_2 constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public TypeAdapter a(g4.d_2 gson, n4.a_2 type) {
        Type type2 = type.d();
        Class rawType = type.c();
        // Non-collections return null so other factories can handle them; a Map, for example, is
        // rejected here because Map does not extend Collection.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }
        Type elementType = i4.b_2.h(type2, rawType);
        TypeAdapter elementTypeAdapter = gson.s(n4.a_2.b(elementType));
        i4.i_2 constructor = this.constructorConstructor.b(type);
        return new CollectionTypeAdapter(gson, elementType, elementTypeAdapter, constructor);
    }

    private static final class CollectionTypeAdapter extends TypeAdapter {
        private final i4.i_2 constructor;
        private final TypeAdapter elementTypeAdapter;

        public CollectionTypeAdapter(g4.d_2 context, Type elementType, TypeAdapter elementTypeAdapter, i4.i_2 constructor) {
            this.elementTypeAdapter = new ElementAdapterWrapper(context, elementTypeAdapter, elementType);
            this.constructor = constructor;
        }

        @Override
        public void f(o4.c_2 out, Object collection) throws IOException {
            writeCollection(out, (Collection<?>) collection);
        }

        @Override
        public Collection d(o4.a_2 in) throws IOException {
            // JSON null decodes to null rather than an empty collection, and the null token is
            // consumed.
            if (in.n0() == o4.b_2.NULL) {
                in.j0();
                return null;
            }
            // A new collection is built on every read, so results of separate reads never share
            // storage.
            Collection collection = (Collection)this.constructor.construct();
            in.m();
            while (in.Z()) {
                collection.add(this.elementTypeAdapter.d(in));
            }
            in.U();
            return collection;
        }

        /**
         * Null writes JSON null; element order follows the collection's iterator, so a hash-based
         * set gives no fixed order.
         */
        public void writeCollection(o4.c_2 out, Collection<?> collection2) throws IOException {
            if (collection2 == null) {
                out.c0();
                return;
            }
            out.u();
            for (Object o : collection2) {
                this.elementTypeAdapter.f(out, o);
            }
            out.U();
        }

    }
}
