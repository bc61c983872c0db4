/*
 * Stateless singleton serialized through kotlinx.serialization. serializer() lazily builds an
 * ObjectSerializer once, caches it in a static delegate, and returns it on each call, and decoding
 * gives back INSTANCE.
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
public final class SyraRelRoute {
    public static final int $stable = 0;
    public static final SyraRelRoute INSTANCE = new SyraRelRoute();
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("ro.weldanix.navigation.SyraRelRoute", INSTANCE, new Annotation[0]));
    /**
     * The private constructor makes INSTANCE the only object of this class, the same one the
     * serializer decodes to.
     */
    private SyraRelRoute() { }

    private KSerializer getCachedSerializer() {
        return (KSerializer)cachedSerializerDelegate.getValue();
    }

    public KSerializer serializer() {
        return getCachedSerializer();
    }
}
