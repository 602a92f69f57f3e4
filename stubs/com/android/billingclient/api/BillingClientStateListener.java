// Stand-in for Google Play Billing Library 3's BillingClientStateListener (an AAR, not served).
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
