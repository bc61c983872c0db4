/*
 * Field-free singleton exposed to kotlinx.serialization. Its ObjectSerializer, keyed by the
 * class's full name, is built on the first serializer() call and shared afterwards, and it decodes
 * to INSTANCE.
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
public final class LoadingRoute {
    public static final int $stable = 0;
    public static final LoadingRoute INSTANCE = new LoadingRoute();
    /**
     * The fully qualified class name is used as the serial name in the descriptor.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("ro.weldanix.navigation.LoadingRoute", INSTANCE, new Annotation[0]));
    private LoadingRoute() { }

    private KSerializer getCachedSerializer() {
        return (KSerializer)cachedSerializerDelegate.getValue();
    }

    public KSerializer serializer() {
        return getCachedSerializer();
    }
}
