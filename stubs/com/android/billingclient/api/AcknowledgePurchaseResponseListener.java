// Stand-in for Google Play Billing Library 3's AcknowledgePurchaseResponseListener (an AAR, not served).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
