// Stand-in for the TopOn (AnyThink) SDK (not served): makeAdRequest answers no fill unless a test calls
// ATSDK.setStandInFill; a filled request hands out one NativeAd through getNativeAd(), once.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATSDK;

public class ATNative {
    private final ATNativeNetworkListener listener;
    private NativeAd loaded;

    /**
     * Ignores the placement id, unlike the SDK, which requests that placement.
     */
    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void makeAdRequest() {
        final Double revenue = ATSDK.standInFillRevenue();
        final String title = ATSDK.standInFillTitle();
        final String callToAction = ATSDK.standInFillCallToAction();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (revenue != null) {
                loaded = new NativeAd(revenue, new ATNativeMaterial(title, callToAction));
                if (listener != null) listener.onNativeAdLoaded();
            } else if (listener != null) {
                listener.onNativeAdLoadFail(ATSDK.standInNoFill());
            }
        });
    }

    /** The loaded ad, handed out once; null when none is waiting. */
    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }
}
