/*
 * Shared zero-argument callback that does nothing when invoked.
 */
package io.tordazo.utils

internal object DisplayTooltipNoOp : () -> Unit {
    override fun invoke() = Unit
}
