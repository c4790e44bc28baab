// Stand-in for the Google Mobile Ads SDK (not served): a filled native ad with the texts a test gave
// MobileAds.setStandInFill; binding it (NativeAdView.setNativeAd) is its impression and fires the paid event.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;

public class NativeAd {
    private final long valueMicros;
    private final String headline;
    private final String callToAction;
    private final MediaContent mediaContent = new MediaContent();
    private OnPaidEventListener onPaidEventListener;
    private boolean impressed;
    private boolean destroyed;

    public NativeAd(long valueMicros, String headline, String callToAction) {
        this.valueMicros = valueMicros;
        this.headline = headline;
        this.callToAction = callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return headline == null ? null : "Sponsored: " + headline;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /**
     * Always null here; the SDK gives the ad's icon when it has one.
     */
    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void destroy() {
        destroyed = true;
    }

    /** The first binding to a view counts as the impression: the paid event is posted once. */
    void recordImpression() {
        if (impressed || destroyed) return;
        impressed = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onPaidEventListener != null && !destroyed) {
                onPaidEventListener.onPaidEvent(new AdValue(valueMicros));
            }
        });
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
