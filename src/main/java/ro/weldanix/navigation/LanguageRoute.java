/*
 * Stateless singleton serialized by kotlinx.serialization as an object. serializer() builds the
 * ObjectSerializer on first use and returns the cached one afterwards. Decoding never creates a
 * new instance but returns INSTANCE.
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
public final class LanguageRoute {
    public static final int $stable = 0;
    public static final LanguageRoute INSTANCE = new LanguageRoute();
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("ro.weldanix.navigation.LanguageRoute", INSTANCE, new Annotation[0]));
    /**
     * The private constructor leaves INSTANCE as the only object, matching what deserialization
     * returns.
     */
    private LanguageRoute() { }

    private KSerializer getCachedSerializer() {
        return (KSerializer)cachedSerializerDelegate.getValue();
    }

    public KSerializer serializer() {
        return getCachedSerializer();
    }
}
