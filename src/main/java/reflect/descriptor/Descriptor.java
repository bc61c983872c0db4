/*
 * Describes a serializable type: its kind, name, annotations, and indexed parameters with their
 * names, types, nested descriptors and flags. Defaults holds fallback answers for implementations
 * that have nothing specific to report.
 */
package reflect.descriptor;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.SerialKind;

import java.util.List;

public interface Descriptor {

    /**
     * Fallbacks: no annotations, and the type is neither external nor optional, whatever
     * descriptor is passed in.
     */
    public static abstract class Defaults {
        public static List defaultAnnotations(Descriptor descriptor) {
            return CollectionsKt.emptyList();
        }

        public static boolean isDefaultExternal(Descriptor descriptor) {
            return false;
        }

        public static boolean isDefaultOptional(Descriptor descriptor) {
            return false;
        }
    }

    List getAnnotations();

    Descriptor getParameter(int i);

    int getParameterCount();

    String getParameterName(int i);

    List getParameterTypes(int i);

    SerialKind getKind();

    String getName();

    boolean hasFlag(int i);

    int indexOf(String str);

    boolean isInline();

    boolean isOptional();
}
