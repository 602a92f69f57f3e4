// Stand-in for Google Mobile Ads' LoadAdError (an AAR, not served): the stand-in ads always load,
// so it is only a parameter type.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
