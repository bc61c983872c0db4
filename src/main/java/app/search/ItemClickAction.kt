/*
 * Invoking it passes its fixed index to onClick, as a no-argument callback.
 */
package app.search

internal class ItemClickAction(
    private val onClick: (Int) -> Unit,
    private val index: Int
) : () -> Unit {

    fun runItemClick() {
        onClick(index)
    }

    override fun invoke() = runItemClick()
}
