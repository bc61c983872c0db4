/*
 * Represents a serializable singleton carrying no data; a static Lazy builds its ObjectSerializer
 * on first access, and serializer() returns that shared serializer cast to the class type.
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

@Serializable
@StabilityInferred(parameters = 1)
public final class SearchRoute {
    public static final int $stable = 0;
    private static final Lazy<KSerializer<Object>> cachedSerializer$delegate;
    public static final SearchRoute INSTANCE = new SearchRoute();

    private SearchRoute() {
    }

    private static final KSerializer cachedSerializer_delegate$lambda$0() {
        // The first argument is the serial name the descriptor reports, and the empty annotation
        // array means the descriptor carries no annotations; encoding writes an empty structure
        // and decoding returns INSTANCE.
        return new ObjectSerializer("ro.weldanix.navigation.SearchRoute", INSTANCE, new Annotation[0]);
    }

    static {
        cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> cachedSerializer_delegate$lambda$0());
    }

    private final KSerializer get$cachedSerializer() {
        return cachedSerializer$delegate.getValue();
    }

    public final KSerializer<SearchRoute> serializer() {
        return (KSerializer) get$cachedSerializer();
    }
}
