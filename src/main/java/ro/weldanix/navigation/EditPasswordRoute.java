/*
 * Field-free singleton made serializable by kotlinx.serialization. serializer() supplies an
 * ObjectSerializer, built on first request through a static lazy delegate and shared by all later
 * requests; it decodes to INSTANCE.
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
public final class EditPasswordRoute {
    public static final int $stable = 0;
    public static final EditPasswordRoute INSTANCE = new EditPasswordRoute();
    /**
     * PUBLICATION allows concurrent first calls to compute a serializer each, but every caller
     * gets the value stored first.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("ro.weldanix.navigation.EditPasswordRoute", INSTANCE, new Annotation[0]));
    private EditPasswordRoute() { }

    private KSerializer getCachedSerializer() {
        return (KSerializer)cachedSerializerDelegate.getValue();
    }

    public KSerializer serializer() {
        return getCachedSerializer();
    }
}
