/*
 * Holds one MapOptions, built once when the class is initialised; every call to getDefaultOptions
 * returns that same instance.
 */
package app.maps;

public abstract class MapDefaults {
    private static final MapOptions defaultOptions;

    public static final MapOptions getDefaultOptions() {
        return defaultOptions;
    }

    static {
        defaultOptions = new MapOptions(false, false, false, false, null, null, null, 0.0F, 0.0F, 511, null);
    }
}
