/*
 * Contract for submitting a purchase request and fetching purchase packages for a list of types,
 * with each answer wrapped in a Result.
 */
package io.tordazo.service.purchase

import io.tordazo.data.Result
import io.tordazo.network.model.wallet.PurchasePackage
import io.tordazo.network.model.wallet.PurchaseRequest
import io.tordazo.network.model.wallet.PurchaseResponse

interface PurchaseServiceDataSource {
    suspend fun sendPurchase(purchase: PurchaseRequest): Result<PurchaseResponse>
    suspend fun getPurchasePackage(type: List<String>): Result<List<PurchasePackage>>
}
