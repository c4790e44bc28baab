// Stand-in for the Google Mobile Ads SDK (not served): load answers no fill unless a test calls
// MobileAds.setStandInFill; show() reports shown, the paid event, then dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;

public class AppOpenAd {
    private final long valueMicros;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    private AppOpenAd(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        final Long fill = MobileAds.standInFillValueMicros();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill != null) {
                callback.onAdLoaded(new AppOpenAd(fill));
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

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
