// Stand-in for Google Mobile Ads' AdLoadCallback (an AAR, not served): the base of the ad load
// callbacks the callers write.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
