/*
 * Bound function reference to TordaZoBaseActivity.handleUserInfoResult, usable as a one-argument
 * function over a Result of User. The superclass keeps arity, receiver, owner, name and JVM
 * signature.
 */
package io.tordazo.ui.component.main

import io.tordazo.data.Result
import io.tordazo.network.model.user.User
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("unused")
private class HandleUserInfoResultRef(activity: Any) : FunctionReferenceImpl(
    1,
    activity,
    TordaZoBaseActivity::class.java,
    "handleUserInfoResult",
    "handleUserInfoResult(Lio/tordazo/data/Result;)V",
    0
), Function1<Result<User>, Any?> {

    /**
     * Forwards the user result to the receiver, cast to the activity; any other receiver type
     * throws.
     */
    override fun invoke(result: Result<User>) {
        (this.receiver as TordaZoBaseActivity).handleUserInfoResult(result)
    }
}
