/*
 * Writes typed values, each under the field named by a FieldDescriptor; every method returns an
 * encoder so several fields can be written in one chained expression.
 */
package app.encoding;

import java.io.IOException;

public interface ValueEncoder {
    ValueEncoder encodeObject(FieldDescriptor descriptor, Object value) throws IOException;

    ValueEncoder encodeDouble(FieldDescriptor descriptor, double value) throws IOException;

    ValueEncoder encodeInt(FieldDescriptor descriptor, int value) throws IOException;

    ValueEncoder encodeLong(FieldDescriptor descriptor, long value) throws IOException;

    ValueEncoder encodeBoolean(FieldDescriptor descriptor, boolean value) throws IOException;
}
