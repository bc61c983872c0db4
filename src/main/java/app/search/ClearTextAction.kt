/*
 * Invoking it reports an empty string to onChange for its fixed index.
 */
package app.search

internal class ClearTextAction(
    private val onChange: (Int, String) -> Unit,
    private val index: Int
) : () -> Unit {

    fun runClear() {
        onChange(index, "")
    }

    override fun invoke() = runClear()
}
