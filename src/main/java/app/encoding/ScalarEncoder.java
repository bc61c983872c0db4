/*
 * Writes single string or boolean values, returning an encoder so calls can be chained.
 */
package app.encoding;

import java.io.IOException;

public interface ScalarEncoder {
    ScalarEncoder encodeString(String value) throws IOException;

    ScalarEncoder encodeBool(boolean value) throws IOException;
}
