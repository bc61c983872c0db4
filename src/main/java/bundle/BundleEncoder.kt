/*
 * Serializes a value into a new Bundle by running a BundleWriter with the given serializer and
 * configuration, then returns it.
 */
package bundle

import android.os.Bundle
import androidx.core.os.bundleOf
import app.state.asBundle
import kotlinx.serialization.KSerializer

fun encode(
    serializer: KSerializer<Any?>,
    value: Any,
    configuration: BundleConfiguration,
): Bundle {
    // The source map is empty, so the bundle starts with no entries.
    val bundle = bundleOf(*mapOf<String, Any>().map { (key, value) -> key to value }.toTypedArray())
    bundle.asBundle()
    BundleWriter(bundle, configuration).write(serializer, value)
    return bundle
}
