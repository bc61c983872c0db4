package bundle

import android.os.Bundle
import androidx.core.os.bundleOf
import app.state.asBundle
import x5.k_2

fun encode(
    serializer: k_2<Any?>,
    value: Any,
    configuration: BundleConfiguration,
): Bundle {
    // Starts from an empty map, so the bundle holds no entries until the writer fills it.
    val bundle = bundleOf(*mapOf<String, Any>().map { (key, value) -> key to value }.toTypedArray())
    bundle.asBundle()
    BundleWriter(bundle, configuration).write(serializer, value)
    return bundle
}
