package io.tordazo.utils

import android.content.Context
import android.content.ContextWrapper
import android.view.View

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

import io.tordazo.TordaZoApplication
import io.tordazo.data.billing.BillingProduct
import io.tordazo.data.billing.PurchaseProcessingItem
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.ui.component.main.TordaZoBaseActivity

/**
 * Builds the Play Billing clients. Their purchase listener hands every completed purchase to the
 * main screen, which confirms it with the backend: coin packages through sendPurchase (kept in
 * purchaseProcessingItems until confirmed), premium products through sendSubscription.
 */
class BillingManager {

    companion object {
        val shared = BillingManager()
    }

    /**
     * onPremiumPurchased runs once a premium product (not a coin package) was bought.
     */
    fun initBillingClient(context: Context, onPremiumPurchased: () -> Unit): BillingClient {
        return createClient(context) { purchased ->
            if (purchased.any { getValueFromProductId(it) == 0 }) onPremiumPurchased()
        }
    }

    /**
     * progressView shows while bought products are being confirmed, and hides when the flow ends
     * without a purchase.
     */
    fun initBillingClient(context: Context, progressView: View): BillingClient {
        return createClient(context) { purchased ->
            if (purchased.isEmpty()) progressView.makeGone() else progressView.makeVisible()
        }
    }

    /**
     * The coin amount of a coin package; 0 for any other product.
     */
    fun getValueFromProductId(productId: String): Int {
        return BillingProduct.values().firstOrNull { it.productId == productId }?.value ?: 0
    }

    private fun createClient(context: Context, onResult: (List<String>) -> Unit): BillingClient {
        val listener = PurchasesUpdatedListener { billingResult, purchases ->
            val purchased = if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                purchases.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            } else {
                emptyList()
            }
            if (purchased.isEmpty()) DataManager.hasSubscriptionProcessing = false
            purchased.forEach { handlePurchase(context, it) }
            onResult(purchased.flatMap { it.products })
        }
        return BillingClient.newBuilder(context)
            .setListener(listener)
            .enablePendingPurchases()
            .build()
    }

    /**
     * A coin package is kept in purchaseProcessingItems first, so the main screen sends it again
     * on its next resume if it cannot be confirmed now.
     */
    private fun handlePurchase(context: Context, purchase: Purchase) {
        val activity = context.findMainActivity() ?: TordaZoBaseActivity.currentContext
        val orderId = purchase.orderId.orEmpty()
        purchase.products.forEach { productId ->
            if (getValueFromProductId(productId) > 0) {
                Utils.getLocalStorage(context)?.let { localStorage ->
                    val items = localStorage.purchaseProcessingItems
                    items.add(PurchaseProcessingItem(purchase.purchaseToken, productId, orderId, localStorage.user.id))
                    localStorage.purchaseProcessingItems = items
                }
                activity?.sendPurchase(purchase.purchaseToken, productId, orderId)
            } else {
                activity?.sendSubscription(purchase.purchaseToken, productId, orderId)
            }
        }
    }

    private fun Context.findMainActivity(): TordaZoBaseActivity? = when (this) {
        is TordaZoBaseActivity -> this
        is ContextWrapper -> baseContext?.findMainActivity()
        else -> TordaZoApplication.instance?.topActivity as? TordaZoBaseActivity
    }
}
