/*
 * Singleton zero-argument function object whose invoke does nothing and returns Unit.
 */
package io.tordazo.utils

internal object EmptyLambda : () -> Unit {
    override fun invoke() = Unit
}
