// Stand-in for the Google Mobile Ads SDK (not served): load answers no fill unless a test calls
// MobileAds.setStandInFill; show() reports shown, the paid event, then dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenStandIn;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd extends FullScreenStandIn {
    private AppOpenAd(long valueMicros) {
        super(valueMicros);
    }

    /**
     * Ignores ad unit id and request, unlike the SDK.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        standInLoad(AppOpenAd::new, callback::onAdLoaded, callback::onAdFailedToLoad);
    }

    public void show(Activity activity) {
        standInShow(null);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
