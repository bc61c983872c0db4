/*
 * Stateless singleton serialized through kotlinx.serialization as an object. Its ObjectSerializer
 * is created lazily on the first serializer() call, reused by all later calls, and always decodes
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
public final class FavoriteLocationsNestedGraphRoute {
    public static final int $stable = 0;
    public static final FavoriteLocationsNestedGraphRoute INSTANCE = new FavoriteLocationsNestedGraphRoute();
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("ro.weldanix.navigation.FavoriteLocationsNestedGraphRoute", INSTANCE, new Annotation[0]));
    private FavoriteLocationsNestedGraphRoute() { }

    /**
     * Casts the Lazy's untyped value. Only an ObjectSerializer is ever stored in the delegate, so
     * the cast holds.
     */
    private KSerializer getCachedSerializer() {
        return (KSerializer)cachedSerializerDelegate.getValue();
    }

    public KSerializer serializer() {
        return getCachedSerializer();
    }
}
