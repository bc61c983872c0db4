/*
 * Holds four values of independent types, with data-class equality and copying.
 */
package ro.weldanix.base.extensions

data class Quadruple<out A, out B, out C, out D>(
        val first: A,
        val second: B,
        val third: C,
        val forth: D)
