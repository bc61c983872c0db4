/*
 * Singleton with no fields, serialized by kotlinx.serialization as an object. serializer() creates
 * the ObjectSerializer once, lazily, and then returns the same cached one, and decoding always
 * yields INSTANCE.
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
public final class OrderHistoryRoute {
    public static final int $stable = 0;
    public static final OrderHistoryRoute INSTANCE = new OrderHistoryRoute();
    /**
     * The empty annotation array gives the serializer's descriptor no class annotations.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("ro.weldanix.navigation.OrderHistoryRoute", INSTANCE, new Annotation[0]));
    private OrderHistoryRoute() { }

    private KSerializer getCachedSerializer() {
        return (KSerializer)cachedSerializerDelegate.getValue();
    }

    public KSerializer serializer() {
        return getCachedSerializer();
    }
}
