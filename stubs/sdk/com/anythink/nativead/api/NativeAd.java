// Stand-in for the TopOn (AnyThink) SDK (not served): a self-render native ad; prepare() is its
// impression and reports onAdImpressed with the revenue a test gave ATSDK.setStandInFill.
package com.anythink.nativead.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private final double revenue;
    private final ATNativeMaterial material;
    private ATNativeEventListener listener;
    private boolean impressed;
    private boolean destroyed;

    NativeAd(double revenue, ATNativeMaterial material) {
        this.revenue = revenue;
        this.material = material;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    /** Puts the app's self-render view (if any) into the ad view. */
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        if (selfRenderView == null) return;
        if (selfRenderView.getParent() instanceof ViewGroup) {
            ((ViewGroup) selfRenderView.getParent()).removeView(selfRenderView);
        }
        view.addView(selfRenderView);
    }

    /** The ad is on screen: its impression is reported once, posted to the main looper. */
    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        // Here prepare alone reports the impression; the SDK waits until the view is on screen.
        if (impressed || destroyed) return;
        impressed = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && !destroyed) listener.onAdImpressed(view, new ATAdInfo(revenue, "USD"));
        });
    }

    public void destory() {
        destroyed = true;
        listener = null;
    }
}
