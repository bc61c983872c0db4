/*
 * Holds one navigation argument at a time: setting replaces any earlier entry, and reading returns
 * the value and clears the storage, so each value can be read only once.
 */
package ro.weldanix.base.navigation

class NavigationDataHandler {
    private val bundle = mutableMapOf<String, Any>()

    /**
     * The map is cleared even when the key is absent, so a read with the wrong key also drops the
     * stored argument.
     */
    fun getArguments(key: String): Any? {
        return bundle[key].also {
            bundle.clear()
        }
    }

    fun setArguments(key: String, data: Any) {
        bundle.clear()
        bundle[key] = data
    }
}
