/*
 * Forwards each new text value to onChange together with the fixed index given at construction.
 */
package app.search

internal class TextChangeCallback(
    private val onChange: (Int, String) -> Unit,
    private val index: Int
) : (String) -> Unit {

    fun onTextChanged(value: String) {
        onChange(index, value)
    }

    override fun invoke(value: String) = onTextChanged(value)
}
