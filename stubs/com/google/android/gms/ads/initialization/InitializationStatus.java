// Stand-in for Google Mobile Ads' InitializationStatus (an AAR, not served): no member is read.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
