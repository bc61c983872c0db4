/*
 * Stateless singleton serializable via kotlinx.serialization. serializer() lazily creates one
 * ObjectSerializer in a static delegate and returns it on every call. That serializer decodes to
 * INSTANCE.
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
public final class LogInScreenRoute {
    public static final int $stable = 0;
    public static final LogInScreenRoute INSTANCE = new LogInScreenRoute();
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("ro.weldanix.navigation.LogInScreenRoute", INSTANCE, new Annotation[0]));
    private LogInScreenRoute() { }

    /**
     * Casts the Lazy's untyped value. The delegate only produces an ObjectSerializer, so this cast
     * always succeeds.
     */
    private KSerializer getCachedSerializer() {
        return (KSerializer)cachedSerializerDelegate.getValue();
    }

    public KSerializer serializer() {
        return getCachedSerializer();
    }
}
