/*
 * A shared function value that ignores its argument and returns null.
 */
package app.search

val NullLambda: (Any?) -> Nothing? = { null }
