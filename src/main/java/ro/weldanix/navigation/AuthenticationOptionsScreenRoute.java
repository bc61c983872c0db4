/*
 * Stateless singleton made serializable by kotlinx.serialization. serializer() returns an
 * ObjectSerializer that writes no fields and decodes back to INSTANCE. The serializer is built
 * lazily on the first call and cached in a static delegate for every later call.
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
public final class AuthenticationOptionsScreenRoute {
    public static final int $stable = 0;
    public static final AuthenticationOptionsScreenRoute INSTANCE = new AuthenticationOptionsScreenRoute();
    /**
     * With PUBLICATION, racing first calls may each build a serializer, but all of them receive
     * the one stored first.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("ro.weldanix.navigation.AuthenticationOptionsScreenRoute", INSTANCE, new Annotation[0]));
    private AuthenticationOptionsScreenRoute() { }

    private KSerializer getCachedSerializer() {
        return (KSerializer)cachedSerializerDelegate.getValue();
    }

    public KSerializer serializer() {
        return getCachedSerializer();
    }
}
