/*
 * Singleton with no state, made serializable by kotlinx.serialization. serializer() returns an
 * ObjectSerializer, lazily created once and then cached, that encodes no fields and decodes to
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
public final class LegalRoute {
    /**
     * A $stable value of 0 marks this class as stable for Jetpack Compose.
     */
    public static final int $stable = 0;
    public static final LegalRoute INSTANCE = new LegalRoute();
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("ro.weldanix.navigation.LegalRoute", INSTANCE, new Annotation[0]));
    private LegalRoute() { }

    private KSerializer getCachedSerializer() {
        return (KSerializer)cachedSerializerDelegate.getValue();
    }

    public KSerializer serializer() {
        return getCachedSerializer();
    }
}
