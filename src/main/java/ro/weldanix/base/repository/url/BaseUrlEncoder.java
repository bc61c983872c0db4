/*
 * Contract for encoding a string; implementations may throw UnsupportedEncodingException.
 */
package ro.weldanix.base.repository.url;

import java.io.UnsupportedEncodingException;

public interface BaseUrlEncoder {
    String encode(String value) throws UnsupportedEncodingException;
}
