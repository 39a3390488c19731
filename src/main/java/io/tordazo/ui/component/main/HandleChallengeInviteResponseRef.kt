/*
 * Bound function reference to TordaZoBaseActivity.handleChallengeInviteResponse that can be passed
 * where a one-argument function taking a Result of RequestInviteChallengeResponse is expected. The
 * superclass keeps arity 1, the receiver, owner class, method name and JVM signature for
 * reflection and equality.
 */
package io.tordazo.ui.component.main

import io.tordazo.data.Result
import io.tordazo.model.response.RequestInviteChallengeResponse
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("unused")
private class HandleChallengeInviteResponseRef(activity: Any) : FunctionReferenceImpl(
    1,
    activity,
    TordaZoBaseActivity::class.java,
    "handleChallengeInviteResponse",
    "handleChallengeInviteResponse(Lio/tordazo/data/Result;)V",
    0
), Function1<Result<RequestInviteChallengeResponse>, Any?> {

    /**
     * Casts the stored receiver back to the activity, so a receiver of any other type fails here
     * with ClassCastException.
     */
    override fun invoke(result: Result<RequestInviteChallengeResponse>) {
        (this.receiver as TordaZoBaseActivity).handleChallengeInviteResponse(result)
    }
}
