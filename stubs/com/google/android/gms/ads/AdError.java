// Stand-in for Google Mobile Ads' AdError (an AAR, not served): the stand-in ads never fail, so it
// is only a parameter type.
package com.google.android.gms.ads;

public class AdError {
}
