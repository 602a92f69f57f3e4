// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (an AAR, not served): paid by
// RewardedAd.show.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem rewardItem);
}
