/*
 * Bound function reference to TordaZoBaseActivity.handleUserBalance taking one Result argument.
 * Its superclass stores arity, receiver, owner, name and JVM signature.
 */
package io.tordazo.ui.component.main

import io.tordazo.data.Result
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("unused")
private class HandleUserBalanceRef(activity: Any) : FunctionReferenceImpl(
    1,
    activity,
    TordaZoBaseActivity::class.java,
    "handleUserBalance",
    "handleUserBalance(Lio/tordazo/data/Result;)V",
    0
), Function1<Result<out Any>, Any?> {

    /**
     * The out-projected Result accepts a result of any payload type, and the receiver must be a
     * TordaZoBaseActivity.
     */
    override fun invoke(result: Result<out Any>) {
        (this.receiver as TordaZoBaseActivity).handleUserBalance(result)
    }
}
