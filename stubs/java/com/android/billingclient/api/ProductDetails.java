// Stand-in for Google Play Billing: details of a product; the store's prices cannot be had
// here, so each price is the placeholder "-".
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private static final String PRICE_PLACEHOLDER = "-";

    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return BillingClient.ProductType.INAPP.equals(productType) ? new OneTimePurchaseOfferDetails() : null;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return BillingClient.ProductType.SUBS.equals(productType)
                ? Collections.singletonList(new SubscriptionOfferDetails(productId)) : null;
    }

    public static final class OneTimePurchaseOfferDetails {
        public String getFormattedPrice() {
            return PRICE_PLACEHOLDER;
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String productId;

        SubscriptionOfferDetails(String productId) {
            this.productId = productId;
        }

        /**
         * The library returns the token the store issued for the offer; here it is built from the
         * product id alone.
         */
        public String getOfferToken() {
            return "offer:" + productId;
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases();
        }
    }

    public static final class PricingPhases {
        public List<PricingPhase> getPricingPhaseList() {
            return Collections.singletonList(new PricingPhase());
        }
    }

    public static final class PricingPhase {
        public String getFormattedPrice() {
            return PRICE_PLACEHOLDER;
        }
    }
}
