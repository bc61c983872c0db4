/*
 * Singleton with no state, serialized by kotlinx.serialization as an object. serializer() builds
 * the ObjectSerializer on first use and returns that same cached instance on later calls, and
 * decoding always produces INSTANCE.
 */
package ro.weldanix.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@StabilityInferred(parameters = 1)
@Serializable
public final class DriversRoute {
    public static final int $stable = 0;
    public static final DriversRoute INSTANCE = new DriversRoute();
    /**
     * The fully qualified class name serves as the serial name in the serializer's descriptor, and
     * the object is encoded with no fields.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("ro.weldanix.navigation.DriversRoute", INSTANCE, new Annotation[0]));
    private DriversRoute() { }

    private KSerializer getCachedSerializer() {
        return (KSerializer)cachedSerializerDelegate.getValue();
    }

    public KSerializer serializer() {
        return getCachedSerializer();
    }
}
