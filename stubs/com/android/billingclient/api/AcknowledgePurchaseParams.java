// Stand-in for Google Play Billing Library 3's AcknowledgePurchaseParams (an AAR, not served): the
// token of the purchase to acknowledge.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {

    private AcknowledgePurchaseParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private Builder() {
        }

        public Builder setPurchaseToken(String purchaseToken) {
            // The token is dropped here; the library keeps it for acknowledgePurchase.
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams();
        }
    }
}
