/*
 * Gson adapter that reads a JSON array into a Java array and writes any array back as a JSON
 * array. FACTORY accepts only generic array types or array classes, resolves the component type
 * and builds this adapter from the component's own adapter. Reading gathers elements into a list
 * first, because the length is unknown until the array ends, then copies them into an array of
 * exactly that size.
 */
package app.json.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ArrayTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter a(g4.d_2 gson, n4.a_2 type) {
            Type type2 = type.d();
            // Returning null for any non-array type lets Gson try its next factory.
            if (!(type2 instanceof GenericArrayType) && (!(type2 instanceof Class) || !((Class) type2).isArray())) {
                return null;
            }
            Type componentType = i4.b_2.g(type2);
            // The element adapter comes from gson.s for the component type, and the Class from
            // i4.b_2.k is later used to allocate result arrays.
            return new ArrayTypeAdapter(gson, gson.s(n4.a_2.b(componentType)), i4.b_2.k(componentType));
        }
    };
    private final Class componentType;
    private final TypeAdapter elementTypeAdapter;

    public ArrayTypeAdapter(g4.d_2 context, TypeAdapter componentTypeAdapter, Class componentType) {
        this.elementTypeAdapter = new ElementAdapterWrapper(context, componentTypeAdapter, componentType);
        this.componentType = componentType;
    }

    @Override
    public Object d(o4.a_2 in) throws IOException {
        // JSON null gives a null array, not an empty one; the null token is consumed so the reader
        // moves past it.
        if (in.n0() == o4.b_2.NULL) {
            in.j0();
            return null;
        }
        List list = new ArrayList();
        in.m();
        while (in.Z()) {
            list.add(this.elementTypeAdapter.d(in));
        }
        in.U();
        int size = list.size();
        // Primitive components need Array.set, because toArray cannot fill an int[] or similar;
        // Array.set unboxes each element as it stores it.
        if (this.componentType.isPrimitive()) {
            Object array = Array.newInstance(this.componentType, size);
            for (int i = 0; i < size; ++i) {
                Array.set(array, i, list.get(i));
            }
            return array;
        } else {
            // For reference types toArray fills the pre-sized array, e.g. three decoded strings
            // become a String[3].
            return list.toArray((Object[])Array.newInstance(componentType, size));
        }
    }

    @Override
    public void f(o4.c_2 out, Object array) throws IOException {
        // A null array writes JSON null; otherwise every element, null ones included, goes through
        // the element adapter in index order.
        if (array == null) {
            out.c0();
            return;
        }
        out.u();
        int length = Array.getLength(array);
        for (int i = 0; i < length; ++i) {
            Object item = Array.get(array, i);
            this.elementTypeAdapter.f(out, item);
        }
        out.U();
    }
}
