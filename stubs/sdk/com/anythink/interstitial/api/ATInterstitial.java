// Stand-in for the TopOn (AnyThink) SDK (not served): load answers no fill unless a test calls
// ATSDK.setStandInFill; show reports onInterstitialAdShow with the revenue, then onInterstitialAdClose.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATInterstitial {
    private ATInterstitialListener listener;
    private Double revenue;

    /**
     * The context and placement id are ignored in this stub, whereas the SDK loads ads for the
     * given placement.
     */
    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        final Double fill = ATSDK.standInFillRevenue();
        new Handler(Looper.getMainLooper()).post(() -> {
            revenue = fill;
            if (listener == null) return;
            if (fill != null) {
                listener.onInterstitialAdLoaded();
            } else {
                listener.onInterstitialAdLoadFail(ATSDK.standInNoFill());
            }
        });
    }

    public void show(Activity activity) {
        if (revenue == null) return;
        ATAdInfo info = new ATAdInfo(revenue, "USD");
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener != null) listener.onInterstitialAdShow(info);
        });
        main.post(() -> {
            if (listener != null) listener.onInterstitialAdClose(info);
        });
    }
}
