// Stand-in for Google Play Billing Library 3's PurchasesUpdatedListener (an AAR, not served).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
