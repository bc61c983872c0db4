/*
 * Field-free singleton exposed to kotlinx.serialization. serializer() reads a lazily created
 * ObjectSerializer from a static delegate, so the serializer is created once and then reused, and
 * decoding hands back INSTANCE.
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
public final class EditEmailRoute {
    public static final int $stable = 0;
    public static final EditEmailRoute INSTANCE = new EditEmailRoute();
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("ro.weldanix.navigation.EditEmailRoute", INSTANCE, new Annotation[0]));
    private EditEmailRoute() { }

    /**
     * Casts the Lazy's untyped value. The delegate only ever holds an ObjectSerializer, so the
     * cast cannot fail.
     */
    private KSerializer getCachedSerializer() {
        return (KSerializer)cachedSerializerDelegate.getValue();
    }

    public KSerializer serializer() {
        return getCachedSerializer();
    }
}
