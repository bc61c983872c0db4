/*
 * Returns the Random supplied by this provider's own RandomHolder on each request.
 */
package app.random

import java.util.Random

class ThreadRandomProvider : RandomProvider() {
    private val randomHolder = RandomHolder()

    override fun getRandom(): Random = randomHolder.get()
}
