/*
 * Stateless singleton handled by kotlinx.serialization through an ObjectSerializer. The serializer
 * is named after the fully qualified class and built lazily on the first serializer() call, then
 * cached, and it decodes to INSTANCE.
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
public final class EditProfilePictureRoute {
    /**
     * A $stable value of 0 marks the class as stable for Jetpack Compose.
     */
    public static final int $stable = 0;
    public static final EditProfilePictureRoute INSTANCE = new EditProfilePictureRoute();
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("ro.weldanix.navigation.EditProfilePictureRoute", INSTANCE, new Annotation[0]));
    private EditProfilePictureRoute() { }

    private KSerializer getCachedSerializer() {
        return (KSerializer)cachedSerializerDelegate.getValue();
    }

    public KSerializer serializer() {
        return getCachedSerializer();
    }
}
