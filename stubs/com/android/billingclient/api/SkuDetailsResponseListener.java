// Stand-in for Google Play Billing Library 3's SkuDetailsResponseListener (an AAR, not served).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
