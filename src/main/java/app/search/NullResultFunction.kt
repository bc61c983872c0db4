/*
 * Stateless function object that ignores its argument and always returns null.
 */
package app.search

object NullResultFunction : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
