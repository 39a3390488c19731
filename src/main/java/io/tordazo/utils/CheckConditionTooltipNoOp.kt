/*
 * Shared zero-argument callback whose invocation does nothing and returns Unit.
 */
package io.tordazo.utils

internal object CheckConditionTooltipNoOp : () -> Unit {
    override fun invoke() = Unit
}
