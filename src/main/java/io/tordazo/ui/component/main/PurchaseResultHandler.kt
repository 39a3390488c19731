/*
 * Stateless singleton that can be passed wherever a callback taking Result<PurchaseResponse> and
 * returning Unit is expected.
 */
package io.tordazo.ui.component.main

import io.tordazo.data.Result
import io.tordazo.network.model.wallet.PurchaseResponse

// The purchase result is ignored.
internal object PurchaseResultHandler : Function1<Result<PurchaseResponse>, Unit> {
    override fun invoke(result: Result<PurchaseResponse>) {

    }
}
