/*
 * Field-free singleton made serializable by kotlinx.serialization. serializer() returns a cached
 * ObjectSerializer, created on first use by a static lazy delegate, which encodes no fields and
 * decodes to INSTANCE.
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
public final class EditProfileRoute {
    public static final int $stable = 0;
    public static final EditProfileRoute INSTANCE = new EditProfileRoute();
    /**
     * The fully qualified class name becomes the serial name of the serializer's descriptor.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("ro.weldanix.navigation.EditProfileRoute", INSTANCE, new Annotation[0]));
    private EditProfileRoute() { }

    private KSerializer getCachedSerializer() {
        return (KSerializer)cachedSerializerDelegate.getValue();
    }

    public KSerializer serializer() {
        return getCachedSerializer();
    }
}
