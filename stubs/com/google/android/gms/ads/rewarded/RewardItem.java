// Stand-in for Google Mobile Ads' RewardItem (an AAR, not served): no member is read; the game
// decides the reward itself.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
