/*
 * Singleton with no fields, made serializable by kotlinx.serialization. serializer() hands out one
 * ObjectSerializer that is built lazily the first time it is asked for and decodes to INSTANCE.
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
public final class FavoriteLocationsRoute {
    public static final int $stable = 0;
    public static final FavoriteLocationsRoute INSTANCE = new FavoriteLocationsRoute();
    /**
     * The empty annotation array leaves the serializer's descriptor without class annotations.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("ro.weldanix.navigation.FavoriteLocationsRoute", INSTANCE, new Annotation[0]));
    private FavoriteLocationsRoute() { }

    private KSerializer getCachedSerializer() {
        return (KSerializer)cachedSerializerDelegate.getValue();
    }

    public KSerializer serializer() {
        return getCachedSerializer();
    }
}
