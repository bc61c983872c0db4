/*
 * Supplies random numbers from the calling thread's own ThreadLocalRandom, so threads never share
 * one generator.
 */
package app.random2

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomProvider() {

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun random(): Random {
        return ThreadLocalRandom.current()
    }
}
