// Stand-in for Google Play Billing Library 3's SkuDetails (an AAR, not served): the SKU asked for,
// with placeholder price and description texts (no store is reached).
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return "-";
    }

    public String getDescription() {
        return sku;
    }
}
