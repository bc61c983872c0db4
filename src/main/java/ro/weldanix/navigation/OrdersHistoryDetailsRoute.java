/*
 * Exposes one shared instance as a serializable value with no fields; serializer() returns an
 * ObjectSerializer that is built lazily once and cached in a static Lazy, so decoding yields
 * INSTANCE rather than a new object.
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

@Serializable
@StabilityInferred(parameters = 1)
public final class OrdersHistoryDetailsRoute {
    public static final int $stable = 0;
    private static final Lazy<KSerializer<Object>> cachedSerializer$delegate;
    public static final OrdersHistoryDetailsRoute INSTANCE = new OrdersHistoryDetailsRoute();

    private OrdersHistoryDetailsRoute() {
    }

    private static final KSerializer cachedSerializer_delegate$lambda$0() {
        // The serial name is a fixed string, so renaming the class leaves encoded data and lookups
        // tied to this literal until it is edited too.
        return new ObjectSerializer("ro.weldanix.navigation.OrdersHistoryDetailsRoute", INSTANCE, new Annotation[0]);
    }

    static {
        cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> cachedSerializer_delegate$lambda$0());
    }

    private final KSerializer get$cachedSerializer() {
        return cachedSerializer$delegate.getValue();
    }

    public final KSerializer<OrdersHistoryDetailsRoute> serializer() {
        return (KSerializer) get$cachedSerializer();
    }
}
