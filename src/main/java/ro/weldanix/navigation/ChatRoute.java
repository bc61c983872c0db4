/*
 * Field-free singleton whose kotlinx.serialization serializer is an ObjectSerializer. That
 * serializer is created on the first serializer() call and reused afterwards, and decoding yields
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

@StabilityInferred(parameters = 1)
@Serializable
public final class ChatRoute {
    public static final int $stable = 0;
    public static final ChatRoute INSTANCE = new ChatRoute();
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("ro.weldanix.navigation.ChatRoute", INSTANCE, new Annotation[0]));
    /**
     * The private constructor makes INSTANCE the only object of this class, matching what the
     * serializer decodes to.
     */
    private ChatRoute() { }

    private KSerializer getCachedSerializer() {
        return (KSerializer)cachedSerializerDelegate.getValue();
    }

    public KSerializer serializer() {
        return getCachedSerializer();
    }
}
