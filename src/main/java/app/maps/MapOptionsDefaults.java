/*
 * Holds one MapDisplayOptions, built once from fixed literal arguments when the class is
 * initialised; getDefaultOptions returns that same shared instance on every call.
 */
package app.maps;

public abstract class MapOptionsDefaults {
    private static final MapDisplayOptions defaultOptions;

    public static final MapDisplayOptions getDefaultOptions() {
        return defaultOptions;
    }

    static {
        defaultOptions = new MapDisplayOptions(false, false, false, false, false, false, false, false, false, false, 1023, null);
    }
}
