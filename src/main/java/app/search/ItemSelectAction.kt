/*
 * Invoking it passes its fixed index to onSelect, as a no-argument callback.
 */
package app.search

internal class ItemSelectAction(
    private val onSelect: (Int) -> Unit,
    private val index: Int
) : () -> Unit {

    fun runItemSelect() {
        onSelect(index)
    }

    override fun invoke() = runItemSelect()
}
