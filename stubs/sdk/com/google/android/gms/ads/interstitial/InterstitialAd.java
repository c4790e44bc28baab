// Stand-in for the Google Mobile Ads SDK (not served): load answers no fill unless a test calls
// MobileAds.setStandInFill; show() reports shown, the paid event, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;

public class InterstitialAd {
    private final long valueMicros;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    private InterstitialAd(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        final Long fill = MobileAds.standInFillValueMicros();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill != null) {
                callback.onAdLoaded(new InterstitialAd(fill));
            } else {
                callback.onAdFailedToLoad(MobileAds.standInNoFill());
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void show(Activity activity) {
        MobileAds.standInShow(() -> fullScreenContentCallback, () -> onPaidEventListener, valueMicros, null);
    }
}
