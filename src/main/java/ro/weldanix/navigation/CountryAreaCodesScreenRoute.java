/*
 * Stateless singleton serializable through kotlinx.serialization. Its ObjectSerializer is keyed by
 * the fully qualified class name and decodes to INSTANCE. serializer() creates it once through a
 * lazy static delegate and hands back the cached one afterwards.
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
public final class CountryAreaCodesScreenRoute {
    /**
     * A $stable value of 0 marks this class as stable for Jetpack Compose.
     */
    public static final int $stable = 0;
    public static final CountryAreaCodesScreenRoute INSTANCE = new CountryAreaCodesScreenRoute();
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("ro.weldanix.navigation.CountryAreaCodesScreenRoute", INSTANCE, new Annotation[0]));
    private CountryAreaCodesScreenRoute() { }

    private KSerializer getCachedSerializer() {
        return (KSerializer)cachedSerializerDelegate.getValue();
    }

    public KSerializer serializer() {
        return getCachedSerializer();
    }
}
