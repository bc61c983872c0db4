/*
 * Static helper for reading error text out of org.json objects.
 */
package ro.weldanix.android.client.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON helpers of the older client. Written for the first commit, which called
 * JsonUtils.getString but did not hold the class; it reads a field the way the newer
 * JsonApiErrorParser does.
 */
public final class JsonUtils
{
    /**
     * Private constructor keeps this static-only holder from being instantiated.
     */
    private JsonUtils()
    {
    }

    /**
     * Reads a field that holds either a plain string or a JSON array: a non-empty array gives its
     * first entry, anything else the raw text, and a missing field gives "".
     */
    public static String getString(final JSONObject jsonObject, final String field)
    {
        final String rawValue = jsonObject.optString(field, "");
        try
        {
            // Example: a value of ["Bad email"] parses and yields Bad email; plain text such as
            // Bad email throws here and goes to the catch.
            final JSONArray jsonArray = new JSONArray(rawValue);
            // An empty array [] returns the raw text "[]", not an empty string.
            return jsonArray.length() > 0 ? jsonArray.getString(0) : rawValue;
        }
        catch (final Exception ignored)
        {
            return rawValue;
        }
    }
}
