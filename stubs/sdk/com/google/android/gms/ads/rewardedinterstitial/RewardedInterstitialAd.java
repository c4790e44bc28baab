// Stand-in for the Google Mobile Ads SDK (not served): load answers no fill unless a test calls
// MobileAds.setStandInFill; show() reports shown, the paid event, the reward, then dismissed.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenStandIn;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd extends FullScreenStandIn {
    private RewardedInterstitialAd(long valueMicros) {
        super(valueMicros);
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedInterstitialAdLoadCallback callback) {
        standInLoad(RewardedInterstitialAd::new, callback::onAdLoaded, callback::onAdFailedToLoad);
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // The reward is fixed here (amount 1, type "reward"); the real SDK grants the reward
        // configured for the ad unit.
        RewardItem reward = new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "reward";
            }
        };
        standInShow(rewardListener == null ? null : () -> rewardListener.onUserEarnedReward(reward));
    }
}
