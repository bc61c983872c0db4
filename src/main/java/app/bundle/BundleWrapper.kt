/*
 * Holds one Bundle, fills it with string pairs and hands out that same instance.
 */
package app.bundle

import android.os.Bundle

class BundleWrapper  {

    private val bundle = Bundle()

    fun getBundle(): Bundle {
        return bundle
    }

    fun putString(key: String,value: String) {
        bundle.putString(key,value)
    }
}
