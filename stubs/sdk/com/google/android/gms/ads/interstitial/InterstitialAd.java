// Stand-in for the Google Mobile Ads SDK (not served): load answers no fill unless a test calls
// MobileAds.setStandInFill; show() reports shown, the paid event, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenStandIn;

public class InterstitialAd extends FullScreenStandIn {
    private InterstitialAd(long valueMicros) {
        super(valueMicros);
    }

    /**
     * Ignores the ad unit and request here.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        standInLoad(InterstitialAd::new, callback::onAdLoaded, callback::onAdFailedToLoad);
    }

    public void show(Activity activity) {
        standInShow(null);
    }
}
