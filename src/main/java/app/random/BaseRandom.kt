/*
 * Defines a generator that derives ranged ints from its own raw-bit methods, plus a serializable
 * Default that forwards every call to a platform-supplied generator and deserializes to the one
 * shared instance.
 */
package app.random

import app.platform.PlatformSupport

import java.io.Serializable

/** The base class for random number generators.  */
abstract class BaseRandom {
    /** Returns an `Int` whose [bitCount] low-order bits are random. */
    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextRawInt(): Int

    abstract fun nextIntBounded(until: Int): Int

    open fun nextIntRange(from: Int, until: Int): Int {
        RandomSupport.checkRangeBounds(from, until)

        val range: Int = until - from  // Int range

        // Also taken when until - from overflows to exactly Int.MIN_VALUE, a span of 2^31 that
        // passes the power-of-two test.
        return if (range > 0 || range == Int.MIN_VALUE) {
            // -range and range keeps only the lowest set bit, so it equals range only for powers
            // of two: 8 gives 8, 6 gives 2.
            val rnd: Int = if (-range and range == range) {
                // range is a power of 2
                nextBits(RandomSupport.log2(range))
            } else {
                var bits: Int
                var mod: Int
                do {
                    bits = nextRawInt() ushr 1
                    mod = bits % range
                } while (bits - mod + (range - 1) < 0)
                mod
            }
            from + rnd
        } else {
            // Int range, special logic
            var rnd: Int
            do {
                // Any other overflowed span, such as -2e9 to 2e9, redraws raw ints until one lands
                // in range.
                rnd = nextRawInt()
            } while (rnd < from || rnd >= until)

            rnd
        }
    }

    abstract fun nextDouble(): Double

    abstract fun nextFloat(): Float

    class Default internal constructor() : BaseRandom(), Serializable {
        override fun nextBits(bitCount: Int): Int {
            return defaultRandom.nextBits(bitCount)
        }

        override fun nextRawInt(): Int {
            return defaultRandom.nextRawInt()
        }

        override fun nextIntBounded(until: Int): Int {
            return defaultRandom.nextIntBounded(until)
        }

        override fun nextIntRange(from: Int, until: Int): Int {
            return defaultRandom.nextIntRange(from, until)
        }

        override fun nextDouble(): Double {
            return defaultRandom.nextDouble()
        }

        override fun nextFloat(): Float {
            return defaultRandom.nextFloat()
        }

        /**
         * Writes a marker whose readResolve returns instance, so deserializing yields the shared
         * Default.
         */
        private fun writeReplace(): Any = SerializedDefault

        private object SerializedDefault : Serializable {
            private fun readResolve(): Any = instance
        }
    }

    companion object {
        private val defaultRandom: BaseRandom = PlatformSupport.implementation.defaultRandom()

        /**
         * The default random-number generator.
         */
        @JvmField
        val instance = Default()
    }
}
