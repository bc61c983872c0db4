/*
 * Field-free singleton made serializable by kotlinx.serialization. serializer() returns an
 * ObjectSerializer that is built on first request by a static lazy delegate, reused afterwards,
 * and decodes to INSTANCE.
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
public final class OrderLookupRoute {
    public static final int $stable = 0;
    public static final OrderLookupRoute INSTANCE = new OrderLookupRoute();
    /**
     * PUBLICATION allows racing first calls to create a serializer each, but every caller receives
     * the first value stored.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("ro.weldanix.navigation.OrderLookupRoute", INSTANCE, new Annotation[0]));
    private OrderLookupRoute() { }

    private KSerializer getCachedSerializer() {
        return (KSerializer)cachedSerializerDelegate.getValue();
    }

    public KSerializer serializer() {
        return getCachedSerializer();
    }
}
