/*
 * Exposes one resource id. Because it is set in a static block, it is not a compile-time constant,
 * so callers read it at run time.
 */
package app.maps;

public abstract class ResourceIds {
    public static final int resourceId;

    static {
        resourceId = 2131296517;
    }
}
