// Stand-in for the TopOn (AnyThink) SDK (not served): loadAd answers no fill unless a test calls
// ATSDK.setStandInFill; show reports onAdShow with the revenue, then onAdDismiss.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATSplashAd {
    private ATSplashAdListener listener;
    private Double revenue;

    /**
     * The context and placement ID are ignored in this stub, while the TopOn SDK loads for that
     * placement.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final Double fill = ATSDK.standInFillRevenue();
        new Handler(Looper.getMainLooper()).post(() -> {
            revenue = fill;
            if (listener == null) return;
            if (fill != null) {
                listener.onAdLoaded(false);
            } else {
                listener.onNoAdError(ATSDK.standInNoFill());
            }
        });
    }

    /**
     * Unlike the TopOn SDK, nothing is put into the container, and the dismissal follows the show
     * at once.
     */
    public void show(Activity activity, ViewGroup container) {
        if (revenue == null) return;
        ATAdInfo info = new ATAdInfo(revenue, "USD");
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener != null) listener.onAdShow(info);
        });
        main.post(() -> {
            if (listener != null) listener.onAdDismiss(info, null);
        });
    }
}
