/*
 * Bound function reference to TordaZoBaseActivity.handleChallengeResult, usable as a one-argument
 * function over a Result of ChallengeResults. The superclass stores arity, receiver, owner, name
 * and JVM signature.
 */
package io.tordazo.ui.component.main

import io.tordazo.data.Result
import io.tordazo.network.model.achievement.ChallengeResults
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("unused")
private class HandleChallengeResultRef(activity: Any) : FunctionReferenceImpl(
    1,
    activity,
    TordaZoBaseActivity::class.java,
    "handleChallengeResult",
    "handleChallengeResult(Lio/tordazo/data/Result;)V",
    0
), Function1<Result<ChallengeResults>, Any?> {

    /**
     * Forwards the result to the receiver, which must be a TordaZoBaseActivity or the cast throws.
     */
    override fun invoke(result: Result<ChallengeResults>) {
        (this.receiver as TordaZoBaseActivity).handleChallengeResult(result)
    }
}
