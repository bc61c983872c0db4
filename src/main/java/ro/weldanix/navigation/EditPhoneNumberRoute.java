/*
 * Singleton without state, serialized by kotlinx.serialization as an object with no fields.
 * serializer() lazily creates its ObjectSerializer once and reuses it afterwards. Decoding always
 * returns INSTANCE.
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
public final class EditPhoneNumberRoute {
    public static final int $stable = 0;
    public static final EditPhoneNumberRoute INSTANCE = new EditPhoneNumberRoute();
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("ro.weldanix.navigation.EditPhoneNumberRoute", INSTANCE, new Annotation[0]));
    /**
     * The private constructor keeps INSTANCE the sole object of this class, which is also what the
     * serializer decodes to.
     */
    private EditPhoneNumberRoute() { }

    private KSerializer getCachedSerializer() {
        return (KSerializer)cachedSerializerDelegate.getValue();
    }

    public KSerializer serializer() {
        return getCachedSerializer();
    }
}
