/*
 * Stateless singleton serializable with kotlinx.serialization. Its ObjectSerializer is created
 * lazily the first time serializer() runs and cached in a static field after that. Decoding
 * returns INSTANCE, never a fresh object.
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
public final class EditNameRoute {
    public static final int $stable = 0;
    public static final EditNameRoute INSTANCE = new EditNameRoute();
    /**
     * The empty annotation array means the serializer's descriptor carries no class annotations.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("ro.weldanix.navigation.EditNameRoute", INSTANCE, new Annotation[0]));
    private EditNameRoute() { }

    private KSerializer getCachedSerializer() {
        return (KSerializer)cachedSerializerDelegate.getValue();
    }

    public KSerializer serializer() {
        return getCachedSerializer();
    }
}
